/*
 * Binds one transaction per row: category, payee, formatted amount, a detail line chosen by
 * transactionType, a status icon and a checkbox. Checkbox changes go to callback and row taps go
 * to onClick, each filtered by whether the row is reconciled. The item's isChecked field carries
 * the check state between binds. highlighted and editMode are fixed for the whole adapter and
 * decide click rules, background, and whether the checkbox or the spacer is shown.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters

import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.databinding.RowItemTransactionListBinding
import com.garnedor.bestbudget.utils.HelperUtils
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.utils.extensions.orZero
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionType

class AdapterTransaction(
    list: ArrayList<Transactions>,
    private val highlighted: Boolean,
    private val transactionType: TransactionType,
    private val editMode: Boolean,
    private val callback: (Transactions, Boolean) -> Unit,
    val onClick: (Transactions) -> Unit,
) : BaseAdapter<RowItemTransactionListBinding, Transactions>(
    { inflater ->
        RowItemTransactionListBinding.inflate(
            inflater, null, false
        )
    }, list) {

    override fun bindItem(
        holder: BaseViewHolder,
        item: Transactions,
        position: Int
    ) {
        holder.binding.run {
            val binding: RowItemTransactionListBinding =
                this as RowItemTransactionListBinding
            binding.tvCategory.text = item.category
            binding.tvPayee.text = item.payee
            binding.tvAmount.text = orZero(item.amount).toString()
            // In editMode the checkbox is hidden and the spacer takes its place, so rows in that
            // mode offer no selection.
            binding.checkbox.visibility = if (editMode) View.GONE else View.VISIBLE
            binding.spacer.visibility = if (editMode) View.VISIBLE else View.GONE
            // Every TransactionType value has a branch: NORMAL shows the account name, ACCOUNT the
            // memo, and SCHEDULED the repeat frequency.
            when (transactionType) {
                TransactionType.NORMAL -> binding.tvDetail.text =
                    item.accountName
                TransactionType.ACCOUNT -> binding.tvDetail.text = item.memo
                TransactionType.SCHEDULED -> binding.tvDetail.text = item.repeatFrequency
            }
            binding.tvAmount.text = formatAmount(
                item.amount, holder.itemView.context,
                0, R.color.label_def_text_color, 0, false
            )
            hide(binding.tvSubtitle)
            // Status is matched as an exact, case-sensitive string. A null or unknown status, for
            // example "cleared", falls to the add icon.
            when (item.status) {
                "Cleared" -> binding.ivStatus.setImageResource(R.drawable.ic_cleared_status_tick)
                "Reconciled" -> binding.ivStatus.setImageResource(R.drawable.ic_cleared_status_lock)
                "Scheduled" -> {
                    binding.ivStatus.setImageResource(R.drawable.ic_cleared_status_calendar)
                    // Only the calendar icon is given an explicit size, converted from 15 dp to
                    // pixels for the device density.
                    binding.ivStatus.layoutParams.width = HelperUtils.DisplayMetrics.dpToPx(binding.ivStatus.context, 15)
                    binding.ivStatus.layoutParams.height = HelperUtils.DisplayMetrics.dpToPx(binding.ivStatus.context, 15)
                }
                else -> binding.ivStatus.setImageResource(R.drawable.ic_cleared_status_add)
            }
            // A null isEditable counts as false, so such rows get a disabled checkbox drawn at 40%
            // opacity.
            if (!item.isEditable.orFalse()) {
                binding.checkbox.isEnabled = false
                binding.checkbox.alpha = 0.4f
            } else {
                binding.checkbox.isEnabled = true
                binding.checkbox.alpha = 1f
            }
            // Computed once per bind and captured by both listeners below, so they judge the
            // status the row had when it was bound.
            val isReconciled = item.status == "Reconciled"
            // The old listener is removed before isChecked is set. Otherwise setting the state on
            // a recycled row would fire the previous item's listener and report a change nobody
            // made.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = item.isChecked
            // Every checkbox change on a row that is not reconciled is reported, whether it checks
            // or unchecks the item, and kept on the item so a rebound row shows it.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                item.isChecked = isChecked
                if (!isReconciled)
                    callback(item, isChecked)
            }
            // Non-reconciled rows always forward taps. Reconciled rows forward them only when the
            // adapter is highlighted, and otherwise ignore them.
            holder.itemView.setOnClickListener {
                if (!isReconciled)
                    onClick(item)
                else
                    if (highlighted)
                        onClick(item)

            }
            if (highlighted) {
                val typedColor = holder.itemView.context.getColor(R.color.dashboard_item_background)
                binding.container.setBackgroundColor(typedColor)
            }
        }
    }
}
