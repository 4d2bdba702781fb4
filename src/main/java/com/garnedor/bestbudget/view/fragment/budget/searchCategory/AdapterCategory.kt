/*
 * Renders one category row showing its name, its available amount formatted for the row's context,
 * and a check box visible only when the category is selected; tapping the row hands that category
 * to the supplied listener.
 */
package com.garnedor.bestbudget.view.fragment.budget.searchCategory

import android.view.View


import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.databinding.RowItemSearchCategoryBinding
import com.garnedor.bestbudget.utils.extensions.formatAmount

class AdapterCategory(
    list: ArrayList<CategoryData>,
    val selectionListener: (CategoryData) -> Unit
) : BaseAdapter<RowItemSearchCategoryBinding, CategoryData>(
    { inflater -> RowItemSearchCategoryBinding.inflate(inflater, null) },
    list,
) {
    // Runs for every bind, so visibility and text are set in both branches to overwrite whatever a
    // recycled row showed before.
    override fun bindItem(
        holder: BaseViewHolder,
        item: CategoryData,
        position: Int
    ) {
        val binding = holder.binding as RowItemSearchCategoryBinding
        with(binding) {
            titleText.text = item.categoryName
            checkBox.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            subtitleText.text = item.amountAvailable.formatAmount(holder.itemView.context)
        }
        // The listener is replaced on each bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            selectionListener.invoke(item)
        }
    }
}
