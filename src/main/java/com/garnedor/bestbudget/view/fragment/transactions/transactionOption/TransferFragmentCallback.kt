/*
 * Acts as a single callback for two payload kinds, with the constructor mode deciding how
 * dataToHandle is cast. In mode 0 it takes a picked Date and updates the label, live data and
 * request. Any other mode takes a reminder dialog binding and wires its listeners to the current
 * transfer request. A payload of the wrong type throws ClassCastException at the cast.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.ActionLambda
import com.garnedor.bestbudget.databinding.DialogRemindMeBinding
import com.garnedor.bestbudget.utils.extensions.formatDate
import java.util.Date

internal class TransferFragmentCallback(private val fragment: TransferFragment, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(dataToHandle: Any?) {
        fragment.apply {
            when(mode){
                0 -> {
                    val date = dataToHandle as Date
                    binding.dateLabel.setText(formatDate(ApplicationData.dateFormat, date))

                    binding.iconSenary
                        .setImageResource(R.drawable.ic_arrow_right)
                    viewModel.transactionDateLiveData.value = date
                    // The date is kept in two forms: the Date in live data and a "dd/MM/yyyy"
                    // string on the request, which is skipped if transferRequest is null.
                    viewModel.transferRequest?.transactionDate = formatDate("dd/MM/yyyy", date)
                    // This runs last, so it sees the new date already stored.
                    updateSaveTint()
                }
                else -> {
                    val dialogBinding = dataToHandle as DialogRemindMeBinding
                    // Without a transferRequest, none of the reminder listeners are attached.
                    viewModel.transferRequest?.let { transaction ->
                        dialogBinding.optionGroup.setOnCheckedChangeListener(ReminderFreqChangeListener(dialogBinding, transaction, this, 2))
                        // Each option listener gets its own mode, 2 through 5, in the order first
                        // to fourth.
                        dialogBinding.firstOption.setOnClickListener(TransferOptionClickListener(this, 2))
                        dialogBinding.secondOption.setOnClickListener(TransferOptionClickListener(this, 3))
                        dialogBinding.thirdOption.setOnClickListener(TransferOptionClickListener(this, 4))
                        dialogBinding.fourthOption.setOnClickListener(TransferOptionClickListener(this, 5))
                        // The dismiss action gets the transaction captured when the listeners were
                        // wired, not the request as it stands at dismissal.
                        reminderDialog.setOnDismissListener { ActionLambda(25, this, transaction)() }
                    }
                }
            }

        }

    }
}
