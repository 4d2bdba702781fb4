/*
 * Report filter entry for a single category group, which can be checked in a simple list.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models

import com.garnedor.bestbudget.core.ui.util.SimpleListItem

data class CatGroupItem(
    override val itemId: String,
    val itemName: String,
    override val isChecked: Boolean,
    val parentItemId: String,
) : SimpleListItem {
    /**
     * The displayed label is the group name.
     */
    override val label: String
        get() = itemName
}
