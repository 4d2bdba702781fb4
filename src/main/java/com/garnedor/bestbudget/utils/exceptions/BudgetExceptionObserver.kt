package com.garnedor.bestbudget.utils.exceptions

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Observes budget-related exceptions and allows components to subscribe to these events.
 */
object BudgetExceptionObserver {
    /**
     * With no replay or buffer, exceptions emitted while nobody collects are dropped and never
     * reach later subscribers.
     */
    private val exceptionFlow = MutableSharedFlow<BudgetException>(replay = 0)
    val sharedExceptionFlow: SharedFlow<BudgetException> = exceptionFlow.asSharedFlow()

    /**
     * Emits a budget-related exception to all subscribers.
     *
     * @param exception The exception to emit
     */
    suspend fun emitException(exception: BudgetException) {
        // Suspends until every current subscriber has received the exception.
        exceptionFlow.emit(exception)
    }
}
