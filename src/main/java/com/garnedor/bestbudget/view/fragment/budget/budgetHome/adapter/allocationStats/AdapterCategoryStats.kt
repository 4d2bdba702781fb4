/*
 * Lists the categories of one allocation-stats group, each row showing the category name and its
 * amount parsed with parseAmount and formatted as currency. AdapterCategoryGroupStats creates one
 * instance per bound group row and hands it that group's categories; the adapter only reads that
 * list and holds no other state.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.adapter.allocationStats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryRes
import com.garnedor.bestbudget.databinding.RowItemSearchCategoryBinding
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.parseAmount

class AdapterCategoryStats(private val categories: ArrayList<CategoryRes>) : RecyclerView.Adapter<AdapterCategoryStats.ViewHolder>() {
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = categories[position]
        val bindings = holder.binding
        bindings.titleText.text = item.categoryName
        val amount = parseAmount(item.amount)

        // The colour argument is a color resource id
        bindings.subtitleText.text = amount.formatCurrency(
            holder.itemView.context,
            textColor = R.color.allocation_stats_amount
        )
        // The row layout has a checkbox that this list never uses, so it is hidden on every bind
        // and recycled rows never show it.
        bindings.checkBox.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowItemSearchCategoryBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowItemSearchCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
