/*
 * Describes which confirmation dialog the manage-categories screen shows: None means no dialog,
 * and the category and group variants carry the ids and names that dialog needs to display or act
 * on.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryData

sealed interface ManageCategoryDialogState {

    data object None : ManageCategoryDialogState

    sealed interface Category : ManageCategoryDialogState {

        data class Hide(
            val categoryId: String?,
            val groupId: String?,
            val categoryName: String,
        ) : Category

        /**
         * Holds the whole CategoryData record rather than separate ids and name, so the dialog
         * gets every field of the category.
         */
        data class CheckCategoryAllocation(val category: CategoryData) : Category
    }

    sealed interface Group : ManageCategoryDialogState {

        data class Hide(
            val groupId: String?,
            val groupName: String?,
        ) : Group

        data class DeleteGroup(
            val groupId: String?,
            val groupName: String?,
        ) : ManageCategoryDialogState
    }
}
