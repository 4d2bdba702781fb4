/*
 * Binds one checkbox row per category label and decides each box's starting state from the
 * optional set of checked ids. The ArrayList is the caller's own list, so each bind writes
 * isChecked onto those CategoryLabel objects before the checkbox shows it. A CategoryCheckListener
 * built with the item, this adapter and the row position is attached last.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryLabel
import com.garnedor.bestbudget.databinding.RowItemCheckboxBinding
import app.clicks.CategoryCheckListener

class AdapterCategory(
    val categoryLabels: ArrayList<CategoryLabel>,
    val checkedIds: Set<String>?,
    val checkCallback: CategoryCheckCallback,
) :

    RecyclerView.Adapter<AdapterCategory.ViewHolder>() {
    override fun getItemCount(): Int = categoryLabels.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        with(holder.binding) {
            val categoryItem: CategoryLabel = categoryLabels[position]

            checkBox.text = categoryItem.categoryName

            // Removing the old listener first stops the isChecked change below from firing a
            // listener left over from a recycled row.
            checkBox.setOnCheckedChangeListener(null)


            // A null or empty set means no filter, so every category starts checked. Otherwise
            // only ids in the set are checked: the set {"a"} checks category "a" and unchecks "b".
            if (checkedIds != null && checkedIds.isNotEmpty()) {
                categoryItem.isChecked = checkedIds.contains(categoryItem.categoryId)
            } else {
                categoryItem.isChecked = true
            }


            checkBox.isChecked = categoryItem.isChecked

            holder.itemView.setBackgroundColor(
                holder.itemView.context.getColor(R.color.core_ui_white)
            )


           checkBox.setOnCheckedChangeListener(
                CategoryCheckListener(
                    categoryItem = categoryItem, adapterCategory = this@AdapterCategory,
                    pos = position

                )
            )
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding =
            RowItemCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowItemCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root)

}
