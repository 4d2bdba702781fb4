/*
 * Receives the edits the category adapters report: group renames and category renames, each
 * flagged by whether the text differs from the stored name, plus the text typed for a new category
 * in a group.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud

interface CategoryCrudCallback {
    fun onGroupNameChanged(
        categoryGroupId: String?,
        categoryGroupName: String,
        isChanged: Boolean,
    )

    fun onCategoryNameChanged(
        categoryId: String,
        categoryName: String,
        isChanged: Boolean,
    )

    fun onNewCategoryInGroup(
        categoryName: String,
        categoryGroupId: String,
    )


    interface NewCategoryWithinGroup
    interface NewGroupCallback {
        val fragment: CrudCategoriesFragment
    }


}
