/*
 * Applies the date picked in a DatePickerDialog to a shared Calendar and passes the resulting Date
 * to a callback. The Calendar is changed in place, so the caller that supplied it sees the new
 * year, month and day, while its time-of-day fields keep their earlier values. The type code only
 * decides how the callback is cast before it is invoked; every branch sets the same fields.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseUiCallback
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFunctionHandler
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragmentCallback
import java.util.Calendar
import java.util.Date

@Suppress("UNCHECKED_CAST")
class DateSetListener(private val calendar: Calendar,
                      private val callback: (Date) ->Unit,
                      private val type: Int
):DatePickerDialog.OnDateSetListener{
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Type 0 invokes the lambda as given, while 1, 2 and any other value first cast it to
        // ExpenseUiCallback, IncomeFunctionHandler or TransferFragmentCallback, and that cast
        // throws ClassCastException if the callback is not of that type.
        when(type){
            0->{
                calendar.set(year, month, dayOfMonth)
                callback.invoke(calendar.time)
            }
            1->{
                calendar.set(year, month, dayOfMonth)
                (callback as ExpenseUiCallback).invoke(calendar.time)
            }
            2->{
                calendar.set(year, month, dayOfMonth)
                (callback as IncomeFunctionHandler).invoke(calendar.time)
            }
            else->{
                calendar.set(year, month, dayOfMonth)
                (callback as TransferFragmentCallback).invoke(calendar.time)
            }

        }
    }
}
