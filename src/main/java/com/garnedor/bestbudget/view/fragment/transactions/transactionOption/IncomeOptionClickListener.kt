/*
 * Routes each click on the income screen to one action, chosen by the integer actionType fixed
 * when the listener is built. onClick holds a single when over that code. Depending on the code it
 * opens the recurring bottom sheet, builds a delete confirmation, or navigates to payee, category
 * or account selection with values from viewModel.incomeRequest. Other codes dismiss the reminder
 * or available-to-budget dialog and create the transaction, open a date picker, or hide the
 * keyboard. The listener keeps no state of its own beyond its two constructor values; everything
 * is read from or written to the fragment and its viewModel.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.app.DatePickerDialog
import android.os.Bundle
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

/**
 * Codes 0 to 12 have their own branches; any other value, including negatives, falls to the else
 * branch at the end.
 */
class IncomeOptionClickListener(
    val fragment: IncomeFragment,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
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
                // withBinding is called only after the sheet has been created and shown, and hands
                // IncomeRecurringSheetHandler mode 0 the sheet and fragment.
                sheet.withBinding(IncomeRecurringSheetHandler(sheet, fragment, 0))
            }
            1 -> {
                val deleteDialog =
                    CustomDialog.create(
                        fragment.attachedContext,
                        DeleteDialogInflater
                    )
                deleteDialog.binding.apply {
                    // The second button is styled red and labelled as delete. The first button
                    // only dismisses, through DialogDismissListener code 2, while the second
                    // passes the dialog to IncomeDialogClickListener mode 0.
                    secondButton.setTextColor(fragment.attachedContext.getColor(R.color.color_text_red))
                    secondButton.text = fragment.getString(R.string.app_delete)
                    titleText.text = fragment.getString(R.string.delete_this_transaction)
                    extraText.text = fragment.getString(R.string.undo_msg)
                    firstButton.setOnClickListener(DialogDismissListener(deleteDialog, 2))
                    secondButton.setOnClickListener(
                        IncomeDialogClickListener(
                            deleteDialog,
                            fragment,
                            0
                        )
                    )
                }
                deleteDialog.show()

            }

            2 -> {
                // isReturnsPayee and the name strings are fixed values. payeesID is null when
                // incomeRequest or its payeeId is null.
                val payeeBundle = Bundle().apply {
                    putBoolean("isReturnsPayee", true)
                    putString("fragmentName", "Income")
                    putString("payeesID", fragment.viewModel.incomeRequest?.payeeId)
                    putString("transactionFragmentName", "IncomeFragment")
                }
                fragment.findNavController()
                    .navigate(R.id.action_global_selectPayeeFragment, payeeBundle)
            }

            3 -> {
                //select category
                if (fragment.viewModel.isIncomeCategorySelectable) {
                    // If incomeRequest or its categoryId is null, the let is skipped and the
                    // bundle stays empty, so the edit-category screen opens with no extras.
                    // Otherwise it opens in edit mode for that category with direction Inflow.
                    val bundle = Bundle().apply {
                        fragment.viewModel.incomeRequest?.categoryId?.let {
                            putBoolean("isEditMode", true)
                            putString("categoryId", it)
                            putString("directionType", "Inflow")
                            putString("amountToShowInCategory", "AVAILABLE")
                        }
                    }
                    fragment.findNavController()
                        .navigate(R.id.action_global_editCategoryFragment, bundle)
                }
            }

            4 -> {
                // accountId may be null here and is passed as is, alongside direction Inflow.
                fragment.findNavController().navigate(
                    R.id.action_global_selectAccountFragment,

                    bundleOf(
                        "accountId" to fragment.viewModel.incomeRequest?.accountId,
                        "directionType" to "Inflow",
                    )
                )
            }

            // Codes 5, 6, 7 and 8 all perform the same single dismissal.
            5 -> {
                //reminder dialog dismiss
                fragment.reminderDialog.dismiss()
            }

            6 -> {
                fragment.reminderDialog.dismiss()
            }

            7 -> {
                fragment.reminderDialog.dismiss()
            }

            8 -> {
                fragment.reminderDialog.dismiss()
            }

            9 -> {
                // The dialog is always dismissed. The transaction is created only when
                // incomeRequest is non-null, using availableToSpendCategoryId and supplier
                // code 8.
                fragment.availToBudgetDialog.dismiss()
                fragment.viewModel.incomeRequest?.let {
                    it.categoryId = fragment.viewModel.availableToSpendCategoryId
                    fragment.viewModel.createTransaction(it, null, IncomeFragmentSupplier(fragment, 8))
                }
            }

            10 -> {
                // The picked date reaches IncomeFunctionHandler mode 2 through DateSetListener,
                // which also gets the shared calendar and code 2.
                val dateCallback = IncomeFunctionHandler(fragment, 2)
                val calendar = Calendar.getInstance()
                fragment.binding
                    .apply {
                        // If tvSelectDate parses with ApplicationData.dateFormat, the picker opens
                        // on that day; if not, calendar keeps the time from getInstance.
                        tvSelectDate.textOf().parseDate(ApplicationData.dateFormat)
                            ?.let { calendar.time = it }
                    }
                DatePickerDialog(
                    fragment.attachedContext, R.style.myDatePicker,
                    DateSetListener(calendar, dateCallback, 2),
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                    .also {
                        // For an edited repeating transaction the latest pickable moment is the
                        // start of today. Otherwise it is the end of the fragment's currentDate.
                        if (fragment.viewModel.editingTransaction?.isRepeat.isTrueSafe()) {
                            it.datePicker.maxDate = DateTool.atStartOfDay(Date()).time
                        } else {
                            it.datePicker.maxDate = DateTool.atEndOfDay(fragment.currentDate()).time
                        }
                    }
                    .show()
            }

            11 -> {
                // Unlike code 9, the category is kept and categoryVerified is set before creating,
                // with supplier code 7. When incomeRequest is null, only the dialog closes.
                fragment.availToBudgetDialog.dismiss()
                fragment.viewModel.incomeRequest?.let {
                    it.categoryVerified = true
                    fragment.viewModel.createTransaction(it, null, IncomeFragmentSupplier(fragment, 7))
                }
            }

            12 -> {
                // The keyboard is hidden from the memo field.
                fragment.binding.etMemo.hideKeyboard()
            }

            else -> {
                // IncomeFunctionHandler mode 1 fills the reminder dialog's binding before show, so
                // the dialog appears already set up.
                fragment.reminderDialog.apply {
                    IncomeFunctionHandler(fragment, 1)
                        .invoke(this.binding)
                    show()
                }

            }

        }
    }
}
