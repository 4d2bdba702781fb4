/*
 * Shows repeat frequencies as single-line bordered rows and hands the tapped frequency to
 * onItemClick.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters

import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.databinding.RowItemSimpleBorderBinding
import com.garnedor.bestbudget.utils.transactions.Transaction

class AdapterRecurring(
    list: List<Transaction.RepeatFreq?>,
    val onItemClick:(Transaction.RepeatFreq)->Unit,
) : BaseAdapter<RowItemSimpleBorderBinding, Transaction.RepeatFreq>(
    { RowItemSimpleBorderBinding.inflate(it, null) }, list.filterNotNull()) {


    override fun bindItem(
        holder: BaseViewHolder,
        item: Transaction.RepeatFreq,
        position: Int
    ) {
        holder.binding.run {
            val binding: RowItemSimpleBorderBinding = this as RowItemSimpleBorderBinding
            binding.titleText.text = item.label
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            holder.itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

}
