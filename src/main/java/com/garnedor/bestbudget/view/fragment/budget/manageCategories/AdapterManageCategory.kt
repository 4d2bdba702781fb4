/*
 * Binds the categories of one group into rows whose name field works as a button, not a text
 * input, and sends every tap to a CategoryOptionCallback. A tap on the name asks to edit that
 * category by its id. A tap on the icon reports the clicked view, the id, the name, the type label
 * "Category" and the allocated amount.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.databinding.RowItemManageCategoryBinding

class AdapterManageCategory(val dataSet: ArrayList<CategoryData>,
                            val categoryOptionCallback: CategoryOptionCallback) :
        RecyclerView.Adapter<AdapterManageCategory.ViewHolder>() {

    inner class ViewHolder(val binding: RowItemManageCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        with(viewHolder) {
            val category = dataSet[position]
            binding.apply {
                nameInput.apply {
                    // With focus off, a tap runs the click listener below and does not open the
                    // keyboard to edit the name.
                    isFocusable = false
                    setOnClickListener {
                        categoryOptionCallback.onAction(CategoryOrGroupAction.EditCategory(category.categoryId))
                    }
                }
                icon.setOnClickListener {
                    // A null id or name is passed as an empty string because onOptionSelected
                    // takes non-null Strings, while the amount may stay null.
                    categoryOptionCallback.onOptionSelected(it, category.categoryId.orEmpty(), category.categoryName.orEmpty(),
                            "Category", category.amountAllocated)
                }

                nameInput.setText(category.categoryName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(RowItemManageCategoryBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.row_item_manage_category,
                            parent, false)
            ))
}
