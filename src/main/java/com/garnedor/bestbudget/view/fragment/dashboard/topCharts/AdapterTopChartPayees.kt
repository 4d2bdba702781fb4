/*
 * Shows each top payee as a row with a payee-coloured progress bar, the payee name and the
 * formatted amount, all scaled against one shared maximum. It binds the same row layout as the
 * category adapter and passes taps to the click handler, along with the item and its bound
 * position.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.topCharts

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.TopSpentPayees
import com.garnedor.bestbudget.databinding.RowItemBarRowBinding
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.toSafeInt
import kotlin.math.roundToInt

class AdapterTopChartPayees(
    val items: ArrayList<TopSpentPayees>, var maxAmount: Double,
    val clickListener: TopChartsBarClickHandler) :
    RecyclerView.Adapter<AdapterTopChartPayees.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            val item = items[position]
            val progress = item.amountSpent?.roundToInt().toSafeInt()
            binding.apply {
                // Both sides are rounded. A maxAmount of 500.5 becomes 501, because roundToInt
                // rounds halves up, and an amountSpent of 250.2 becomes 250, which fills about
                // half the bar.
                progressBar.max = maxAmount.roundToInt()
                progressBar.setProgress(progress,true)
                // The tint colour is read from the row's own context on every bind.
                progressBar.progressTintList = ColorStateList.valueOf(this.root.context.getColor(R.color.payee_bar))
                valueText.text = item.payeeName
                labelText.text = item.amountSpent.formatCurrency(null)
                itemView.setOnClickListener { clickListener.invoke(item, position) }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowItemBarRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    inner class ViewHolder(val binding: RowItemBarRowBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
