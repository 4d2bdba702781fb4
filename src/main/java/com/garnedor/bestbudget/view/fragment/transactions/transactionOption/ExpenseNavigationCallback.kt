/*
 * Zero-argument callback whose integer kind picks one step of the expense screen's flow: building
 * the reminder dialog, validating and saving with a check for reminders already passed, or leaving
 * the screen after a delete, a save or otherwise. Each branch runs in the fragment's scope, so
 * viewModel, binding and findNavController belong to that fragment. Branches that leave the screen
 * set "RefreshData" true on the current back-stack entry's saved state before popping or
 * navigating. Only kind 0 returns a value of use, the created dialog.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.ClickHandlerFunction
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.getCurrentDate
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.utils.transactions.reminder.Scheduler

class ExpenseNavigationCallback(
    val fragment: ExpenseFragment,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 builds the reminder dialog and makes it cancellable but does not show it.
                CustomDialog.create(
                    fragment.attachedContext,
                    ReminderDialogInflater,
                ).apply { setCancelable(true) }
            }

            1 -> {
                fragment.run {
                    // An invalid form stops everything here: nothing is saved and RefreshData is
                    // not set.
                    if (validateForm(true)) {
                        // Only the exact string "None" skips the reminder check; a null request or
                        // null frequency fails the comparison and goes through the check.
                        if (viewModel.expenseRequest?.reminderFreq == "None") {
                            saveTransaction()
                        } else {
                            // The date is read back with the dd/MM/yyyy pattern that
                            // ExpenseUiCallback kind 1 writes into the request; a null request
                            // gives a null date.
                            val date = viewModel.expenseRequest?.transactionDate?.parseDate("dd/MM/yyyy")

                            val result = Scheduler.checkReminderPassed(
                                date, getCurrentDate(),
                                Transaction.parseRepeatFreq(viewModel.expenseRequest?.repeatFreq),
                                Transaction.parseReminderFreq(viewModel.expenseRequest?.reminderFreq)
                            )

                            // Only an explicit true in the first element shows the info dialog,
                            // and in that case nothing is saved here; ClickHandlerFunction gets
                            // the result and the dialog binding before show() is called. False or
                            // null saves directly.
                            if (result.first == true) {
                                CustomDialog.create(
                                    fragment.attachedContext,
                                    InfoDialogInflater,
                                ).also { dialog ->
                                    ClickHandlerFunction(
                                        this,
                                        result,
                                        dialog,
                                        7,
                                        false
                                    ).invoke(dialog.binding)
                                }.show()
                            } else {
                                saveTransaction()
                            }
                        }
                        // Set whenever the form is valid, including when the info dialog was shown
                        // instead of saving.
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "RefreshData", true
                        )
                    }
                }
            }

            // Kind 2 is the callback DialogActionListener hands to deleteTransaction.
            2 -> {
                fragment.run {
                    // The runnable is posted 150 ms later on the fragment's handler, so it runs
                    // after the pop below has been requested.
                    handler.value.postDelayed(TransactionActionRunnable(this, 0), 150)

                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "RefreshData", true
                    )

                    findNavController().popBackStack()
                }
                Unit
            }

            3 -> {
                fragment.run {
                    handler.value.postDelayed(TransactionActionRunnable(this, 1), 150)

                    // With a null request only the posted runnable takes effect.
                    viewModel.expenseRequest?.let { _ ->
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "RefreshData", true
                        )

                        // Pops when the current destination is already account selection or the
                        // entry is a transfer; otherwise navigates forward to account selection.
                        if (findNavController().currentBackStackEntry?.destination?.id ==
                            R.id.transactionAccountSelectFragment || viewModel.isTransfer
                        ) {
                            findNavController().popBackStack()
                        } else {
                            findNavController().navigate(
                                R.id.action_expenseFragment_to_transactionAccountSelectFragment
                            )
                        }
                    }
                }
                Unit
            }

            else -> {
                // Any kind above 3 lands here: the same as kind 3 without the runnable, the
                // request check or the transfer case.
                fragment.run {
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "RefreshData", true
                    )

                    if (findNavController().currentBackStackEntry?.destination?.id ==
                        R.id.transactionAccountSelectFragment
                    ) {
                        findNavController().popBackStack()
                    } else {
                        findNavController().navigate(
                            R.id.action_expenseFragment_to_transactionAccountSelectFragment
                        )
                    }
                }
                Unit
            }
        }
    }

}
