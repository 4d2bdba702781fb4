/*
 * Global signal pair: emitting true reaches only current collectors, since these default shared
 * flows keep no replay.
 */
package com.garnedor.bestbudget.core.ui.util

import kotlinx.coroutines.flow.MutableSharedFlow

object SubscriptionExceptionFlow {
    val exceptionTrigger = MutableSharedFlow<Boolean>()
    val resumeTrigger = MutableSharedFlow<Boolean>()

    suspend fun triggerResume(){ resumeTrigger.emit(true) }
    suspend fun triggerException(){ exceptionTrigger.emit(true) }
}
