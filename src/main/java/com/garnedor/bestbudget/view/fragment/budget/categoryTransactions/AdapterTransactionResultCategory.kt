/*
 * Shows one row per day: each TransactionsResult's date is parsed from "yyyy-MM-dd" into a weekday
 * header and a date in the app's format, and the row holds a nested list of that day's
 * transactions. The inner list gets the same callback and onClick, so checkbox and tap events from
 * inner rows reach whoever created this adapter.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.model.response.TransactionsResult
import com.garnedor.bestbudget.databinding.RowItemTransactionsDayBinding
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.parseDate

class AdapterTransactionResultCategory(
    list: List<TransactionsResult>,
    val callback: (BaseAdapter<*, *>.BaseViewHolder, Transactions) -> Unit,
    val onClick: (Transactions) -> Unit,
) : RecyclerView.Adapter<AdapterTransactionResultCategory.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must trigger a refresh
     * before the new days appear.
     */
    var transactionResults: List<TransactionsResult> = list

    override fun getItemCount(): Int {
        return transactionResults.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowItemTransactionsDayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val transactionsResult = transactionResults[position]

        // Day header: weekday name and the date in the app's configured format
        val parsedDate = transactionsResult.date?.parseDate("yyyy-MM-dd")
        // A null date makes parsedDate null, so both header texts are set to null and the row
        // shows no date.
        binding.countText.text = parsedDate?.let { formatDate("EEE", it) }
        binding.amountText.text = parsedDate?.let { formatDate(ApplicationData.getDateFormat(), it) }

        // A new inner adapter is built on every bind, so a recycled day row never shows the
        // previous day's transactions; checkbox state survives because the inner adapter writes it
        // onto the Transactions objects themselves.
        val adapterTransactions =
            AdapterTransactionsCategory(transactionsResult.transactions, callback, onClick)
        binding.list.adapter = adapterTransactions

        binding.layout.setBackgroundColor(holder.itemView.context.getColor(R.color.bg_1))
    }

    inner class ViewHolder(val binding: RowItemTransactionsDayBinding) :
        RecyclerView.ViewHolder(binding.root)
}
