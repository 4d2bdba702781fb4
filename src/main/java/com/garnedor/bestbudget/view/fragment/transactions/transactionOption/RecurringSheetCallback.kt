/*
 * Callback for the recurring-frequency bottom sheet; its two public constructors differ only in
 * argument order, and that order alone picks the mode. The fragment-first constructor gives kind
 * 0, which receives the sheet's binding, sets up its views and creates a sheet-first instance,
 * kind 1, for the adapter. That kind 1 instance receives a Transaction.RepeatFreq, closes the
 * sheet and writes the choice into the expense request and the screen.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.databinding.LayoutBottomsheetRecurringBinding
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters.AdapterRecurring

class RecurringSheetCallback private constructor(
    val kind: Int,
    val sheet: BottomSheet<*>,
    val fragment: ExpenseFragment,
) : (Any?) -> Unit {

    // Picks a frequency from the list
    constructor(sheet: BottomSheet<*>, fragment: ExpenseFragment) : this(1, sheet, fragment)

    // Sets up the sheet's views
    constructor(fragment: ExpenseFragment, sheet: BottomSheet<*>) : this(0, sheet, fragment)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val binding = value as LayoutBottomsheetRecurringBinding

                fragment.run {
                    val freq = viewModel.expenseRequest?.repeatFreq

                    // The option card shows only when the request already has a repeat frequency;
                    // a null request also hides it.
                    if (freq != null) {
                        binding.optionCard.show()
                    } else {
                        binding.optionCard.hide()
                    }

                    binding.closeIcon.setOnClickListener(SheetDismissListener(sheet, 0))

                    val frequency = listOf(
                        Transaction.RepeatFreq.DAILY,
                        Transaction.RepeatFreq.WEEKLY,
                        Transaction.RepeatFreq.MONTHLY,
                        Transaction.RepeatFreq.QUARTERLY,
                        Transaction.RepeatFreq.HALF_YEARLY,
                        Transaction.RepeatFreq.YEARLY,
                        Transaction.RepeatFreq.NEVER
                    )

                    // The adapter gets these seven frequencies in this order, together with a kind
                    // 1 callback that expects a Transaction.RepeatFreq argument.
                    val recurring = AdapterRecurring(
                        frequency,
                        RecurringSheetCallback(
                            sheet,
                            this
                        )
                    )

                    binding.optionsList.adapter = recurring

                    binding.actionButton.setOnClickListener(
                        IncomeClickHandlers.RecurringClickListener(
                            20,
                            this,
                            sheet
                        )
                    )

                }
            }

            else -> {
                // A non-RepeatFreq argument throws here, before the sheet is dismissed.
                val freq = value as Transaction.RepeatFreq
                sheet.dismiss()

                fragment.run {
                    // The request stores the frequency's label string, not the object.
                    viewModel.expenseRequest?.repeatFreq = freq.label
                    binding.repeatFrequencyText.text = freq.label

                    binding.repeatIcon.setImageResource(R.drawable.ic_filled_repeat)
                    // NEVER and DAILY clear the reminder: reminderFreq becomes "None", so
                    // ExpenseNavigationCallback kind 1 skips the reminder check, the first
                    // reminder option is checked and the row hidden. Other frequencies show the
                    // row and keep reminderFreq.
                    when (freq) {
                        is Transaction.RepeatFreq.NEVER, is Transaction.RepeatFreq.DAILY -> {
                            viewModel.expenseRequest?.reminderFreq = "None"

                            binding.reminderFreqText.text = null
                            reminderDialog.binding.firstOption.isChecked = true
                            binding.reminderRow.hide()
                        }

                        else -> {
                            binding.reminderRow.show()
                        }
                    }
                }
            }
        }
    }
}
