/*
 * Shows category groups in a RecyclerView with one row per group: the row shows the group's name
 * and a check mark that is visible only when the group's isSelected flag is set. Each row's clicks
 * go to an AdapterItemClickListener built from this adapter, that row's group, its position and 0.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.RowItemSimpleChecksBinding

class AdapterCategoryGroup(val categoryGroups: List<CategoryGroup>, val listener: CategoryAndGroupCallback) : RecyclerView.Adapter<AdapterCategoryGroup.ViewHolder>() {
    companion object {
        var lastClickedPosition = 0
    }


    inner class ViewHolder(val binding: RowItemSimpleChecksBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToParent is false because the RecyclerView adds the row view itself.
         */
        val binding = RowItemSimpleChecksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount() = categoryGroups.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentData = categoryGroups[position]
        holder.binding.apply {

            titleText.text = currentData.categoryGroupName
            // INVISIBLE rather than GONE keeps the check mark's space, so unselected rows keep the
            // same layout.
            checkBox.visibility =
                if (currentData.isSelected) View.VISIBLE else View.INVISIBLE



            // The position is fixed when the row is bound, so the listener sees the index as of
            // that bind.
            root.setOnClickListener(AdapterItemClickListener(this@AdapterCategoryGroup, currentData, position, 0))
        }
    }


}
