package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.AmountToShow
import com.garnedor.bestbudget.utils.dateUtils.DateTool
import com.garnedor.bestbudget.utils.extensions.getBaseDate
import com.garnedor.bestbudget.utils.extensions.hideKeyboard
import com.garnedor.bestbudget.utils.extensions.makeLinkStyle
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.textOf
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.DateSetListener
import java.util.Calendar
import java.util.Date

/**
 * Dispatches clicks on the expense form by an integer actionType fixed at construction, so each
 * listener instance does one job. Depending on the code, it navigates to the payee, category or
 * account picker, opens the recurring bottom sheet, a date picker, the reminder dialog or a delete
 * confirmation, closes the reminder dialog, or hides the keyboard. Picker screens get the expense
 * request's current ids in a Bundle. Other callbacks wired here, ExpenseUiCallback and
 * RecurringSheetCallback, receive the fragment.
 */
class TransactionClickListener(
    private val fragment: ExpenseFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(actionType) {
            3 -> {
                fragment.findNavController().navigate(
                    R.id.action_addExpenseFragment_to_payeesFragment,
                    Bundle().apply {
                        // These keys tell the payee screen which form opened it and which payee is
                        // current. payeesID is null when the request or its payeeId is null.
                        putBoolean("isReturnsPayee", true)
                        putString("fragmentName", "Expense")
                        putString("payeesID", fragment.viewModel.expenseRequest?.payeeId)
                        putString("transactionFragmentName", "ExpenseFragment")
                    }
                )
            }
            0 -> {
                BottomSheet.create(fragment.attachedContext, true, RecurringSheetInflater).apply {
                    // The sheet is created and shown before RecurringSheetCallback is bound to it,
                    // and the callback gets the sheet itself.
                    create()
                    show()
                    withBinding(RecurringSheetCallback(fragment, this))
                }
            }
            10 -> {
                // ExpenseUiCallback in mode 1 receives the picked date through DateSetListener,
                // which also holds this calendar.
                val dateSetListener = ExpenseUiCallback(fragment, 1)
                val calendar = Calendar.getInstance()
                // The picker starts on the date shown in dateText, parsed with the app's date
                // format; when parsing yields null it starts on today.
                parseDate(fragment.binding.dateText.textOf(), ApplicationData.getDateFormat())?.let { calendar.time = it }
                val year = calendar[Calendar.YEAR]
                // Calendar months are zero-based, as DatePickerDialog expects, so 5 March gives
                // month 2.
                val month = calendar[Calendar.MONTH]
                val dayOfMonth = calendar[Calendar.DATE]
                val datePickerDialog = DatePickerDialog(fragment.attachedContext, R.style.DialNumberPickerTheme, DateSetListener(calendar, dateSetListener, 1),
                    year, month, dayOfMonth)
                // Repeating transactions may not be dated later than today
                if (fragment.viewModel.editingTransaction?.isRepeat.orFalse()) {
                    datePickerDialog.datePicker.maxDate = DateTool.startOfDay(Date()).time
                } else {
                    // Otherwise the limit is the end of the fragment's base date, so every moment
                    // of that day stays selectable.
                    datePickerDialog.datePicker.maxDate = DateTool.endOfDay(fragment.getBaseDate()).time
                }
                datePickerDialog.show()
            }
            2 -> {
                fragment.reminderDialog.apply {
                    // ExpenseUiCallback in mode 2 is applied to the dialog's binding before the
                    // dialog is shown.
                    ExpenseUiCallback(fragment, 2).invoke(binding)
                }.show()
            }
            4 -> {
                // Actions 4, 6, 7 and 8 all only dismiss the reminder dialog.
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
            5 -> {
                // When the expense category is not selectable, the click does nothing.
                if (fragment.viewModel.isExpenseCategorySelectable)
                    fragment.findNavController().navigate(R.id.action_addExpenseFragment_to_categorySelection,
                        Bundle().apply {
                            // Without a categoryId the Bundle stays empty, so the picker opens
                            // with none of these arguments.
                            fragment.viewModel.expenseRequest?.categoryId?.let { categoryId ->
                                putBoolean("isEditMode", true)
                                putString("categoryId", categoryId)
                                putString("directionType", "Outflow")
                                putString("amountToShowInCategory", AmountToShow.AVAILABLE.name)
                            }
                        }
                    )
            }
            1 -> {
                val dialog = CustomDialog.create(fragment.attachedContext, DeleteDialogInflater)
                dialog.binding.apply {
                    // The second button, styled in error500, runs DialogActionListener action 0
                    // for this fragment, while the first button gets DialogDismissListener.
                    secondButton.setTextColor(fragment.attachedContext.getColor(R.color.error500))
                    secondButton.text = fragment.getString(R.string.no_modify)
                    titleText.text = fragment.getString(R.string.sure_of_this_transaction)
                    extraText.apply { text = fragment.getString(R.string.all_on_transactions_modify_delete) }.makeLinkStyle()
                    firstButton.setOnClickListener(
                        DialogDismissListener(dialog, 0)
                    )
                    secondButton.setOnClickListener(
                        DialogActionListener(dialog, fragment, 0)
                    )
                }
                dialog.show()
            }
            9 -> {
                fragment.findNavController().navigate(
                    R.id.action_addExpenseFragment_to_accountSelection,
                    Bundle().apply {
                        // accountId is null when there is no request or it has no account.
                        // directionType is Outflow, as for the category picker.
                        putString("accountId", fragment.viewModel.expenseRequest?.accountId)
                        putString("directionType", "Outflow")
                    }
                )
            }
            else -> {
                // Any actionType not listed above only hides the keyboard, using memoInput as the
                // view.
                hideKeyboard(fragment.binding.memoInput)
            }
        }
    }
}
