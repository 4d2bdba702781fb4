/*
 * Shows each category group as a row that holds its own nested list of categories. That list uses
 * AdapterManageCategory with the same callback, so taps at both levels reach one
 * CategoryOptionCallback. The groupVisible flag is shared by all rows: a long press on a row, its
 * title or its expand icon flips it and rebinds every row, so all nested lists show or hide
 * together. A tap on the title asks to edit the group, a tap on the expand icon asks for a new
 * category in it, and a tap on the option icon reports "CategoryGroup" with a null amount.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.RowItemManageCategoryGroupBinding

class AdapterManageCategoryGroup(val dataSet: List<CategoryGroup>,
                                 val categoryOptionCallback: CategoryOptionCallback) : RecyclerView.Adapter<AdapterManageCategoryGroup.ViewHolder>() {

    /**
     * Starts true, so the nested lists are shown on the first bind.
     */
    @JvmField
    var groupVisible: Boolean = true

    inner class ViewHolder(val binding: RowItemManageCategoryGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        with(viewHolder) {
            val group = dataSet[position]

            binding.apply {
                // This is read on every bind, so after a toggle, notifyDataSetChanged applies the
                // new visibility to every row, not just the pressed one.
                childList.visibility = if (groupVisible) View.VISIBLE else View.GONE

                titleInput.apply {
                    isFocusable = false
                    setOnClickListener {
                        categoryOptionCallback.onAction(CategoryOrGroupAction.EditCategoryGroup(group.categoryGroupId))
                    }
                    setText(group.categoryGroupName)
                }

                // A new child adapter is built on each bind, so a recycled row always shows the
                // categories of the group now at this position.
                val adapter = AdapterManageCategory(group.categories, categoryOptionCallback)

                childList.adapter = adapter

                // A short tap here requests NewCategory for this group, while showing or hiding
                // the lists happens only through the long-press listeners.
                expandIcon.setOnClickListener {
                    categoryOptionCallback.onAction(CategoryOrGroupAction.NewCategory(group.categoryGroupId))
                }
                iconView.setOnClickListener {
                    categoryOptionCallback.onOptionSelected(it, group.categoryGroupId.orEmpty(), group.categoryGroupName.orEmpty(),
                            "CategoryGroup", null)
                }
                // A long press shows or hides the category lists of all groups
                expandIcon.setOnLongClickListener {
                    groupVisible = !groupVisible
                    notifyDataSetChanged()
                    // Returning true consumes the long press, so the short-tap listener on the
                    // same view does not also run.
                    true
                }
                titleInput.setOnLongClickListener {
                    groupVisible = !groupVisible
                    notifyDataSetChanged()
                    true
                }
                // A long press on the row itself also toggles every list.
                viewHolder.itemView.setOnLongClickListener {
                    groupVisible = !groupVisible
                    notifyDataSetChanged()
                    true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(RowItemManageCategoryGroupBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.row_item_manage_category_group, parent,
                            false
                    )
            ))
}
