/*
 * Holds the notification screen state: all notifications alongside a filtered list, plus budget
 * chips, the optional default budget and two display flags.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.view.fragment.notification.domain.BudgetChipDomain

/**
 * The nullable defaultBudget has no default value, so callers must pass it, even as null.
 */
data class NotificationUiState(
    val allNotifications: List<NotificationModel>,
    val filteredNotifications: List<NotificationModel>,
    val budgetChips: List<BudgetChipDomain>,
    val isLoading: Boolean = false,
    val defaultBudget: Budget?,
    val showBudgetNameWithNotification: Boolean = false,
)
