/*
 * Shows a Compose screen where the user picks an account type for the add/edit account flow,
 * offering three fixed groups of types. The view model comes from the host activity, so the choice
 * lands in the same AddEditViewModel that the flow's other fragments use. loadInitialData pads the
 * root view for insets, and setUpViews hands the three lists and two callbacks to
 * AccountTypeScreen.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import androidx.compose.material3.MaterialTheme
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.databinding.FragmentAccountTypeBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.accounts.AccountType
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.compose.feature.accountType.AccountTypeScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountTypeFragment : Hilt_AccountTypeFragment<FragmentAccountTypeBinding,AddEditViewModel>(FragmentAccountTypeBinding::inflate) {
    /**
     * Activity-scoped, so every fragment of the same activity that asks this way gets this one
     * instance and sees the same form state.
     */
    override val viewModel: AddEditViewModel by activityViewModels()
    /**
     * Each group is built once per fragment instance and passed to the screen in the order the
     * items are added here.
     */
    val budgetAccountTypes = buildList {
        add(AccountType.BudgetAccount.Cash)
        add(AccountType.BudgetAccount.EWallets)
        add(AccountType.BudgetAccount.Savings)
        add(AccountType.BudgetAccount.Checking)
        add(AccountType.BudgetAccount.LineOfCredit)
        add(AccountType.BudgetAccount.CreditCard)
    }
    val investmentAccountTypes = buildList {
        add(AccountType.InvestmentAndOthers.Investment)
        add(AccountType.InvestmentAndOthers.Retirement)
        add(AccountType.InvestmentAndOthers.Asset)
        add(AccountType.InvestmentAndOthers.Liability)
    }
    val loanAccountTypes = buildList {
        add(AccountType.MortgageAndLoans.Mortgage)
        add(AccountType.MortgageAndLoans.PersonalLoan)
        add(AccountType.MortgageAndLoans.VehicleLoan)
        add(AccountType.MortgageAndLoans.EducationLoan)
        add(AccountType.MortgageAndLoans.OtherLoans)
    }
    override fun loadInitialData() {
        super.loadInitialData()

        Inset.applyPaddingInsets(13, binding.root)
    }
    override fun setUpViews() {
        binding.composeView.setContent {
            MaterialTheme {
                // A selection goes back to the add/edit screen through AccountTypeCallback (the
                // type under "accountType" in its saved state); back only goes back.
                AccountTypeScreen(
                    budgetAccountTypes,
                    investmentAccountTypes,
                    loanAccountTypes,
                    AccountTypeCallback(this, 0),
                    AccountFormAction(this, 3)
                )
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Each resume disposes the current composition, which drops any Compose state remembered
        // inside it.
        binding.composeView.disposeComposition()
    }
}
