/*
 * Sends a tap on a category group row to the adapter's categoryOptionCallback. 0 edits the group,
 * 1 opens the options menu with kind "CategoryGroup" and no allocated amount, and any other value
 * asks for a new category inside this group.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.view.View
import com.garnedor.bestbudget.data.model.response.CategoryGroup

class GroupClickListener(
    private val categoryGroupAdapter: AdapterManageCategoryGroup,
    private val group: CategoryGroup,
    private val type: Int // 0 for edit, 1 for options, else for new category
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> categoryGroupAdapter.categoryOptionCallback.onAction(
                CategoryOrGroupAction.EditCategoryGroup(group.categoryGroupId)
            )

            // A null group id or name is passed on as an empty string.
            1 -> categoryGroupAdapter.categoryOptionCallback.onOptionSelected(
                view!!,
                group.categoryGroupId ?: "",
                group.categoryGroupName ?: "",
                "CategoryGroup",
                null
            )

            else -> categoryGroupAdapter.categoryOptionCallback.onAction(
                CategoryOrGroupAction.NewCategory(group.categoryGroupId)
            )
        }
    }
}
