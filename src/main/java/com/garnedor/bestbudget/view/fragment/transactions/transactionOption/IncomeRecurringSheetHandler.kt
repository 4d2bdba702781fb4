/*
 * Bottom-sheet handler for choosing how an income transaction repeats. Branch 0 receives the
 * sheet's layout binding. It shows optionCard only when the request already has a repeatFreq,
 * wires the close icon and action button, and fills optionsList with seven fixed frequencies. The
 * adapter is given a branch 1 handler for the same sheet and fragment. When that handler is
 * invoked with a RepeatFreq, it closes the sheet, stores the chosen label in the request and in
 * repeatText, and shows or hides the reminder row.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.LayoutBottomsheetRecurringBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters.AdapterRecurring

class IncomeRecurringSheetHandler( private val sheet: BottomSheet<*>, private val fragment: IncomeFragment, private val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(target: Any?) {
        when (branch) {
            0 -> {
                fun receiver(it: LayoutBottomsheetRecurringBinding) {
                    if (fragment.viewModel.incomeRequest?.repeatFreq != null) {
                        it.optionCard.show()
                    }

                    else {
                        it.optionCard.hide()
                    }

                    // The close icon uses SheetDismissListener branch 1, and the action button
                    // uses RecurringClickListener 21, both tied to this sheet.
                    SheetDismissListener(sheet, 1).let(it.closeIcon::setOnClickListener)

                    val freq = listOf(
                        Transaction.RepeatFreq.DAILY,
                        Transaction.RepeatFreq.WEEKLY,
                        Transaction.RepeatFreq.MONTHLY,
                        Transaction.RepeatFreq.QUARTERLY,
                        Transaction.RepeatFreq.HALF_YEARLY,
                        Transaction.RepeatFreq.YEARLY,
                        Transaction.RepeatFreq.NEVER
                    )

                    val adapter = AdapterRecurring(freq, IncomeRecurringSheetHandler(sheet, fragment, 1))
                    it.optionsList.adapter = adapter
                    IncomeClickHandlers.RecurringClickListener(21, fragment, sheet).let(it.actionButton::setOnClickListener)
                }
                return receiver(target as LayoutBottomsheetRecurringBinding)
            }

            else -> {
                fun receiver(freq: Transaction.RepeatFreq) {
                    sheet.dismiss()
                    // The label is what gets stored in the request. Transaction.parseRepeatFreq
                    // reads it back in IncomeFragmentSupplier branch 3.
                    val repeatFreq = freq.label
                    fragment.viewModel.incomeRequest?.repeatFreq = repeatFreq
                    fragment.binding.repeatText.text = repeatFreq
                    fragment.binding.repeatIcon.setImageResource(R.drawable.ic_refresh_circular_sharp)

                    // NEVER and DAILY also reset the reminder. reminderFreq becomes "None", so the
                    // save in IncomeFragmentSupplier branch 3 skips the reminder check. In
                    // addition, the reminder text is cleared, the reminder dialog's first option
                    // is checked and the row is hidden. Any other frequency, such as WEEKLY, only
                    // shows the row and keeps the existing reminderFreq.
                    if (freq is Transaction.RepeatFreq.NEVER || freq is Transaction.RepeatFreq.DAILY) {
                        fragment.viewModel.incomeRequest?.reminderFreq = "None"
                        fragment.binding.reminderFreqText.text = null
                        fragment.reminderDialog.getBinding().firstOption.isChecked = true
                        fragment.binding.reminderContainer.hide()
                    }
                    else fragment.binding.reminderContainer.show()
                }
                return receiver(target as Transaction.RepeatFreq)
            }
        }
    }

}
