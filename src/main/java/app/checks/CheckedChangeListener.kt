/*
 * A checked-change listener whose kind selects one of three handlers, with target, payload and
 * owner cast to different types for each kind. Kind 0 hands everything to SelectionView.a. Kind 1
 * and every other kind store the new state on a Transactions item, recolor the row background, and
 * then report the item and state through the owning adapter. Those two branches differ in their
 * binding and adapter types and in the unchecked color. If kind does not match the argument types,
 * the first check change throws ClassCastException.
 */
package app.checks

import android.widget.CompoundButton
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.databinding.RowItemTransactionListBinding
import com.garnedor.bestbudget.databinding.RowItemTransactionsCategoryBinding
import com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.AdapterTransactionsCategory
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters.AdapterTransaction
import com.plaid.internal.U8
import com.plaid.internal.core.protos.link.workflow.nodes.panes.Common.SelectionListItem
import com.plaid.internal.workflow.panes.userselection.SelectionView

/**
 * The meaning of target, payload and owner depends entirely on kind, which fixes the cast applied
 * to each.
 */
class CheckedChangeListener(val kind: Int, val target: Any,
                             val payload: Any, val owner: Any) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val item = payload as SelectionListItem
                val rowBinding = owner as U8
                SelectionView.a(target as SelectionView, item, rowBinding, buttonView, isChecked)
            }

            1 -> {
                val transaction = target as Transactions
                val holder = payload as BaseAdapter.BaseViewHolder
                val adapter = owner as AdapterTransactionsCategory
                // The state is stored before the color is chosen, so the background and the
                // callback both see the updated item.
                transaction.isChecked = isChecked
                if (transaction.isChecked) {
                    (holder.binding as RowItemTransactionsCategoryBinding).rowBackground
                        .setBackgroundColor(holder.itemView.context.getColor(R.color.dark_gray))
                } else {
                    (holder.binding as RowItemTransactionsCategoryBinding).rowBackground
                        .setBackgroundColor(holder.itemView.context.getColor(R.color.white))
                }
                // The callback fires after the background has changed.
                adapter.callback.invoke(transaction, isChecked)
            }

            else -> {
                // This branch handles every kind other than 0 and 1, such as 2 or -1.
                val transaction = target as Transactions
                val holder = payload as BaseAdapter.BaseViewHolder
                val adapter = owner as AdapterTransaction
                transaction.isChecked = isChecked
                if (transaction.isChecked) {
                    (holder.binding as RowItemTransactionListBinding).rowBackground
                        .setBackgroundColor(holder.itemView.context.getColor(R.color.dark_gray))
                } else {
                    // A checked row is always dark_gray. An unchecked row is white_dark when
                    // adapter.highlighted is true and plain white otherwise.
                    if (adapter.highlighted) {
                        (holder.binding as RowItemTransactionListBinding).rowBackground
                            .setBackgroundColor(holder.itemView.context.getColor(R.color.white_dark))
                    } else {
                        (holder.binding as RowItemTransactionListBinding).rowBackground.setBackgroundColor(
                            holder.itemView.context.getColor(R.color.white)
                        )
                    }
                }
                adapter.onChecked.invoke(transaction, isChecked)
            }
        }
    }
}
