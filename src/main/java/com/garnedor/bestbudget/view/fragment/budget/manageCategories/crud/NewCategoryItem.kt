/*
 * Holds one editable category-name row, blank by default.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud

data class NewCategoryItem(
    var categoryName: String = ""
)
