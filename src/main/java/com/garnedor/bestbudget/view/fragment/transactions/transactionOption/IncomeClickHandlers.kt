package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.View
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.utils.transactions.Transaction

/** The click handlers the repeat sheets name. */
object IncomeClickHandlers {

    /**
     * The repeat sheet's stop button (branch 20 expense, 21 income, any other transfer): the sheet's own
     * frequency handler with Once, which dismisses the sheet and sets the reminder to "None".
     */
    class RecurringClickListener(private val branch: Int, private val fragment: Any, private val sheet: BottomSheet<*>) : View.OnClickListener {
        override fun onClick(view: View) {
            when (branch) {
                20 -> RecurringSheetCallback(sheet, fragment as ExpenseFragment)(Transaction.RepeatFreq.NEVER)
                21 -> IncomeRecurringSheetHandler(sheet, fragment as IncomeFragment, 1)(Transaction.RepeatFreq.NEVER)
                else -> TransferRepeatSheetAction(sheet, fragment as TransferFragment)(Transaction.RepeatFreq.NEVER)
            }
        }
    }
}
