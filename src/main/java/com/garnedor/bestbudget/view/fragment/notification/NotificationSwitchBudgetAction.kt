/*
 * Confirm action for the switch-budget dialog: it sets the notification's budget as the default,
 * then fetches the transaction again and passes the result to NotificationResultCallback.
 */
package com.garnedor.bestbudget.view.fragment.notification

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel

class NotificationSwitchBudgetAction(
    private val fragment: NotificationFragment,
    private val model: NotificationModel
) : Function0<Unit> {

    override fun invoke() {
        // Does nothing when the notification has no budgetId.
        model.budgetId?.let { budgetId ->
            fragment.viewModel.setAsDefaultBudget(budgetId) {
                fragment.viewModel.getTransactionById(
                    model.actionId ?: "-1",
                    NotificationResultCallback(fragment, model)
                )
            }
        }
    }
}
