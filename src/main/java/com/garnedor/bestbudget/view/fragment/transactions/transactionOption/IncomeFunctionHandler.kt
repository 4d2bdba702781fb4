/*
 * One-argument function whose branch decides how the untyped argument is cast and used on the
 * income screen. Branch 0 fills the form from an existing Transactions record; when there is no
 * id, it instead posts account and category events for the selected account. Branch 1 wires the
 * reminder dialog's options, branch 2 applies a picked date, and other branches show the
 * available-to-budget dialog. Each branch casts target directly, so a wrong type fails the cast.
 * Branch 0 is the only one that accepts a null target.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.ActionLambda
import com.garnedor.bestbudget.data.model.eventBus.AccountEvent
import com.garnedor.bestbudget.data.model.eventBus.CategoryEvent
import com.garnedor.bestbudget.data.model.eventBus.CategorySource
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.databinding.DialogRemindMeBinding
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.show
import java.util.Date

class IncomeFunctionHandler( private val fragment: IncomeFragment, private val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(target: Any?) {
        when (branch) {
            0 -> {
                fun receiver(transaction: Transactions?) {
                    // A transaction with an id is treated as existing and loaded into the form. A
                    // null transaction, or one with a null id, takes the else path.
                    if (transaction?.transactionId != null) {
                        // A null status becomes "Pending" before toRequest() runs.
                        transaction.status = transaction.status ?: "Pending"

                        //* UPDATE TRANSACTION REQUEST WITH THE EXISTING DATA
                        fragment.viewModel.incomeRequest = fragment.run { transaction.toRequest() }
                        // tagText shows today's date in ApplicationData.dateFormat, not the
                        // transaction's own date.
                        fragment.binding.tagText.text =
                            formatDate(ApplicationData.dateFormat, fragment.currentDate)

                        //* SET UP TRANSACTION STATUS
                        transaction.status = transaction.status ?: "Pending"
                        // Any status other than exactly "Pending", such as "Cleared", checks
                        // recurringToggle and shows "Cleared" in positiveColor. "Pending" unchecks
                        // the toggle and uses secondaryColor.
                        when {
                            transaction.status != "Pending" -> {
                                fragment.binding.run {
                                    recurringToggle.isChecked = true
                                    dateText.text = "Cleared"
                                    dateText.setTextColor(fragment.attachedContext.getColor(R.color.positiveColor))
                                }
                            }

                            else -> {
                                fragment.binding.run {
                                    recurringToggle.isChecked = false
                                    dateText.text = "Pending"
                                    dateText.setTextColor(fragment.attachedContext.getColor(R.color.secondaryColor))
                                }
                            }
                        }

                        if (transaction.isRepeat == true)
                            fragment.binding.amountText.text = transaction.repeatFrequency
                        // For a repeating transaction, repeatFrequency is copied into the request
                        // and shown with the refresh icon. If isRepeat is null or false, the
                        // request's repeatFreq stays as toRequest() produced it.
                        if (transaction.isRepeat == true) {
                            fragment.viewModel.incomeRequest?.repeatFreq =
                                transaction.repeatFrequency
                            fragment.binding.attachmentIcon.setImageResource(R.drawable.ic_refresh_circular_sharp)
                            fragment.binding.amountText.text = transaction.repeatFrequency
                        }
                        // postEvents() is called with the fragment as the receiver scope, the same
                        // way toRequest() is above.
                        fragment.run { transaction.postEvents() }

                    } else {
                        // With no selected account, no events are posted.
                        if (fragment.viewModel.selectedAccount != null) {
                            fragment.eventBus.post(
                                AccountEvent(
                                    fragment.viewModel.selectedAccount?.accountId,
                                    fragment.viewModel.selectedAccount?.accountName,
                                    IncomeFragment::class
                                )
                            )

                            //* Set Up Category
                            val category = if (fragment.viewModel.selectedAccount?.categoryName == fragment.getString(
                                    R.string.available_to_budget
                                )
                            ) {
                                CategorySource.CATEGORY_SELECTION
                            } else {
                                CategorySource.ACCOUNTS
                            }

                            // The category source is CATEGORY_SELECTION when the account's
                            // category name equals the available_to_budget string resource,
                            // otherwise ACCOUNTS. The !! reads depend on the selectedAccount null
                            // check above.
                            fragment.eventBus.post(CategoryEvent(fragment.viewModel.selectedAccount!!.categoryId, fragment.viewModel.selectedAccount!!.categoryName, IncomeFragment::class, category))
                        }
                    }
                }
                return receiver(target as Transactions?)
            }

            1 -> {
                fun receiver(dialogBinding: DialogRemindMeBinding) {
                    // Listeners are attached only when incomeRequest exists. With a null request,
                    // the dialog binding is left without handlers.
                    fragment.viewModel.incomeRequest?.let {
                        ReminderFreqChangeListener(dialogBinding, it, fragment, 1).let(dialogBinding.optionGroup::setOnCheckedChangeListener)
                        // Branches 5 to 8 go to firstOption, secondOption, fourthOption and
                        // thirdOption in that order. For the last two, the branch numbers do not
                        // follow the option names.
                        IncomeOptionClickListener(fragment, 5).let(dialogBinding.firstOption::setOnClickListener)
                        IncomeOptionClickListener(fragment, 6).let(dialogBinding.secondOption::setOnClickListener)
                        IncomeOptionClickListener(fragment, 7).let(dialogBinding.fourthOption::setOnClickListener)
                        IncomeOptionClickListener(fragment, 8).let(dialogBinding.thirdOption::setOnClickListener)
                        // The dismiss listener captures the current incomeRequest as it, and hands
                        // it to ActionLambda branch 24 together with the fragment.
                        fragment.reminderDialog.setOnDismissListener { ActionLambda(
                            24,
                            fragment,
                            it
                        )() }
                    }
                }
                return receiver(target as DialogRemindMeBinding)
            }

            2 -> {
                fun receiver(date: Date) {
                    // The same date is written in two formats. ApplicationData.dateFormat is used
                    // for the visible tagText, and dd/MM/yyyy for the request, which is the
                    // pattern IncomeFragmentSupplier branch 3 parses back.
                    val dateStr = formatDate(ApplicationData.dateFormat, date)
                    fragment.binding.tagText.text = dateStr
                    fragment.binding.dateIcon.setImageResource(R.drawable.ic_calendar)

                    //* UPDATE DATE LIVE DATA
                    fragment.viewModel.transactionDateLiveData.value = date

                    //* UPDATE TRANSACTION REQUEST DATE
                    fragment.viewModel.incomeRequest?.transactionDate =
                        formatDate("dd/MM/yyyy", date)

                    //* Update Account Summary
                    fragment.updateSaveColor()
                }
                return receiver(target as Date)
            }

            else -> {
                fun receiver(it: String) {
                    fragment.availToBudgetDialog.run {
                        binding.contentView.show()

                        // The OK and cancel buttons map to IncomeOptionClickListener branches 9
                        // and 11. The dialog is then made cancelable and shown.
                        IncomeOptionClickListener(fragment, 9).let(binding.okButton::setOnClickListener)

                        IncomeOptionClickListener(fragment, 11).let(binding.cancelButton::setOnClickListener)

                        //* SHOW DIALOG
                        setCancelable(true)
                        show()
                    }
                }
                return receiver(target as String)
            }
        }
    }
}
