package com.garnedor.bestbudget.view.fragment.notification.presentation

import com.garnedor.bestbudget.data.model.budget.Budget

/**
 * Only isLoading and showBudgetNameWithNotification have defaults; defaultBudget is nullable but
 * must still be passed explicitly.
 */
data class NotificationUiState(
    val allNotifications: List<NotificationItemContent>,
    val filteredNotifications: List<NotificationItemContent>,
    val budgetChips: List<Budget>,
    val isLoading: Boolean = false,
    val defaultBudget: Budget?,
    val showBudgetNameWithNotification: Boolean = false,
)
