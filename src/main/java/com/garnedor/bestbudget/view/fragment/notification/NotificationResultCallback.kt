/*
 * Handles the result of a notification lookup as a one-argument callback. A Budget result asks the
 * user whether to switch budget plans, and confirming runs the switch action. A transaction result
 * marks the notification read and opens the transaction detail screen in edit mode.
 */
package com.garnedor.bestbudget.view.fragment.notification

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.model.response.Transactions

class NotificationResultCallback(
    private val fragment: NotificationFragment,
    private val model: NotificationModel
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (result) {
            is Budget -> {
                val action =
                    NotificationSwitchBudgetAction(fragment, model)
                fragment.showConfirmDialog(
                    message = "This notification belongs to budget plan \"${result.budgetName}\" would you like to open this budget?",
                    title = "Switch Budget?",
                    confirmButtonText = "Yes",
                    dismissButtonText = "No",
                    onConfirmListener = action
                )
            }

            is Transactions? -> {
                fragment.viewModel.markAsRead(model.key)
                if (result != null) {
                    fragment.findNavController().navigate(
                        R.id.action_notificationFragment_to_transactionDetailFragment,
                        Bundle().apply {
                            putParcelable("transactionParcel", result)
                            putBoolean("isEditMode", true)
                        }
                    )
                }
            }
        }
    }
}
