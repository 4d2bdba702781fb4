/*
 * Builds the outer list of category groups, one row per group showing its name plus a nested list
 * of that group's categories. Each nested row's click travels through AdapterCategory's listener
 * into onCategoryClick, so the owner of this adapter receives the tapped CategoryData without
 * knowing which group it came from.
 */
package com.garnedor.bestbudget.view.fragment.budget.searchCategory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.RowItemSearchCategoryGroupBinding

class AdapterCategoryGroup(
    val groups: ArrayList<CategoryGroup>,
    val onCategoryClick: (CategoryData) -> Unit
) :
    RecyclerView.Adapter<AdapterCategoryGroup.ViewHolder>() {
    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            titleText.text = groups[position].categoryGroupName
            // A fresh child adapter is created on every bind, so a recycled group row never keeps
            // the previous group's categories. It is built over the group's own categories list.
            val adapter = AdapterCategory(
                list = groups[position].categories,
                selectionListener = { category ->
                    onCategoryClick(category)
                })
            this.list.adapter = adapter

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params resolve against it.
        return ViewHolder(
            RowItemSearchCategoryGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class ViewHolder(val binding: RowItemSearchCategoryGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
