/*
 * Lists what an insight tap can ask for; the data classes carry the id that the adapter takes from
 * actionId, or an empty string when there is none.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.summary

sealed interface InsightAction {
    data object GlobalAllocation : InsightAction
    data object None : InsightAction

    data object OverSpentCategories : InsightAction
    data object ScheduledTransaction : InsightAction
    data class ManualAllocation(val categoryId: String) : InsightAction
    data class CategoryDetails(val categoryId: String) : InsightAction
    data class EditTransaction(val transactionId: String) : InsightAction

    companion object
}
