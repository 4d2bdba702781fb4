/*
 * Binds payee rows into a RecyclerView. Each row shows the payee's name, tinted by whether it is
 * manual, and a direction icon. The fragment owns the list: it replaces `payees` and then asks for
 * a redraw, and `getItemCount` reads the current list each time. A tap hands the bound payee to
 * `onPayeeClick`, and the adapter does no navigation itself.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.databinding.RowItemPayeesBinding

class PayeeAdapter(
    private val isReturnsMode: Boolean,
    var payees: List<PayeesData>,
    val onPayeeClick: (PayeesData) -> Unit
) : RecyclerView.Adapter<PayeeAdapter.PayeeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayeeViewHolder {
        val binding = RowItemPayeesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayeeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PayeeViewHolder, position: Int) {
        val payee = payees[position]
        with(holder.binding) {
            payeeName.text = payee.payeeName

            // The listener is set on every bind and captures this position's payee, so a recycled
            // row never reports the item it showed before.
            holder.itemView.setOnClickListener { onPayeeClick(payee) }

            // Only the exact string "Manual" gets the primary colour, and any other type gets
            // gray. Both branches set a colour, so a recycled row never keeps the tint from its
            // last payee.
            if (payee.payeeType == "Manual") {
                payeeName.setTextColor(holder.itemView.context.getColor(R.color.primaryText))
            } else {
                payeeName.setTextColor(holder.itemView.context.getColor(R.color.gray))
            }

            directionIcon.apply {
                // Returns mode reads `directionType` and gives anything other than Inflow or
                // Outflow the exchange icon. The other mode reads `directionIcon`, which has its
                // own four values.
                if (isReturnsMode) {
                    when (payee.directionType) {
                        "Inflow" -> setImageResource(R.drawable.arrow_downward_24)
                        "Outflow" -> setImageResource(R.drawable.arrow_upward_24)
                        else -> setImageResource(R.drawable.currency_exchange_24)
                    }
                } else {
                    when (payee.directionIcon) {
                        "Inflow" -> setImageResource(R.drawable.arrow_downward_24)
                        "Outflow" -> setImageResource(R.drawable.arrow_upward_24)
                        "System_Payee" -> setImageResource(R.drawable.add_24)
                        "Account_Payee" -> setImageResource(R.drawable.currency_exchange_24)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = payees.size

    inner class PayeeViewHolder(val binding: RowItemPayeesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
