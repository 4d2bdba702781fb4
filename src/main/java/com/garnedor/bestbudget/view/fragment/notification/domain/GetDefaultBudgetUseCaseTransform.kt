package com.garnedor.bestbudget.view.fragment.notification.domain

import com.garnedor.bestbudget.data.model.budget.Budget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

// Re-emits every budget of the source flow unchanged.
internal fun Flow<Budget>.transformBudgets(): Flow<Budget> = transform { budget ->
    emit(budget)
}
