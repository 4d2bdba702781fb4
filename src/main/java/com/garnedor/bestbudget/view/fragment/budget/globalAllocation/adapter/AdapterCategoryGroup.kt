/*
 * Shows allocation statistics grouped by category group. Each group row gets its name and a
 * formatted total. It also gets its own nested list, filled by an AdapterCategory over that
 * group's categories. The two adapters together form a two-level, read-only summary.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.AllocationStats
import com.garnedor.bestbudget.databinding.RowItemCategoryGroupAllocationBinding
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.parseAmount

class AdapterCategoryGroup(private val list: List<AllocationStats>) : RecyclerView.Adapter<AdapterCategoryGroup.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val item = list[position]
            titleText.text = item.categoryGroupName
            amountText.text = item.amount.parseAmount().formatAmount(root.context)
            // A new child adapter is built on every bind, so a recycled row never keeps the
            // previous group's categories. item.categories must be the ArrayList that
            // AdapterCategory's constructor takes.
            itemsList.adapter = AdapterCategory(item.categories)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemCategoryGroupAllocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowItemCategoryGroupAllocationBinding) : RecyclerView.ViewHolder(binding.root)
}
