/*
 * Two-level list: each row is one TransactionsResult day showing its formatted date and short
 * weekday, with a nested list of that day's transactions drawn by AdapterTransaction. The flags
 * and both callbacks are passed unchanged to every nested adapter, so check and click events from
 * any day reach the same handlers.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.model.response.TransactionsResult
import com.garnedor.bestbudget.databinding.RowItemTransactionsDayBinding
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.toDate
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionType

class AdapterTransactionResult(
    var results:ArrayList<TransactionsResult>,
    private val highlighted: Boolean,
    private val transactionType: TransactionType,
    private val editMode: Boolean,
    private val onChecked:(Transactions,Boolean)->Unit,
    private val onTransactionClick:(Transactions)->Unit,
):RecyclerView.Adapter<AdapterTransactionResult.ViewHolder>()
{
	/**
	 * One pool is handed to every nested list in onCreateViewHolder, so transaction row views can
	 * be reused across days.
	 */
	val recycledViewPool = RecyclerView.RecycledViewPool()
	inner class ViewHolder(val binding:RowItemTransactionsDayBinding):RecyclerView.ViewHolder(binding.root)
	
	override fun getItemCount(): Int {
		return results.size
	}
	
	override fun onBindViewHolder(
		holder: ViewHolder,
		position: Int
	) {
		val item = results[position]
		// A null date leaves both date and weekday text as null, which TextView shows as empty.
		val date = item.date?.toDate("yyyy-MM-dd")
		holder.binding.run {
			tvDate.text = date?.let { formatDate(ApplicationData.getDateFormat(), it) }
			tvDay.text = date?.let { formatDate("EEE", it) }
			// A new nested adapter is created on each bind, so a recycled day row always lists
			// this day's transactions.
			rvTransactions.adapter = AdapterTransaction(item.transactions,
				highlighted,transactionType,editMode,onChecked,onTransactionClick)
			// The background is set in both cases, so a recycled row never keeps another adapter's
			// colour.
			val color = if(highlighted)
				holder.itemView.context.getColor(R.color.dashboard_item_background)
			else
				holder.itemView.context.getColor(R.color.def_background_color)
			rowBackground.setBackgroundColor(color)
		}
	}
	
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		val holder = ViewHolder(
			RowItemTransactionsDayBinding
				.inflate(LayoutInflater.from(parent.context),parent,false)
		)
		holder.binding.rvTransactions.setRecycledViewPool(recycledViewPool)
		return holder
	}
}
