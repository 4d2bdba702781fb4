/*
 * Binds one transaction row: text fields, a status icon and background, and a checkbox enabled
 * only for editable items. Toggling the checkbox stores the new value on the item, rebinds the
 * row, then passes the holder and item to callback; tapping the row calls onClick.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions

import android.graphics.Color
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.databinding.RowItemTransactionsCategoryBinding
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.isTrue

class AdapterTransactionsCategory(
    list: ArrayList<Transactions>, val callback: (BaseAdapter<*, *>.BaseViewHolder, Transactions) -> Unit,
    val onClick: (Transactions) -> Unit
) :
    BaseAdapter<RowItemTransactionsCategoryBinding, Transactions>(
        RowItemTransactionsCategoryBinding::inflate,
        list
    ) {

    override fun bindItem(holder: BaseViewHolder, item: Transactions, position: Int) {
        val binding = holder.binding as RowItemTransactionsCategoryBinding

        binding.accountNameText.text = item.accountName
        binding.payeeText.text = item.payee
        binding.memoText.text = item.memo
        binding.memoText.setTextColor(holder.itemView.context.getColor(R.color.caption))
        binding.amountText.text = item.amount.formatAmount(holder.itemView.context)

        // Rows are recycled, so the background is reset first; without this, a row once bound to a
        // Reconciled item would stay red for any later status.
        binding.layout.setBackgroundColor(Color.TRANSPARENT)
        // Status is matched on exact strings; any other value, null included, shows the pull-up
        // icon.
        when (item.status) {
            "Cleared" -> binding.statusImage.setImageResource(R.drawable.ic_cleared_eye)

            "Reconciled" -> {
                binding.layout.setBackgroundColor(holder.itemView.context.getColor(R.color.bg_red))
                binding.statusImage.setImageResource(R.drawable.ic_reconciled_shield)
            }

            "Scheduled" -> binding.statusImage.setImageResource(R.drawable.ic_scheduled_clock)

            else -> binding.statusImage.setImageResource(R.drawable.ic_pull_up)
        }

        // Both branches set enabled and alpha, so a recycled row does not keep an earlier item's
        // dimmed state.
        if (!item.isEditable.isTrue()) {
            binding.checkBox.isEnabled = false
            binding.checkBox.alpha = 0.4f
        } else {
            binding.checkBox.isEnabled = true
            binding.checkBox.alpha = 1f
        }

        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = item.isChecked
        // The old listener is cleared before the bound state is set, so the rebind that
        // notifyItemChanged triggers fires no callback. The guard ignores events where the item
        // already holds the new value.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked != item.isChecked) {
                item.isChecked = isChecked
                // The item is updated before the rebind, so bindItem reads the new value and the
                // guard stops a second callback.
                notifyItemChanged(holder.adapterPosition)
                callback(holder, item)
            }
        }

        // Set on every bind, so the listener uses this row's current item.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
