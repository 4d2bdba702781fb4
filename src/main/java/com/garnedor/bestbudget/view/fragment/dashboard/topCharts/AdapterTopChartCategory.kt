/*
 * Shows each top spending category as a row with a progress bar and the category name, scaled
 * against one shared maximum. Each bound row reports taps to the click handler, passing the item
 * and its position.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.topCharts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.TopSpentCategories
import com.garnedor.bestbudget.databinding.RowItemBarRowBinding
import com.garnedor.bestbudget.utils.extensions.toSafeInt
import kotlin.math.roundToInt

class AdapterTopChartCategory(
    val items: ArrayList<TopSpentCategories>, var maxAmount: Double,
    val clickListener: TopChartsBarClickHandler) :
    RecyclerView.Adapter<AdapterTopChartCategory.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            val item = items[position]
            // Both amounts are rounded to Int. With maxAmount 1200.4 and amountSpent 300.6, the
            // bar gets max 1200 and progress 301, so it is about a quarter full.
            val progress = item.amountSpent?.roundToInt().toSafeInt()
            binding.apply {
                progressBar.max = maxAmount.roundToInt()
                // The true flag animates the change to the new progress.
                progressBar.setProgress(progress,true)
                valueText.text = item.categoryName
                itemView.setOnClickListener { clickListener.invoke(item, position) }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowItemBarRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    inner class ViewHolder(val binding: RowItemBarRowBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
