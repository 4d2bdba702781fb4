/*
 * Routes each click on the add/edit account form to one action picked by kind: saving, flipping a
 * balance-sign toggle, going back, opening the type picker, or clearing the EMI field. Any kind
 * outside 0 to 5 clears the interest rate.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import android.view.View
import androidx.navigation.fragment.findNavController

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.extensions.clearText

class AccountClickListener(
    val fragment: AddAccountFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Saving stops when validateForm(true) fails. In edit mode it calls editAccount
                // with form action 2, otherwise addAccount with form action 1.
                if (fragment.validateForm(true)) {
                    if (fragment.isEditMode) {
                        if (fragment.validateForm(true)) {
                            fragment.viewModel.editAccount(AccountFormAction(fragment, 2))
                        }
                    } else {
                        fragment.viewModel.addAccount(AccountFormAction(fragment, 1))
                    }
                }
            }
            // A null toggle stays null, since ?.not() yields null.
            1 -> fragment.viewModel.initialBalanceToggle.value =
                fragment.viewModel.initialBalanceToggle.value?.not()
            2 -> fragment.viewModel.outstandingBalanceToggle.value =
                fragment.viewModel.outstandingBalanceToggle.value?.not()
            3 -> fragment.findNavController()
                .popBackStack()
            4 -> fragment.findNavController()
                .navigate(R.id.accountTypeFragment, null, null, null)
            5 -> fragment.binding.etEmi.clearText()
            else -> fragment.binding.etInterestRate.clearText()
        }
    }
}
