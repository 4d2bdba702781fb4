/*
 * Routes clicks by type: 0 validates the name and saves only if it passes, 1 opens the category
 * picker, and any other value dismisses a dialog. Each branch casts target to the type it needs.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.AmountToShow

class PayeeClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (target as AddEditPayee).apply {
                // A null name is validated as an empty string.
                viewModel.nameValidator.validate(viewModel.payeeName ?: "")
                    .ifError(PayeeCallbacks(this, 0)).ifSuccess(PayeeAction(this, 0))
            }

            1 -> (target as AddEditPayee).apply {
                findNavController().navigate(
                    R.id.action_addPayeeFragment_to_categoryFragment,
                    Bundle().apply {
                        // Tells the picker it was opened from this screen and asks it to show
                        // available amounts, the Inflow direction and the current category id.
                        putBoolean("addEditPayeeFragment", true)
                        putString("amountToShowInCategory", AmountToShow.AVAILABLE.name)
                        putString("directionType", "Inflow")
                        putString("categoryId", viewModel.categoryId)
                    }
                )
            }

            else -> (target as CustomDialog<*>).dismiss()
        }
    }
}
