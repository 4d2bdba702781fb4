/*
 * Builds row views for a RecyclerView by inflating RowItemSearchCategoryGroupBinding into the
 * parent without attaching it. CategoryGroupHolder holds only that root view, and the binding
 * object is not kept, so each row's children can be reached only through the view.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.databinding.RowItemSearchCategoryGroupBinding

class AdapterCategoryGroup : RecyclerView.Adapter<AdapterCategoryGroup.CategoryGroupHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryGroupHolder {
        val binding: RowItemSearchCategoryGroupBinding = RowItemSearchCategoryGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Only the root view is passed on; the binding is dropped here.
        return CategoryGroupHolder(binding.root)
    }

    override fun onBindViewHolder(holder: CategoryGroupHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    inner class CategoryGroupHolder(view: View) : RecyclerView.ViewHolder(view)
}
