/*
 * Acts as a LazyListScope builder: invoking it adds one lazy item per account type, each drawn by
 * AccountTypeItem with the shared callbacks.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.compose.feature.accountType

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.garnedor.bestbudget.utils.accounts.AccountType
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AccountTypeCallback

/**
 * Row content for one account type section:
 * 0 = loans and mortgages, 1 = non-budget accounts, anything else = budget accounts.
 */
class AccountTypeLazyRowContent(
    private val accountTypes: List<AccountType>,
    private val callbacks: AccountTypeCallback,
    private val sectionIndex: Int,
) : (LazyListScope) -> Unit {
    /**
     * The branch is chosen by sectionIndex; with an empty accountTypes list, any branch adds no
     * items.
     */
    override fun invoke(scope: LazyListScope) = when (sectionIndex) {
        // No key is passed, so Compose identifies each item by its position in the list.
        0 -> scope.items(accountTypes) { accountType -> AccountTypeItem(accountType, callbacks) }
        1 -> scope.items(accountTypes) { accountType -> AccountTypeItem(accountType, callbacks) }
        else -> scope.items(accountTypes) { accountType -> AccountTypeItem(accountType, callbacks) }
    }

}
