package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector

// Always fails; this operation has no implementation.
suspend fun FlowCollector<ApiState<*>>.deleteDefaultBudgetFlow() {
    // Nothing is ever emitted; collectors receive the exception.
    throw NullPointerException()
}
