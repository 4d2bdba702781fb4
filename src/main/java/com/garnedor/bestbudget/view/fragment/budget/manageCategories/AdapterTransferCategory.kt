/*
 * Lists category groups as single-choice rows, with a check drawable on the right of the selected
 * label and no drawable on the others. selectedPosition starts at -1, which matches no position,
 * so no row is checked before a tap. A tap stores its position, rebinds all rows to move the check
 * mark and then passes the tapped group to onCategoryClick.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.RowItemCategoryGroupSwitchBinding
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.clearCompoundDrawables
import com.garnedor.bestbudget.utils.extensions.setCompoundDrawable

class AdapterTransferCategory(
        val dataSet: ArrayList<CategoryGroup>,
        val onCategoryClick: (CategoryGroup) -> Unit
) :
        RecyclerView.Adapter<AdapterTransferCategory.ViewHolder>() {

    var selectedPosition = -1

    inner class ViewHolder(val binding: RowItemCategoryGroupSwitchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            // A recycled view may still show an old check, so the else branch clears the drawable
            // explicitly.
            if (selectedPosition == position) {
                binding.labelText.setCompoundDrawable(
                        R.drawable.ic_checked,
                        direction = LayoutDirection.RIGHT
                )
            } else {
                clearCompoundDrawables(binding.labelText)
            }
            binding.labelText.text = dataSet[position]
                    .categoryGroupName
            itemView.setOnClickListener {
                // Uses the position captured at bind time: for example, tapping row 2 sets
                // selectedPosition to 2, and the rebind checks row 2 and clears the row checked
                // before.
                selectedPosition = position
                notifyDataSetChanged()
                // The callback receives the tapped group (TransferCategorySheetCallback reads a CategoryGroup).
                onCategoryClick(dataSet[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                    RowItemCategoryGroupSwitchBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )
}
