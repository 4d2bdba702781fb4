/*
 * Its run method throws NullPointerException on every call and does nothing else.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

class GetPreviousStatsNestedTask {
    suspend fun run() {
        throw NullPointerException()
    }
}
