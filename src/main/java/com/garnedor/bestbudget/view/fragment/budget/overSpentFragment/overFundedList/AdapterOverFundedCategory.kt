/*
 * Binds a list of over-funded categories into RecyclerView rows, one row per list entry, each
 * showing the category name and its leftover amount. Tapping a row passes that row's category to
 * the callback given at construction.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.OverFundedCategories
import com.garnedor.bestbudget.databinding.RowItemOverfundedCategoriesBinding
import com.garnedor.bestbudget.utils.extensions.formatMoney

class AdapterOverFundedCategory(
    val categories: ArrayList<OverFundedCategories>,
    val onClick: OverFundedGroupsCallback,
) : RecyclerView.Adapter<AdapterOverFundedCategory.ViewHolder>() {
    override fun getItemCount(): Int = categories.size

    /**
     * The category is read fresh on each bind, and the click listener set here replaces any
     * earlier one, so a recycled holder never reports the category it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        val binding = holder.binding
        val curr = category.leftOver
        val context = holder.itemView.context
        // The leftover is formatted with the row's context and the overfunded colour resource
        // passed as colorRes.
        binding.tvLeftOver.text = curr.formatMoney(context, colorRes = R.color.overfunded_amount)
        binding.tvCategoryName.text = category.categoryName

        holder.itemView.setOnClickListener {
            onClick(category)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = RowItemOverfundedCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowItemOverfundedCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
