/*
 * Handles a choice in the remind-me dialog's radio group. It maps the checked option to a reminder
 * label, stores that label as the reminderFreq of the matching transaction request and shows it in
 * a text view of the hosting fragment. It then closes that fragment's reminder dialog. The
 * fragmentType given at construction picks both the branch and the fragment class the listener
 * casts to, so the two must agree for the same form.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.widget.RadioGroup
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.databinding.DialogRemindMeBinding

// fragmentType: 0 = expense, 1 = income, anything else = transfer
class ReminderFreqChangeListener(
    private val dialogBinding: DialogRemindMeBinding,
    private val request: AddTransactionReq,
    private val fragment: BaseFragment<*, *>,
    private val fragmentType: Int
) : RadioGroup.OnCheckedChangeListener {
    /**
     * The dialog is dismissed after every check, even when checkedId matches none of the four
     * options.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(fragmentType) {
            0 -> {
                // Smart cast: a fragment that is not an ExpenseFragment throws ClassCastException
                // here, so fragmentType 0 must come with the expense form.
                fragment as ExpenseFragment
                when (checkedId) {
                    dialogBinding.firstOption.id -> {
                        // The None choice writes to the request passed in and clears the label.
                        // The other choices write through the view model's request; when that
                        // request is null they are skipped, but the label still changes.
                        request.reminderFreq = "None"
                        fragment.binding.reminderText.text = null
                    }
                    dialogBinding.secondOption.id -> {
                        fragment.viewModel.expenseRequest?.reminderFreq = "One day before"
                        fragment.binding.reminderText.text = "One day before"
                    }
                    // The fourth option maps to two days and the third to three, so the mapping
                    // goes by these ids, not by the order of the options.
                    dialogBinding.fourthOption.id -> {
                        fragment.viewModel.expenseRequest?.reminderFreq = "Two days before"
                        fragment.binding.reminderText.text = "Two days before"
                    }
                    dialogBinding.thirdOption.id -> {
                        fragment.viewModel.expenseRequest?.reminderFreq = "Three days before"
                        fragment.binding.reminderText.text = "Three days before"
                    }
                }
                fragment.reminderDialog.dismiss()
            }
            1 -> {
                fragment as IncomeFragment
                when (checkedId) {
                    dialogBinding.firstOption.id -> {
                        request.reminderFreq = "None"
                        // On the income form the reminder label is shown in the view bound as
                        // currencyText.
                        fragment.binding.currencyText.text = null
                    }
                    dialogBinding.secondOption.id -> {
                        fragment.viewModel.incomeRequest?.reminderFreq = "One day before"
                        fragment.binding.currencyText.text = "One day before"
                    }
                    dialogBinding.fourthOption.id -> {
                        fragment.viewModel.incomeRequest?.reminderFreq = "Two days before"
                        fragment.binding.currencyText.text = "Two days before"
                    }
                    dialogBinding.thirdOption.id -> {
                        fragment.viewModel.incomeRequest?.reminderFreq = "Three days before"
                        fragment.binding.currencyText.text = "Three days before"
                    }
                }
                fragment.reminderDialog.dismiss()
            }
            else -> {
                // Any fragmentType other than 0 or 1 reaches this branch and must come with a
                // TransferFragment.
                fragment as TransferFragment
                when (checkedId) {
                    dialogBinding.firstOption.id -> {
                        request.reminderFreq = "None"
                        // On the transfer form the reminder label is shown in the view bound as
                        // totalLabel.
                        fragment.binding.totalLabel.text = null
                    }
                    dialogBinding.secondOption.id -> {
                        fragment.viewModel.transferRequest?.reminderFreq = "One day before"
                        fragment.binding.totalLabel.text = "One day before"
                    }
                    dialogBinding.fourthOption.id -> {
                        fragment.viewModel.transferRequest?.reminderFreq = "Two days before"
                        fragment.binding.totalLabel.text = "Two days before"
                    }
                    dialogBinding.thirdOption.id -> {
                        fragment.viewModel.transferRequest?.reminderFreq = "Three days before"
                        fragment.binding.totalLabel.text = "Three days before"
                    }
                }
                fragment.reminderDialog.dismiss()
            }
        }
    }
}
