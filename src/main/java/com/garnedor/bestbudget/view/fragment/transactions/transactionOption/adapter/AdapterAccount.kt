/*
 * Shows a list of TransactionAccount rows for picking an account and reports taps to the caller.
 * Each row displays the account name, a balance formatted by formatBalance with negative and
 * positive colors, a check mark that appears only when the item is selected, and dividers chosen
 * by the row's position in dataList.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption.adapter

import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.data.model.response.TransactionAccount
import com.garnedor.bestbudget.databinding.RowItemAccountSelectionBinding
import com.garnedor.bestbudget.utils.extensions.formatBalance

class AdapterAccount(
    val dataList: ArrayList<TransactionAccount>,
    val onItemSelected: (TransactionAccount) -> Unit
) : BaseAdapter<RowItemAccountSelectionBinding, TransactionAccount>(
    RowItemAccountSelectionBinding::inflate, dataList
) {
    override fun bindItem(holder: BaseViewHolder, item: TransactionAccount, position: Int) {
        val binding = (holder.binding as RowItemAccountSelectionBinding)
        binding.titleText.text = item.accountName
        binding.balanceText.text = item.accountBalance?.formatBalance(
            holder.itemView.context, R.color.tx_balance_negative, R.color.tx_balance_positive
        )

        binding.checkBox.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        // The bottom divider shows only on the last row and the top divider on every row but the
        // first; with three accounts, row 0 has neither, row 1 has only the top one and row 2 has
        // both.
        binding.divider.visibility = if (position == dataList.lastIndex) View.VISIBLE else View.GONE
        binding.topDivider.visibility = if (position != 0) View.VISIBLE else View.GONE

        // The listener is set again on each bind, so a recycled row always reports the item it
        // shows now.
        holder.itemView.setOnClickListener {
            onItemSelected.invoke(item)
        }
    }
}
