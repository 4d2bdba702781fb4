/*
 * Dispatches clicks on the transfer screen by the actionType given at construction. The actions
 * are opening the recurring sheet driven by TransferRepeatSheetAction, a delete confirmation,
 * source or destination account pickers, the category editor, the date picker or the reminder
 * dialog, or hiding the keyboard. It reads transferRequest, editingTransaction and accountSelected
 * from the fragment and its viewModel and writes none of them here.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.app.DatePickerDialog
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.dateUtils.DateTool
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.hideKeyboard
import com.garnedor.bestbudget.utils.extensions.isTrueSafe
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.textOf
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.DateSetListener
import java.util.Calendar
import java.util.Date

class TransferOptionClickListener(
    val fragment: TransferFragment,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (actionType) {
            0 -> {
                val sheet = BottomSheet
                    .create(
                        fragment.attachedContext,
                        true,
                        RecurringSheetInflater
                    )
                sheet.create()
                sheet.show()
                // The fragment-first constructor gives mode 0, which wires the frequency list and
                // buttons on the binding passed as it.
                sheet.withBinding { TransferRepeatSheetAction(fragment, sheet)(it) }
            }

            1 -> {
                val deleteDialog =
                    CustomDialog.create(
                        fragment.attachedContext,
                        DeleteDialogInflater
                    )
                deleteDialog.binding.apply {
                    secondButton.setTextColor(fragment.attachedContext.getColor(R.color.color_text_red))
                    secondButton.text = fragment.getString(R.string.app_delete)
                    titleText.text = fragment.getString(R.string.delete_this_transaction)
                    extraText.text = fragment.getString(R.string.undo_msg)
                    // Cancel dismisses with code 4, where the income screen uses 2. The delete
                    // button goes to TransferDialogClickListener mode 0.
                    firstButton.setOnClickListener(DialogDismissListener(deleteDialog,4))
                    secondButton.setOnClickListener(
                        TransferDialogClickListener(
                            deleteDialog,
                            fragment,
                            0
                        )
                    )
                }
                deleteDialog.show()
            }

            // Codes 2, 3, 4 and 5 only dismiss the reminder dialog.
            2 -> {
                fragment.reminderDialog.dismiss()
            }

            3 -> {
                fragment.reminderDialog.dismiss()
            }

            4 -> {
                fragment.reminderDialog.dismiss()
            }

            5 -> {
                fragment.reminderDialog.dismiss()
            }

            6 -> {
                // Opens source-account selection; accountId is null when there is no
                // transferRequest.
                fragment.findNavController().navigate(
                    R.id.action_global_selectAccountFragment, bundleOf(
                        "accountId" to fragment.viewModel.transferRequest?.accountId,
                        "directionType" to "Transfer"
                    )
                )
            }

            7 -> {
                // TransferFragmentCallback mode 1 prepares the reminder dialog's binding before
                // show.
                fragment.reminderDialog.apply {
                    TransferFragmentCallback(fragment, 1)
                        .invoke(fragment.reminderDialog.binding)
                    show()
                }
            }

            8 -> {
                // The destination picker opens only once a source account has been chosen. payeeId
                // is sent as the preselected accountId, and the source is sent as fromAccountId
                // with isToAccount true.
                if (fragment.accountSelected) {
                    fragment.findNavController().navigate(
                        R.id.action_global_selectAccountFragment, bundleOf(
                            "accountId" to fragment.viewModel.transferRequest?.payeeId,
                            "fromAccountId" to fragment.viewModel.transferRequest?.accountId,
                            "isToAccount" to true,
                            "directionType" to "Transfer"
                        )
                    )
                }
            }

            9 -> {
                // A category can be chosen only while the source account fixes none and a
                // destination is set. Otherwise the click does nothing.
                if (fragment.viewModel.isTransferCategorySelectable) {
                    if (!fragment.viewModel.transferRequest?.payeeId.isNullOrEmpty()) {
                        // Edit mode is sent even when categoryId is null, whereas the income
                        // screen sends an empty bundle in that case.
                        fragment.findNavController().navigate(
                            R.id.action_global_editCategoryFragment, bundleOf(
                                "isTransfer" to true, "isEditMode" to true,
                                "categoryId" to fragment.viewModel.transferRequest?.categoryId,
                                "directionType" to "Transfer",
                                "amountToShowInCategory" to "AVAILABLE"
                            )
                        )
                    }
                }
            }

            10 -> {
                // The chosen date reaches TransferFragmentCallback mode 0 through DateSetListener
                // with code 3.
                val dateCallback = TransferFragmentCallback(fragment, 0)
                val calendar = Calendar.getInstance()
                fragment.binding
                    .apply {
                        // The date is read from dateLabel. If the text does not parse, the
                        // picker opens on today.
                        dateLabel.textOf().parseDate(
                            ApplicationData.dateFormat
                        )?.let { calendar.time = it }
                    }
                DatePickerDialog(
                    fragment.attachedContext, R.style.myDatePicker,
                    DateSetListener(calendar, dateCallback, 3),
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                    .also {
                        // The latest pickable moment is the start of today for an edited repeating
                        // transaction, and otherwise the end of currentDate.
                        if (fragment.viewModel.editingTransaction?.isRepeat.isTrueSafe()) {
                            it.datePicker.maxDate = DateTool.atStartOfDay(Date()).time
                        } else {
                            it.datePicker.maxDate = DateTool.atEndOfDay(fragment.currentDate()).time
                        }
                    }
                    .show()
            }

            else -> {
                // Code 11 and above, or any negative code, only hides the keyboard from
                // descriptionInput.
                fragment.binding
                    .descriptionInput
                    .hideKeyboard()
            }
        }
    }
}
