/*
 * Drives both halves of the transfer repeat-frequency bottom sheet, with the mode set by which
 * public constructor is used: (fragment, sheet) gives mode 0 and (sheet, fragment) gives mode 1.
 * Mode 0 receives the sheet's binding and shows the option card only when a repeat frequency is
 * already set. It then lists seven RepeatFreq values, and each pick invokes a new mode 1 instance.
 * Mode 1 receives the picked RepeatFreq, closes the sheet, stores its label and updates the form.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.LayoutBottomsheetRecurringBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters.AdapterRecurring

class TransferRepeatSheetAction private constructor(
    val mode: Int,
    val sheet: BottomSheet<*>,
    val fragment: TransferFragment
) : (Any?) -> Any {

    constructor(
        sheet: BottomSheet<*>,
        fragment: TransferFragment
    ) : this(1, sheet, fragment)

    constructor(
        fragment: TransferFragment,
        sheet: BottomSheet<*>
    ) : this(0, sheet, fragment)

    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                (p1 as LayoutBottomsheetRecurringBinding).apply {
                    if (fragment.viewModel.transferRequest?.repeatFreq == null) optionCard.hideView()
                    else {
                        optionCard.showView()
                    }

                    closeIcon.setOnClickListener(
                        SheetDismissListener(
                            sheet,
                            2
                        )
                    )
                    optionsList.adapter = AdapterRecurring(
                        listOf(
                            Transaction.RepeatFreq.DAILY,
                            Transaction.RepeatFreq.WEEKLY,
                            Transaction.RepeatFreq.MONTHLY,
                            Transaction.RepeatFreq.QUARTERLY,
                            Transaction.RepeatFreq.HALF_YEARLY,
                            Transaction.RepeatFreq.YEARLY,
                            Transaction.RepeatFreq.NEVER
                        ),
                        { TransferRepeatSheetAction(sheet, fragment)(it) }
                    )
                    // The action button is handled by IncomeClickHandlers.RecurringClickListener
                    // with code 22.
                    actionButton.setOnClickListener(
                        IncomeClickHandlers.RecurringClickListener(
                            22, fragment,
                            sheet
                        )
                    )
                }
                Unit
            }

            else -> {
                // Only an else branch exists, so every RepeatFreq takes the same path; a
                // non-RepeatFreq p1 throws on the cast.
                when (val item = p1 as Transaction.RepeatFreq) {
                    else -> {
                        sheet.dismiss()
                        fragment.viewModel.transferRequest?.repeatFreq = item.label
                        fragment.binding.apply {
                            feeLabel.setText(item.label)
                            iconQuinary.setImageResource(R.drawable.ic_auto_renew)
                            // NEVER and DAILY set reminderFreq to None, which makes
                            // TransferReminderAction mode 0 save without the reminder check. They
                            // also clear totalLabel, check the reminder dialog's first option and
                            // hide dateLayout. WEEKLY through YEARLY show dateLayout instead.
                            if (item is Transaction.RepeatFreq.NEVER || item is Transaction.RepeatFreq.DAILY) {
                                fragment.viewModel.transferRequest?.reminderFreq = "None"
                                totalLabel.setText(null)
                                fragment.reminderDialog.binding
                                    .firstOption.isChecked = true
                                dateLayout.hideView()
                            } else {
                                dateLayout.showView()
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
