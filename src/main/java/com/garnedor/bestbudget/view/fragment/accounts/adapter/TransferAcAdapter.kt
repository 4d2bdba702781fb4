/*
 * Lists transfer categories as bordered rows titled with their account name and passes a tapped
 * row's category and position to onItemClick.
 */
package com.garnedor.bestbudget.view.fragment.accounts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.TransferCategory
import com.garnedor.bestbudget.databinding.RowItemSimpleBorderBinding

class TransferAcAdapter(
    val accountsList: ArrayList<TransferCategory>,
    val onItemClick: (TransferCategory, Int) -> Unit
) :
    RecyclerView.Adapter<TransferAcAdapter.Holder>() {
    /**
     * onCreateViewHolder gives binding.root as itemView, so the binding and the holder describe
     * the same row.
     */
    inner class Holder(val binding: RowItemSimpleBorderBinding, itemView: LinearLayoutCompat) :
        RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = accountsList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = accountsList[position]
        holder.binding.apply {
            titleText.text = item.accountName
            // The listener is replaced on each bind, so a recycled row reports the category it now
            // shows.
            holder.itemView.setOnClickListener {
                onItemClick(item, position)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = RowItemSimpleBorderBinding.inflate(LayoutInflater.from(parent.context), parent)
        return Holder(binding, binding.root)
    }
}
