/*
 * Single-argument callback whose kind decides how a value is applied to the expense screen: kind 0
 * takes a transaction or null, kind 1 a Date, and any other kind a reminder dialog binding. Each
 * branch casts the argument to its type, so a wrong type for a kind throws ClassCastException;
 * only kind 0 accepts null. Work runs in the fragment's scope and writes both to the view model's
 * expense request and to the screen binding. The reminder branch wires listeners that later feed
 * choices back into the same request.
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
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.getCurrentDate
import java.util.Date

class ExpenseUiCallback(
    val fragment: ExpenseFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // With a transaction id the request is rebuilt from the transaction and the form
            // filled from it; otherwise, if an account is selected, that account is broadcast on
            // the event bus.
            0 -> {
                val transactions = value as Transactions?

                fragment.run {
                    if (transactions?.transactionId != null) {
                        viewModel.expenseRequest = createRequest(
                            pendingTransaction = transactions,
                        )

                        // The date label shows today's date, not the transaction's.
                        binding.dateText.text =
                            getCurrentDate().let { date ->
                                formatDate(ApplicationData.dateFormat, date) }

                        // set status
                        transactions.status = transactions.status ?: "Pending"
                        // A null status was just defaulted to "Pending", so any other value, such
                        // as "Done", shows as Cleared with the check box on.
                        if ("Pending" == transactions.status) {
                            binding.statusCheck.isChecked = false
                            binding.statusText.apply {
                                text = "Pending"
                                setTextColor(this@run.attachedContext.getColor(R.color.yellow_shadow))
                            }
                        } else {
                            binding.statusCheck.isChecked = true
                            binding.statusText.apply {
                                text = "Cleared"
                                setTextColor(this@run.attachedContext.getColor(R.color.low_green))
                            }
                        }

                        // Only isRepeat == true copies the frequency; null or false leaves the
                        // repeat label, icon and the request's repeatFreq as they were.
                        if (transactions.isRepeat == true) {
                            binding.repeatFrequencyText.text = transactions.repeatFrequency
                        }

                        if (transactions.isRepeat == true) {
                            viewModel.expenseRequest?.repeatFreq = transactions.repeatFrequency
                            binding.repeatIcon.setImageResource(R.drawable.ic_filled_repeat)
                            binding.repeatFrequencyText.text = transactions.repeatFrequency

                        }

                        // postEvents receives the transaction after its status has been defaulted.
                        postEvents(transactions)
                    } else if (this@run.viewModel.selectedAccount != null) {
                        // The category event is posted only when the account's category name
                        // equals the untracked string resource; the account event follows in
                        // either case, and selectedAccount was checked non-null just above.
                        if (this@run.viewModel.selectedAccount?.categoryName ==
                            this@run.getString(R.string.untracked)
                        ) {
                            this@run.eventBus.post(
                                CategoryEvent(
                                    this@run.viewModel.selectedAccount!!.categoryId,
                                    this@run.viewModel.selectedAccount!!.categoryName,
                                    ExpenseFragment::class,
                                    CategorySource.ACCOUNTS
                                )
                            )
                        }

                        this@run.eventBus.post(
                            AccountEvent(
                                this@run.viewModel.selectedAccount?.accountId,
                                this@run.viewModel.selectedAccount?.accountName,
                                ExpenseFragment::class
                            )
                        )
                    }
                }

            }

            1 -> {
                // The date is stored three ways: display text in ApplicationData.dateFormat, the
                // live-data value, and a dd/MM/yyyy string in the request that
                // ExpenseNavigationCallback kind 1 parses back. updateSaveButton runs after all
                // three are set.
                val date = value as Date

                fragment.run {
                    binding.dateText.text = formatDate(ApplicationData.dateFormat, date)
                    binding.dateIcon.setImageResource(R.drawable.ic_dark_green_tick)
                    viewModel.transactionDateLiveData.value = date
                    viewModel.expenseRequest?.transactionDate = formatDate("dd/MM/yyyy", date)
                    updateSaveButton()
                }

            }

            else -> {

                val binding = value as DialogRemindMeBinding
                fragment.run {
                    // With a null request no listeners are attached to the dialog binding.
                    viewModel.expenseRequest?.let { request ->
                        binding.optionGroup.setOnCheckedChangeListener(
                            ReminderFreqChangeListener(
                                binding,
                                request,
                                this,
                                0
                            )
                        )

                        // Each option gets its own TransactionClickListener kind; the third and
                        // fourth options use 8 and 7, the reverse of their visual order.
                        binding.firstOption.setOnClickListener(
                            TransactionClickListener(
                                this,
                                4
                            )
                        )

                        binding.secondOption.setOnClickListener(
                            TransactionClickListener(
                                this,
                                6
                            )
                        )

                        binding.fourthOption.setOnClickListener(
                            TransactionClickListener(
                                this,
                                7
                            )
                        )

                        binding.thirdOption.setOnClickListener(
                            TransactionClickListener(
                                this,
                                8
                            )
                        )

                        // Each dismissal of the reminder dialog runs ActionLambda 23 with the
                        // request captured when this binding was set up.
                        reminderDialog.setOnDismissListener {
                            ActionLambda(23, this@run, request)()
                        }

                    }
                }
            }
        }
    }
}
