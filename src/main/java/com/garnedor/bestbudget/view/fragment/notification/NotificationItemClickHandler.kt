/*
 * Handles a tap on a notification according to its FCM action. Subscription notifications open
 * SubscriptionActivity and are marked read. Transaction notifications go to the transaction
 * screen; if they belong to a budget other than the default one, that budget is first loaded
 * through the view model with a NotificationResultCallback holding the model. Notifications
 * without an action are ignored.
 */
package com.garnedor.bestbudget.view.fragment.notification

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.fcm.FcmAction
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity

import kotlinx.coroutines.launch

class NotificationItemClickHandler(
    private val fragment: NotificationFragment,
) : (NotificationModel) -> Unit {

    override fun invoke(model: NotificationModel) {
        when (model.fcmAction) {
            FcmAction.Transaction -> handleTransaction(model)
            FcmAction.Subscription -> handleSubscription(model)
            null -> Unit
        }
    }

    private fun handleTransaction(model: NotificationModel) {
        val uiState = fragment.viewModel.uiState.value
        // If no default budget is loaded, the tap does nothing.
        val current = uiState.defaultBudget?.budgetId ?: return
        val target = model.budgetId
        if (target != current) {
            // The notification belongs to another budget: load it first
            val callback = NotificationResultCallback(fragment, model)
            // A null budget id differs from any current id but names no budget to load, so the tap
            // does nothing.
            if (target != null) {
                fragment.viewModel.getBudgetById(target, callback)
            }
        } else {
            fragment.lifecycleScope.launch {
                fragment.navigateToTransactionFragment(model)
            }
        }
    }

    private fun handleSubscription(model: NotificationModel) {
        fragment.activity?.let {
            fragment.startActivity(Intent(it, SubscriptionActivity::class.java))
        }
        // The notification is marked read even when the fragment has no activity and no screen
        // opens.
        fragment.viewModel.markAsRead(model.key)
    }
}
