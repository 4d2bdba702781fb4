/*
 * Zero-argument function whose integer branch picks one action on the income screen. Branches 0 to
 * 2 build CustomDialog instances from the fragment's attached context. Branch 3 validates the form
 * and then either saves or first warns about a reminder that has already passed. The remaining
 * branches react after a delete or close the reminder dialog. Results are typed Any?, so callers
 * must cast: dialogs come back as CustomDialog<*>, and the action branches return Unit or whatever
 * reminderDialog.dismiss() returns. Branches 4 and 5 post an IncomeDelayedRunnable on the
 * fragment's handler, so its message is shown about 150 ms after this call's navigation or dismiss
 * has run.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.base.ClickHandlerFunction
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.databinding.DialogAvailableToBudgetBinding
import com.garnedor.bestbudget.databinding.DialogConfirmationBinding
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.utils.transactions.reminder.Scheduler

class IncomeFragmentSupplier(private val fragment: IncomeFragment, private val branch: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                fun receiver(): CustomDialog<*> {
                    return CustomDialog.create(
                        fragment.attachedContext,
                        DialogConfirmationBinding::inflate
                    )
                }
                return receiver()
            }

            1 -> {
                fun receiver(): CustomDialog<*> {
                    return CustomDialog.create(
                        fragment.attachedContext,
                        DialogAvailableToBudgetBinding::inflate
                    )
                }
                return receiver()
            }

            2 -> {
                fun receiver(): CustomDialog<*> {
                    return CustomDialog.create(
                        fragment.attachedContext,
                        ReminderDialogInflater
                    ).apply {
                        // Only the reminder dialog is made cancelable here; branches 0 and 1 leave
                        // cancelability as CustomDialog.create returns it.
                        setCancelable(true)
                    }
                }
                return receiver()
            }

            3 -> {
                fun receiver(): Any {
                    // isFormValid(true) gates everything in this branch. When it returns false,
                    // nothing is saved and RefreshData is not set, but Unit is still returned.
                    if (fragment.isFormValid(true)) {
                       when {
                           // Only a reminderFreq of exactly "None" skips the reminder check. A
                           // null incomeRequest yields null here, which is not equal to "None", so
                           // it falls through to the check.
                           fragment.viewModel.incomeRequest?.reminderFreq == "None" -> {
                               fragment.saveTransaction()
                           }
                           else -> {
                               // transactionDate is stored as dd/MM/yyyy text by
                               // IncomeFunctionHandler branch 2, so it is parsed back with that
                               // same pattern. A null date passes null to checkReminderPassed.
                               val selectedDate =
                                   if (fragment.viewModel.incomeRequest?.transactionDate != null) {
                                       parseDate(fragment.viewModel.incomeRequest?.transactionDate!!, "dd/MM/yyyy")
                                   } else null

                               val currentDate = fragment.currentDate

                               //* CHECK IF REMINDER IS NOT PASSED
                               val reminderCheck = Scheduler.checkReminderPassed(
                                   selectedDate, currentDate,
                                   Transaction.parseRepeatFreq(fragment.viewModel.incomeRequest?.repeatFreq),
                                   Transaction.parseReminderFreq(fragment.viewModel.incomeRequest?.reminderFreq)
                               )
                               // Only the first component, isPastReminder, is read here. The whole
                               // pair is still handed on to ClickHandlerFunction below.
                               val (isPastReminder, _) = reminderCheck

                               if (isPastReminder) {
                                   fragment.run {

                                       // When the reminder is already past, nothing is saved at
                                       // this point. Instead an info dialog is built,
                                       // ClickHandlerFunction branch 8 is invoked on its binding,
                                       // and the dialog is then shown.
                                       CustomDialog.create(attachedContext, InfoDialogInflater).apply {

                                           ClickHandlerFunction(fragment, reminderCheck, this, 8, false)
                                               .invoke(binding)

                                           show()
                                       }
                                   }
                               } else {
                                   fragment.saveTransaction()
                               }
                           }
                       }
                        // This runs for every valid form in every sub-branch, including the one
                        // that only shows the info dialog. It leaves RefreshData = true in the
                        // previous back stack entry's SavedStateHandle.
                        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("RefreshData", true)
                    }
                    return Unit
                }
                return receiver()
            }

            4 -> {
                fun receiver(): Any {
                    // IncomeDialogClickListener passes this branch to deleteTransaction. It queues
                    // the deletion message, marks the previous entry for refresh and pops back.
                    // Because of the 150 ms delay, the message runs after popBackStack has
                    // returned.
                    fragment.handler.postDelayed(IncomeDelayedRunnable(fragment, 0), 150L)

                    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("RefreshData", true)
                    fragment.findNavController().popBackStack()
                    return Unit
                }
                return receiver()
            }

            5 -> {
                fun receiver(): Any {
                    // Branch 1 of IncomeDelayedRunnable queues the edit message. The reminder
                    // dialog is then closed, and the dismiss result is what this branch returns.
                    fragment.handler.postDelayed(IncomeDelayedRunnable(fragment, 1), 150L)
                    return fragment.reminderDialog.dismiss()
                }
                return receiver()
            }

            // Branches 6 and 7, and any value above 7, only close the reminder dialog.
            6 -> {
                fun receiver(): Any {
                    return fragment.reminderDialog.dismiss()
                }
                return receiver()
            }

            7 -> {
                fun receiver(): Any {
                    return fragment.reminderDialog.dismiss()
                }
                return receiver()
            }

            else -> {
                fun receiver(): Any {
                    return fragment.reminderDialog.dismiss()
                }
                return receiver()
            }
        }
    }
}
