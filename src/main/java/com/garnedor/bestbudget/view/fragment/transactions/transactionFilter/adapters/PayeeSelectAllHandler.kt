package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters

/**
 * The payees' "select all" (true) and "select none" (false) boxes: every payee takes the state,
 * the list redraws and the filter receives the selected payee ids.
 */
class PayeeSelectAllHandler(val adapter: AdapterPayee) : (Boolean) -> Unit {
    override fun invoke(select: Boolean) {
        adapter.payees.forEach { it.isSelected = select }
        adapter.ids = null
        adapter.notifyDataSetChanged()
        adapter.callback.invoke(adapter.payees.filter { it.isSelected }.mapNotNullTo(HashSet()) { it.payeeId })
    }
}
