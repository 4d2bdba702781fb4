/*
 * Fills a lazy list with one header row, carrying the tri-state select-all checkbox, followed by
 * one row per item. Variant 0 uses the accounts header and lambdas, and every other value uses the
 * categories ones. Both branches emit the same structure, so only the composables differ.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.state.ToggleableState

/**
 * Content of the accounts (variant 0) or categories (any other variant) filter list.
 */
class FilterListContent(
    private val items: List<Any>,
    private val toggleableState: ToggleableState,
    private val onTriStateChecked: (ToggleableState) -> Unit,
    private val onItemChecked: (Any, Boolean) -> Unit,
    private val variant: Int
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        // Any variant other than 0, including negative values, falls through to the categories
        // branch.
        when (variant) {
            0 -> {
                list.item {
                    AccountsFilterComponentHeader(
                        toggleableState = toggleableState,
                        onTriStateChecked = onTriStateChecked
                    )
                }

                // With a null key, Compose identifies rows by position. itemContent receives
                // indices 0 to items.size - 1 within this block, not counting the header above it.
                list.items(
                    count = items.size,
                    key = null,
                    contentType = AccountsContentTypeLambda(items),
                    itemContent = AccountsItemLambda(items, onItemChecked)
                )
            }

            else -> {
                list.item {
                    CategoriesFilterComponentHeader(
                        toggleableState = toggleableState,
                        onTriStateChecked = onTriStateChecked
                    )
                }

                list.items(
                    count = items.size,
                    key = null,
                    contentType = CategoriesContentTypeLambda(items),
                    itemContent = CategoriesItemLambda(items, onItemChecked)
                )

            }
        }
    }
}
