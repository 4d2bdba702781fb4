package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.model

/** The row menu picks of the category-group manager: a category's and a group's. */
sealed class DropDownMenuOption {
    sealed class Category : DropDownMenuOption() {
        data object Hide : Category()
        data object Delete : Category()
        data object SwitchGroup : Category()
    }

    sealed class Group : DropDownMenuOption() {
        data object Hide : Group()
        data object Delete : Group()
    }
}
