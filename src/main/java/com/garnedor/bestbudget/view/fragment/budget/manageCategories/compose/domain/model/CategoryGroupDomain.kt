/*
 * Holds whether a hidden category exists and which group is open, defaulting to false and null.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.model

data class CategoryGroupDomain(
    val hasHiddenCategory: Boolean = false,
    val openCategoryGroup: Int? = null
)
