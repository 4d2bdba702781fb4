/*
 * Binds one TransactionsResult per row as a day header (weekday and date) above a nested list of
 * that day's transactions, shown through AdapterTransactionDashboard.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.upcoming

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.core.ui.components.UiLambda
import com.garnedor.bestbudget.data.model.response.TransactionsResult
import com.garnedor.bestbudget.databinding.RowItemTransactionsDayDashboardBinding
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.parseDate
import java.util.ArrayList
import java.util.Date

class AdapterTransactionsDay(
    list: ArrayList<TransactionsResult>,
    val listener: UpcomingDashboardHandler
) : BaseAdapter<RowItemTransactionsDayDashboardBinding, TransactionsResult>(RowItemTransactionsDayDashboardBinding::inflate,(list)) {

    override fun bindItem(itemView: BaseViewHolder, item: TransactionsResult, position: Int) {
        // The date is parsed with the fixed pattern yyyy-MM-dd. A null item.date gives a null
        // date, and both header texts are then set to null.
        val date: Date? = (item.date)?.parseDate("yyyy-MM-dd")
        (itemView.binding as RowItemTransactionsDayDashboardBinding).apply {
            dayWeekdayText.text = date?.let { formatDate("EEE", it) }
            // The weekday uses the fixed pattern EEE, but this line uses whatever pattern
            // ApplicationData.getDateFormat() returns at bind time.
            dayDateText.text = date?.let { formatDate(ApplicationData.getDateFormat(), it) }
            // A new inner adapter is built on each bind, so the nested list always matches the day
            // shown in a recycled row.
            dayTransactionList.setAdapter(AdapterTransactionDashboard(item.transactions , UiLambda(this@AdapterTransactionsDay, 18)))
        }
    }
}
