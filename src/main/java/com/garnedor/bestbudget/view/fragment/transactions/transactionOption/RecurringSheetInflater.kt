/*
 * Inflates the recurring bottom sheet; ExpenseFragment's repeat row passes it to
 * BottomSheet.create, so each tap gets a fresh binding.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.LayoutBottomsheetRecurringBinding

internal object RecurringSheetInflater : (LayoutInflater) -> LayoutBottomsheetRecurringBinding {

    override fun invoke(inflater: LayoutInflater) =
        LayoutBottomsheetRecurringBinding.inflate(inflater)
}
