package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.compose.feature.accountType

import androidx.compose.runtime.Composer
import com.garnedor.bestbudget.core.ui.components.recompose
import com.garnedor.bestbudget.utils.accounts.AccountType
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AccountTypeCallback

/**
 * Recomposes one account type section:
 * 0 = loans and mortgages, 1 = non-budget accounts, anything else = budget accounts.
 */
class AccountTypeSectionComposable(
    private val accountTypes: List<AccountType>,
    private val callbacks: AccountTypeCallback,
    private val changedFlags: Int,
    private val sectionIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed argument is not used; the flags captured at construction are passed
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) = when (sectionIndex) {
        // The OR always sets bit 0 (in recompose), so 0b0110 becomes 0b0111 and 0b0111
        // stays 0b0111.
        0 -> recompose(composer, changedFlags) { LoansMortgagesRecyclerView(accountTypes, callbacks) }
        1 -> recompose(composer, changedFlags) { NonBudgetRecyclerView(accountTypes, callbacks) }
        else -> recompose(composer, changedFlags) { BudgetTypes(accountTypes, callbacks) }
    }

}
