/*
 * Packs the account form's follow-up steps into a callable picked by kind, which the add and edit
 * calls receive. Kind 0 returns a new dialog and the rest return Unit. Kinds 1 and 2 post the
 * added or changed message to the fragment's handler, then pop back to the accounts list, so the
 * message runs after the form is left. Any other kind pops an AccountTypeFragment.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import androidx.navigation.fragment.findNavController

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog

class AccountFormAction(val fragment: BaseFragment<*, *>, val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Builds the close-confirmation dialog for the add/edit screen
            0 -> CustomDialog.create((fragment as AddAccountFragment).attachedContext, DialogGenericAlertBinding::inflate)
            1 -> {
                (fragment as AddAccountFragment)
                    .handler.postDelayed(AccountMessageRunnable(fragment, 2),
                        100L)
                fragment.findNavController()
                    .popBackStack(R.id.accountsFragment, false)
                Unit
            }
            2 -> {
                (fragment as AddAccountFragment)
                    .handler.postDelayed(AccountMessageRunnable(fragment, 3),
                        150L)
                fragment.findNavController()
                    .popBackStack(R.id.accountsFragment, false)
                Unit
            }
            else -> {
                (fragment as AccountTypeFragment)
                    .findNavController().popBackStack()
                Unit
            }
        }
    }
}
