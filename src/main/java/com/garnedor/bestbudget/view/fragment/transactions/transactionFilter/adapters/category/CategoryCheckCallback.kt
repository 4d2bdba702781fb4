/*
 * A single-method interface, so both category adapters can take a lambda.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.category

fun interface CategoryCheckCallback {
    fun onSelectionChanged(groupId: String, selectedIds: LinkedHashSet<String>)

}
