/*
 * Routes a RecyclerView row click to the callback of one of five adapters, chosen by the integer
 * kind given at construction. Each branch casts the held adapter and item to its pair of types and
 * invokes that adapter's listener. Kinds 1 to 3 only forward the item and position. Kind 0 and the
 * fallback branch first update selection flags on the adapter's items and notify the RecyclerView,
 * so the listener runs after the list is already reselected.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.garnedor.bestbudget.data.model.FilterItem
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.data.model.response.CategoryGroupReport
import com.garnedor.bestbudget.data.model.response.CategoryGroupsAllocations
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.AdapterGroupAllocations
import com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AdapterCategory
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.adapters.AdapterCategoryGroupReport
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.AdapterFilter

/**
 * kind fixes which adapter and item types are expected. A mismatch throws ClassCastException
 * in the casts below.
 */
class AdapterItemClickListener(private val adapter:RecyclerView.Adapter<*>, private val item:Any, private val position:Int, private val kind:Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapterCategoryGroup = adapter as AdapterCategoryGroup
                val categoryGroup = item as CategoryGroup
                // Clearing every row before toggling keeps a single selection. Clicking the already
                // selected row sets it false, then toggles it back to true, so it stays selected.
                adapterCategoryGroup.categoryGroups.forEach { it.isSelected = false }
                categoryGroup.isSelected = !categoryGroup.isSelected
                // lastClickedPosition is read through the class name, not an instance, so it is
                // shared by every AdapterCategoryGroup.
                AdapterCategoryGroup.lastClickedPosition = position
                // A full refresh is used because any row may have just been deselected.
                adapterCategoryGroup.notifyDataSetChanged()
                // Unlike the other kinds, this listener receives only the group, never the
                // position.
                adapterCategoryGroup.listener.invoke(categoryGroup)
            }
            1 -> {
                val adapterGroupAllocations = adapter as AdapterGroupAllocations
                val categoryGroup = item as CategoryGroupsAllocations
                adapterGroupAllocations.listener.invoke(categoryGroup, position)
            }
            2 -> {
                val adapterCategory = adapter as AdapterCategory
                val category = item as CategoryData
                adapterCategory.clickListener.invoke(category, position)
            }
            3 -> {
                val adapterCategoryGroupReport = adapter as AdapterCategoryGroupReport
                val categoryGroupReport = item as CategoryGroupReport
                adapterCategoryGroupReport.listener.invoke(categoryGroupReport, position)
            }
            else -> {
                val adapterFilter = adapter as AdapterFilter
                val type = item as FilterItem
                // The index to select comes from the RadioButton's tag, not the constructor
                // position. A null view, a view that is not a RadioButton, or a tag that is not an
                // Int makes the cast throw.
                val clickedPosition = (view as RadioButton).tag as Int
                // Only the old and new rows are refreshed. With selectedPosition 2 and tag 5, item
                // 2 is cleared and row 2 redrawn, then item 5 is set, selectedPosition becomes 5,
                // and row 5 is redrawn. selectedPosition must already be a valid index into items.
                val oldItem =  adapterFilter.items[adapterFilter.selectedPosition]
                oldItem.isSelected = false
                adapterFilter.notifyItemChanged(adapterFilter.selectedPosition)
                val newItem = adapterFilter.items[clickedPosition]
                newItem.isSelected = true
                adapterFilter.selectedPosition = clickedPosition
                adapterFilter.notifyItemChanged(clickedPosition)
                // The listener gets the item and position held by this instance, not the tag
                // index.
                adapterFilter.listener.invoke(type, position)
            }
        }
    }
}
