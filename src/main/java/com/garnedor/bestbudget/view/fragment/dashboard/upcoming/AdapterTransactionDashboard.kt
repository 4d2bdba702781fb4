/*
 * Fills each dashboard row from one Transactions item (payee, category, formatted amount and
 * repeat frequency text) and passes the tapped item to the listener given to the constructor.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.upcoming

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.databinding.RowItemTransactionsDashboardBinding
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import java.util.ArrayList

class AdapterTransactionDashboard(
    dataList: ArrayList<Transactions>,
    val itemListener: (Any?) -> Any?
) : BaseAdapter<RowItemTransactionsDashboardBinding, Transactions>(RowItemTransactionsDashboardBinding::inflate,(dataList)) {

    override fun bindItem(itemView: BaseViewHolder, item: Transactions, position: Int) {
        (itemView.binding as RowItemTransactionsDashboardBinding).apply {
            upcomingPayeeText.text = item.payee
            upcomingCategoryText.text = item.category
            // formatCurrency receives both a red and a green colour resource, so the choice of
            // colour for the amount is made inside that extension, not here.
            upcomingAmountText.text = item.amount.formatCurrency(itemView.itemView.context, R.color.md_red_600, R.color.md_green_600)
            upcomingRepeatText.text = itemView.itemView.context.getString(
                R.string.repeat_frequency_format,
                item.repeatFrequency
            )

            // The click listener is set again on every bind, so a recycled row always reports the
            // item it currently shows.
            itemView.itemView.setOnClickListener {
                itemListener.invoke(item)
            }
        }
    }
}
