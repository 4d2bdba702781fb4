/*
 * Receives row events from the category adapters: option-icon taps with the item's details, and
 * create or edit requests.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.view.View

interface CategoryOptionCallback {

    fun onOptionSelected(
            view: View, itemId: String,
            itemName: String, itemType: String, amount: Double?
    )

    fun onAction(action: CategoryOrGroupAction)
}
