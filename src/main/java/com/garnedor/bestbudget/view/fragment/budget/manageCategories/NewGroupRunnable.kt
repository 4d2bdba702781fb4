/*
 * Opens the new category group screen through the fragment's onAction when run.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

class NewGroupRunnable(private val fragment: ManageCategories) : Runnable {
    override fun run() {
        fragment.onAction(CategoryOrGroupAction.NewCategoryGroup)
    }
}
