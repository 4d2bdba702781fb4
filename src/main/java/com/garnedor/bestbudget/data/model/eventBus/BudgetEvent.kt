/*
 * Wraps one Boolean; boxed only when used as a generic or nullable type.
 */
package com.garnedor.bestbudget.data.model.eventBus

@JvmInline
value class  BudgetEvent(val reloadBudgetData: Boolean)
