/*
 * Inflates the remind-me dialog; ExpenseFragment's lazy reminderDialog passes it to createDialog
 * when first accessed.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.DialogRemindMeBinding

internal object ReminderDialogInflater : (LayoutInflater) -> DialogRemindMeBinding {

    override fun invoke(inflater: LayoutInflater) =
        DialogRemindMeBinding.inflate(inflater)
}
