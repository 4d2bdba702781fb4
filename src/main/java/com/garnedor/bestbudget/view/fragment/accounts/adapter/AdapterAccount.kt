/*
 * Shows a list of accounts as rows with the name and a formatted balance, hiding the outer
 * dividers on the first and last rows, and reports taps with the account and its position.
 */
package com.garnedor.bestbudget.view.fragment.accounts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.RowItemAccountBinding
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.formatAmountWithColor
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.orZero
import com.garnedor.bestbudget.utils.extensions.show

class AdapterAccount(
    val accountsList: ArrayList<UserAccounts>,
    val onItemClick: (UserAccounts, Int) -> Unit
) :
    RecyclerView.Adapter<AdapterAccount.AccountViewHolder>() {
    inner class AccountViewHolder(val binding: RowItemAccountBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = accountsList.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item = accountsList[position]
        val ctx = holder.itemView.context
        holder.binding.apply {
            // With one item, position 0 is also the last index, so both dividers are hidden.
            if (position == 0) {
                topDivider.hide()
            } else {
                topDivider.show()
            }
            if (position == accountsList.size - 1) {
                bottomDivider.hide()
            } else {
                bottomDivider.show()
            }
            // A Positive-type account with a balance below zero, such as -50, shows an uncolored
            // amount on a gray outlined background; every other case gets the colored amount and
            // its background cleared, which a recycled row needs. A null balance counts as zero
            // here and leaves the text empty.
            if (item.balanceType == "Positive" && item.accountBalance.orZero() < 0){
                balanceText.text = item.accountBalance?.run {
                    formatAmount(this, ctx)
                }
                balanceText.setBackgroundResource(R.drawable.bg_gray_stroke_8dp)
            } else {
                balanceText.text = item.accountBalance?.run {
                    formatAmountWithColor(this, ctx, textColor = R.color.textColor)
                }
                balanceText.setBackgroundResource(0)
            }
            accountName.text = item.accountName
            // Set again on every bind, so a recycled row reports the item and position it now
            // shows.
            holder.itemView.setOnClickListener {
                onItemClick(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_account, parent, false)
        val binding = RowItemAccountBinding.bind(itemView)
        return AccountViewHolder(binding)
    }


}
