/*
 * Shows one row per allocation-stats group: the group name, its amount parsed with parseAmount and
 * formatted as currency, and a nested list of that group's categories. Each bind builds a fresh
 * AdapterCategoryStats over the row's own categories, so the two adapters form a two-level list
 * fed from a single List<AllocationStats>.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.adapter.allocationStats

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.AllocationStats
import com.garnedor.bestbudget.databinding.RowItemCategoryGroupAllocationBinding
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.parseAmount

class AdapterCategoryGroupStats(private val items: List<AllocationStats>) : RecyclerView.Adapter<AdapterCategoryGroupStats.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val bindings = holder.binding
        bindings.titleText.text = item.categoryGroupName
        val amount = parseAmount(item.amount)

        // The colour argument is a color resource id
        bindings.amountText.text =
            amount.formatCurrency(
                holder.itemView.context,
                textColor = R.color.allocation_stats_amount
            )
        // A new nested adapter is made on every bind, so a recycled row never keeps the previous
        // group's categories.
        val adapter = AdapterCategoryStats(item.categories)
        bindings.itemsList.adapter = adapter
        // Resets the amount to the default normal typeface on each bind, so a recycled row never
        // keeps another style.
        bindings.amountText.setTypeface(null, Typeface.NORMAL)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowItemCategoryGroupAllocationBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowItemCategoryGroupAllocationBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}
