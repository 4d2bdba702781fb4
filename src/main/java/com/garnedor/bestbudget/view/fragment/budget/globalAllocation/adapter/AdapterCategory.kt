/*
 * Shows a flat, read-only list of categories, one row per entry, with the category name and its
 * amount. Each amount is parsed and then re-formatted for the row's context. It reuses the
 * search-category row layout with its checkbox hidden, and it sets no click handling.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.CategoryRes
import com.garnedor.bestbudget.databinding.RowItemSearchCategoryBinding
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.parseAmount

/**
 * The list is read directly at bind time, so later changes to it appear only after a notify call
 * on this adapter.
 */
class AdapterCategory(private val list: ArrayList<CategoryRes>) : RecyclerView.Adapter<AdapterCategory.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val item = list[position]
            titleText.text = item.categoryName
            // The amount is parsed first and then formatted with the row's context, so display
            // formatting follows that context rather than the raw string.
            subtitleText.text = item.amount.parseAmount().formatAmount(root.context)
            // isGone hides the shared layout's checkbox and removes its space, since rows here
            // cannot be selected.
            checkBox.isGone = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemSearchCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowItemSearchCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
