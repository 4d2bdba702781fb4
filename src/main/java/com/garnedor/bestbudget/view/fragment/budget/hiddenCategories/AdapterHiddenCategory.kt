/*
 * Lists the categories of one hidden group by name and makes each row clickable. A ClickDispatcher
 * receives this adapter and the row's CategoryData. The public callback field stays reachable from
 * the adapter instance.
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

import app.clicks.ClickDispatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.databinding.RowItemHiddenCategoryBinding

class AdapterHiddenCategory(private val categoryList: ArrayList<CategoryData>, val callback: HiddenCategoriesCallback) : RecyclerView.Adapter<AdapterHiddenCategory.CategoryHolder>() {

    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.binding.apply {
            val data = categoryList[position]
            nameText.text = data.categoryName
            // The listener is replaced on every bind, so a recycled row dispatches the data now
            // bound to it rather than its previous entry.
            holder.itemView.setOnClickListener(ClickDispatcher(10, (this@AdapterHiddenCategory), data))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = RowItemHiddenCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryHolder(binding)
    }

    inner class CategoryHolder(val binding: RowItemHiddenCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
