/*
 * Shows a list of items as RecyclerView rows. Each holder wraps one inflated
 * PagerScrollerDashboardBinding, and binding writes the item's text into that holder's label.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.databinding.PagerScrollerDashboardBinding

class CircularAdapter(private val items: List<Any>) :
    RecyclerView.Adapter<CircularAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: PagerScrollerDashboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PagerScrollerDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items are stored as Any, but each one must be a DashboardAction here, or the cast
        // throws.
        val item = items[position] as DashboardAction
        holder.binding.labelText.text = item.text
    }

    /**
     * Positions map one-to-one onto the list, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = items.size
}
