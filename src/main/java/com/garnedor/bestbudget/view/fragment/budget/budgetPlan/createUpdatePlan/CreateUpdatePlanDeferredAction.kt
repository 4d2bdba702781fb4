/*
 * Holds work that the create/update plan screen runs later, picked by `action`. Codes 0–2 build
 * and return a new CustomDialog from the generic alert, number-format or date-format layout. Codes
 * 3 and 4 copy the view model's chosen date or number format into the form text and icons, and
 * serve as the format dialogs' dismiss callbacks. Codes 5–8 are completion callbacks the click
 * listener hands to the view model: 5 restarts MainActivity, 6 navigates up, and 7 and every other
 * code show a success message, then navigate up.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.databinding.DialogDateFormatBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.DialogNumberFormatBudgetBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.utils.userPref.getDemoValue
import com.garnedor.bestbudget.utils.userPref.getDisplayFormat
import com.garnedor.bestbudget.view.activity.MainActivity

// Deferred work for the create/update plan screen: dialog factories (0-2) and callbacks (3+).
class CreateUpdatePlanDeferredAction(val plan: CreateUpdatePlan, private val action: Int = 0): Function0<Any> {

    /**
     * The return type is Any, so the factory codes can return dialogs while the callback codes
     * return whatever their last call yields. Callers of codes 3 and up do not use that result.
     */
    override fun invoke(): Any {
        return when(action){

            0 -> {
                CustomDialog.create(
                    plan.attachedContext,
                    DialogGenericAlertBinding::inflate
                )
            }

            1 -> {
                CustomDialog.create(
                    plan.attachedContext,
                    DialogNumberFormatBudgetBinding::inflate
                )
            }

            2 -> {
                CustomDialog.create(
                    plan.attachedContext,
                    DialogDateFormatBinding::inflate
                )
            }

            3 -> {
                plan.binding.dateFormatText.setText(
                    plan.viewModel.dateFormat.getDisplayFormat()
                )
                plan.updateDateFormatIcons()
            }

            4 -> {
                plan.binding.numberFormatText.setText(plan.viewModel.numberFormat.getDemoValue())
                plan.updateNumberFormatIcons()
            }

            5 -> {
                // If the fragment has no activity, nothing starts, and the branch still yields
                // Unit.
                plan.activity?.run {
                    val intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task, so
                    // back cannot return to the first-budget setup.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)                }
                Unit
            }

            6->{
                plan.findNavController().navigateUp()
                Unit
            }

            7-> {
                // The message is anchored to the fragment's root and shown before navigating away.
                MessageBar.create(
                    message = "Budget Plan Updated Successfully",
                    anchor = plan.binding.root
                ).show()
                plan.findNavController().navigateUp()
                Unit
            }

            else -> {
                // Code 8, the delete callback, lands here along with any unlisted code. The name
                // is read from selectedBudget when the callback runs.
                MessageBar.create(
                    message = "Budget ${plan.viewModel.selectedBudget?.budgetName} deleted Successfully",
                    anchor = plan.binding.root
                ).show()
                plan.findNavController().navigateUp()
                Unit
            }
        }
    }
}
