/*
 * Maps an integer code to a no-argument action that sends one fixed UI event to a callback. The
 * code is read on every invoke, and the code's value picks the event from budget, category,
 * notification or clique events.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.ui

import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryUiEvent
import com.garnedor.bestbudget.view.fragment.notification.presentation.NotificationUiEvent
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.CliqueUiEvents

/**
 * The cast to T is unchecked under type erasure, so each code must be paired with a callback that
 * accepts that code's event type.
 */
class EventActionLambda<T>(private val onEvent: (T) -> Unit, private val type: Int) :
    () -> Unit {
    override fun invoke() {
        // Codes 3, 4, 5 and 9 all send DismissDialog; any other code outside 0 to 14 sends
        // NavigateUp, like 13.
        when (type) {
            0 -> onEvent.invoke(BudgetUiEvent.OnRefresh as T)
            1 -> onEvent.invoke(BudgetUiEvent.OnGlobalAllocationClick() as T)
            2 -> onEvent.invoke(BudgetUiEvent.OnOverSpentClick() as T)
            3 -> onEvent.invoke(ManageCategoryUiEvent.DismissDialog as T)
            4 -> onEvent.invoke(ManageCategoryUiEvent.DismissDialog as T)
            5 -> onEvent.invoke(ManageCategoryUiEvent.DismissDialog as T)
            6 -> onEvent.invoke(ManageCategoryUiEvent.AddNewGroup() as T)
            7 -> onEvent.invoke(ManageCategoryUiEvent.SaveChanges as T)
            8 -> onEvent.invoke(ManageCategoryUiEvent.DismissErrorWarning as T)
            9 -> onEvent.invoke(ManageCategoryUiEvent.DismissDialog as T)
            10 -> onEvent.invoke(NotificationUiEvent.ClearAllNotifications as T)
            11 -> onEvent.invoke(CliqueUiEvents.Refresh as T)
            12 -> onEvent.invoke(CliqueUiEvents.GetStarted as T)
            13 -> onEvent.invoke(CliqueUiEvents.NavigateUp as T)
            14 -> onEvent.invoke(CliqueUiEvents.InviteMember as T)
            else -> onEvent.invoke(CliqueUiEvents.NavigateUp as T)
        }
    }

}
