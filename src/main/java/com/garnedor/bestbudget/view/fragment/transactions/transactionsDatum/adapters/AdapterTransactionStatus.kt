/*
 * Lists transaction status choices, each with its icon placed to the right of its title, and
 * passes the tapped TxnStatusModel to listener. Every row's text colour is set on each bind,
 * either to def_text_color or back to the colours the layout started with.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.TxnStatusModel
import com.garnedor.bestbudget.databinding.RowItemTransactionStatusBinding
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.setClickListener
import com.garnedor.bestbudget.utils.extensions.setTextWithIcon

class AdapterTransactionStatus(
    private val statuses:List<TxnStatusModel>,
    val listener:(TxnStatusModel)->Unit,
): RecyclerView.Adapter<AdapterTransactionStatus.ViewHolder>() {
    
    
    inner class ViewHolder(val binding:RowItemTransactionStatusBinding):RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured when the holder is created, before any bind changes the colour. A recycled row
         * that showed the "all transactions" entry can then return to the layout's own colours.
         */
        val defaultTextColors = binding.statusText.textColors
    }
    
    override fun getItemCount(): Int {
        return statuses.size
    }
    
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = statuses[position]
        holder.binding.run {
            setTextWithIcon(statusText, item.resInt, item.title, LayoutDirection.RIGHT)
            // The "all transactions" entry is found by comparing its title to the localized
            // string. Only that entry gets def_text_color; the others keep the row's own colours.
            if(item.title==holder.itemView.context.getString(R.string.all_transactions_txt))
				statusText.setTextColor(holder.itemView.context.getColor(R.color.def_text_color))
            else
                statusText.setTextColor(holder.defaultTextColors)
            // The listener is set again on each bind, so a recycled row reports the status it now
            // shows.
            holder.itemView.setClickListener{
                listener(item)
            }
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it. RecyclerView attaches the row itself.
        return ViewHolder(
            RowItemTransactionStatusBinding.bind(
                inflater.inflate(R.layout.row_item_transaction_status,parent,false)
            )
        )
    }
}
