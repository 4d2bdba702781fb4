/*
 * RecyclerView adapter that shows one row per OverSpentCategory, with its leftover amount
 * formatted using the row's context and its category name. It passes the tapped item to an
 * OverSpentCategoriesCallback.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overSpentList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.OverSpentCategory
import com.garnedor.bestbudget.databinding.RowItemOverspentCategoriesBinding
import com.garnedor.bestbudget.utils.extensions.formatAmount

/**
 * The list is only read by position here and is never changed, so showing new data means building
 * a new adapter, as the callback does.
 */
class AdapterOverspentCategory(
    private val items: ArrayList<OverSpentCategory>,
    val listener: OverSpentCategoriesCallback
) : RecyclerView.Adapter<AdapterOverspentCategory.ViewHolder>() {

    inner class ViewHolder(val binding: RowItemOverspentCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            leftOver.text =
                item.leftOver.formatAmount(holder.itemView.context)
            categoryName.text = item.categoryName

            // A new click listener is set on each bind, so a recycled row always reports the item
            // it currently shows.
            holder.itemView.setOnClickListener {
                listener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowItemOverspentCategoriesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
