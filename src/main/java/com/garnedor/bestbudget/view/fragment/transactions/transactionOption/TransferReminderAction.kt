/*
 * Runs one transfer-screen step chosen by actionType, as a no-argument function object. It returns
 * Unit except in mode 1, which returns a new cancelable reminder dialog. Mode 0 is the save path:
 * once validateInputs(true) passes, a reminder frequency of None saves at once. Otherwise
 * Scheduler.checkReminderPassed decides between saving and showing an info dialog. Modes 2 and 3
 * and the default branch leave the screen, two of them first posting a TransferMessageRunnable.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.base.ClickHandlerFunction
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.utils.transactions.reminder.Scheduler

class TransferReminderAction(
    val fragment: TransferFragment,
    val actionType: Int
) : () -> Any {
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                if (fragment.validateInputs(true)) {
                    // A null transferRequest makes this comparison false, so that case goes
                    // through the reminder check with null arguments.
                    if (fragment.viewModel.transferRequest?.reminderFreq == "None") {
                        fragment.saveTransaction()
                    } else {
                        // The stored date is parsed with the fixed pattern dd/MM/yyyy, not
                        // ApplicationData.dateFormat.
                        val checkResult = Scheduler.checkReminderPassed(
                            fragment.viewModel.transferRequest?.transactionDate?.parseDate(
                                "dd/MM/yyyy"
                            ),
                            fragment.currentDate(),
                            Transaction.parseRepeatFreq(fragment.viewModel.transferRequest?.repeatFreq),
                            Transaction.parseReminderFreq(fragment.viewModel.transferRequest?.reminderFreq)
                        )
                        if (checkResult.first) {
                            val dialog = CustomDialog.create(
                                fragment.attachedContext,
                                InfoDialogInflater
                            )
                            // ClickHandlerFunction code 9 fills the info dialog with the check
                            // result before show. No save happens on this branch here.
                            ClickHandlerFunction(
                                fragment, checkResult, dialog, 9, false
                            )
                                .invoke(dialog.binding)
                            dialog.show()
                        } else {
                            fragment.saveTransaction()
                        }
                    }
                    // RefreshData is set whenever validation passes, whichever branch ran,
                    // including when only the info dialog opened.
                    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "RefreshData",
                        true
                    )
                }
            }

            1 -> {
                val dialog = CustomDialog.create(fragment.attachedContext, ReminderDialogInflater)
                dialog.setCancelable(true)
                return dialog
            }

            2 -> {
                // The runnable is posted on handler to run 150 ms later, while navigation back
                // happens immediately.
                fragment.handler.postDelayed(TransferMessageRunnable(fragment, 0), 150L)
                fragment.navigateBack()
            }

            3 -> {
                fragment.navigateBack()
            }

            else -> {
                // Unlike mode 2, this posts runnable mode 1, flags RefreshData and leaves with
                // navigateUp instead of navigateBack.
                fragment.handler.postDelayed(TransferMessageRunnable(fragment, 1), 150L)
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "RefreshData",
                    true
                )
                fragment.findNavController().navigateUp()
            }
        }
        return Unit
    }
}
