package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

/**
 * Events of the Compose category manager. Only the ones the shared EventActionLambda sends (codes 3-9)
 * are declared; the manager's other events come with its screen.
 */
sealed interface ManageCategoryUiEvent {
    class AddNewGroup : ManageCategoryUiEvent
    data object SaveChanges : ManageCategoryUiEvent
    data object DismissDialog : ManageCategoryUiEvent
    data object DismissErrorWarning : ManageCategoryUiEvent
}
