/*
 * Handles a choice made on the account type picker, with kind choosing the mode. Kind 0 writes
 * (label, isLoan) under "accountType" into the add/edit screen's saved state, updates the shared
 * view model's selected type and loan flag, then pops the picker. Any other kind passes a String
 * to target, which must then be a (String) -> Unit.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import androidx.navigation.fragment.findNavController

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.accounts.AccountType

class AccountTypeCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val type = o as AccountType
                val fragment = target as AccountTypeFragment
                // Budget and investment types count as non-loan, and any other AccountType subtype
                // counts as a loan.
                when {
                    type is AccountType.BudgetAccount -> {
                        fragment.findNavController()
                            .getBackStackEntry(R.id.addEditAccountFragment).savedStateHandle.set("accountType",
                                Pair(type.label, false))
                        fragment.viewModel.selectedAccountType = type
                        fragment.viewModel.isLoanAccount.postValue(false)
                        fragment.findNavController().popBackStack()
                    }
                    type is AccountType.InvestmentAndOthers -> {
                        fragment.findNavController()
                            .getBackStackEntry(R.id.addEditAccountFragment).savedStateHandle.set("accountType",
                                Pair(type.label, false))
                        fragment.viewModel.selectedAccountType = type
                        fragment.viewModel.isLoanAccount.postValue(false)
                        fragment.findNavController().popBackStack()
                    }
                    else -> {
                        fragment.findNavController()
                            .getBackStackEntry(R.id.addEditAccountFragment).savedStateHandle.set("accountType",
                                Pair(type.label, true))
                        fragment.viewModel.isLoanAccount.postValue(true)
                        fragment.viewModel.selectedAccountType = type
                        fragment.findNavController().popBackStack()
                    }
                }
            }
            else -> {
                val s = o as String
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Unit).invoke(s)
            }
        }
    }

}
