/*
 * Shows over-funded categories as a two-level list grouped by category group. Each outer row shows
 * a group name and hosts an inner RecyclerView fed by AdapterOverFundedCategory. The same click
 * callback is passed down to every inner adapter, so a tap on any category in any group reaches
 * one handler.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garnedor.bestbudget.data.model.response.OverFundedGroups
import com.garnedor.bestbudget.databinding.RowItemOverFundedGroupsBinding

class AdapterOverFundedGroup(
    var groups: ArrayList<OverFundedGroups>,
    private val onClick: OverFundedGroupsCallback,
) : RecyclerView.Adapter<AdapterOverFundedGroup.ViewHolder>() {
    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = groups[position]
        val binding = holder.binding
        binding.tvGroupName.text = group.categoryGroupName
        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // group's categories. No layout manager is set on the inner list here.
        val adapterCategory = AdapterOverFundedCategory(group.overFundedCategories, onClick)
        binding.rvCategories.adapter = adapterCategory
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowItemOverFundedGroupsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowItemOverFundedGroupsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
