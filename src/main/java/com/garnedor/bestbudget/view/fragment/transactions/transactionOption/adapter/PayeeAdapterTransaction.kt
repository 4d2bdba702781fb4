/*
 * Builds row views for a RecyclerView by inflating the same RowItemSimpleChecksBinding layout that
 * AdapterCategory uses. The nested ViewHolder keeps only the root view and not the binding, so any
 * later binding work has to find the row's children through that view.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.databinding.RowItemSimpleChecksBinding

class PayeeAdapterTransaction : RecyclerView.Adapter<PayeeAdapterTransaction.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowItemSimpleChecksBinding = RowItemSimpleChecksBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Only the root view is passed on; the binding is dropped here.
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        throw NullPointerException()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
