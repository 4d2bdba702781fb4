/*
 * Defines the closed set of create and edit requests sent through CategoryOptionCallback. Thanks
 * to Parcelize, each action can be put in a Bundle, and nullable ids are passed on as given.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class CategoryOrGroupAction : Parcelable {
    data object NewCategoryGroup : CategoryOrGroupAction()
    data class EditCategoryGroup(val categoryGroupId: String?) : CategoryOrGroupAction()
    data class NewCategory(val categoryGroupId: String?) : CategoryOrGroupAction()
    data class EditCategory(val categoryId: String?) : CategoryOrGroupAction()
}
