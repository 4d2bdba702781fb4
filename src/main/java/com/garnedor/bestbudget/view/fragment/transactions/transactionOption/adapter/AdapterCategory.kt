/*
 * Builds row views for a RecyclerView by inflating RowItemSimpleChecksBinding into the parent
 * without attaching it. CategoryHolder holds only that root view, so each row's children have to
 * be reached through the view itself, because the binding object is not kept anywhere.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.databinding.RowItemSimpleChecksBinding

class AdapterCategory : RecyclerView.Adapter<AdapterCategory.CategoryHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding: RowItemSimpleChecksBinding = RowItemSimpleChecksBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Only the root view is passed on; the binding is dropped here.
        return CategoryHolder(binding.root)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    inner class CategoryHolder(view: View) : RecyclerView.ViewHolder(view)
}
