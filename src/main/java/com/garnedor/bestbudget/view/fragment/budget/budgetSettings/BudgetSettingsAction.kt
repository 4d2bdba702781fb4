/*
 * Returns one of three actions, picked by an integer kind. Kind 0 creates the number-format dialog
 * and kind 1 creates the date-format dialog. Any other kind shows a success message anchored to
 * the settings root view.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import com.garnedor.bestbudget.databinding.DialogDateFormatBinding
import com.garnedor.bestbudget.databinding.DialogNumberFormatBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.snackbar.MessageBar

class BudgetSettingsAction(
    private val settings: BudgetSettings,
    private val kind: Int
) : () -> Any {

    override fun invoke() = when(kind) {
        0 -> CustomDialog.create(settings.attachedContext, DialogNumberFormatBinding::inflate)
        1 -> CustomDialog.create(settings.attachedContext, DialogDateFormatBinding::inflate)
        else -> settings.run {
            // Kind 2 is passed as the success callback of saveBudgetSettings, so it runs this
            // branch once the save succeeds.
            MessageBar.create(
                message = "Budget Settings Updated Successfully",
                anchorView = binding.root,
            ).show()
        }
    }

}
