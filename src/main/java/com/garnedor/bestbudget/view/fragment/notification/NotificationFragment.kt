/*
 * Shows the notification list in a Compose view inside the fragment's binding, driven by the view
 * model's uiState: a loader while loading, otherwise the screen with budget chips and the filtered
 * notifications. Back presses and the screen's launcher share one launcher object, and
 * notification clicks go through a handler that receives this fragment. Opening a notification
 * looks up its transaction by action id, navigates to the detail screen in edit mode, then marks
 * the notification read.
 */
package com.garnedor.bestbudget.view.fragment.notification

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.databinding.FragmentNotificationBinding
import com.garnedor.bestbudget.view.fragment.notification.presentation.NotificationsScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationFragment :
    Hilt_NotificationFragment<FragmentNotificationBinding, NotificationViewModel>(FragmentNotificationBinding::inflate) {

    override val viewModel: NotificationViewModel by viewModels()

    override fun setUpViews() {
        binding.composeView.setContent {
            // Collected with lifecycle awareness, so state updates only reach the composition
            // while the fragment is at least started.
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            // One instance serves both the system back press and the screen's launcher callback.
            val navigateToMainActivity = MainActivityLauncher(this, 0)
            BackHandler(onBack = navigateToMainActivity)
            MaterialTheme {
                if (state.isLoading) Loader()
                else NotificationsScreen(
                    showHeader = state.showBudgetNameWithNotification,
                    budgetChips = state.budgetChips,
                    notifications = state.filteredNotifications,
                    onItemClick = viewModel::onEvent,
                    launcher = navigateToMainActivity,
                    onNotificationClick = NotificationItemClickHandler(this),
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.composeView.disposeComposition()
    }

    fun navigateToTransactionFragment(model: NotificationModel) {
        lifecycleScope.launch {
            // A null actionId is replaced by "-1" before the lookup.
            viewModel.getTransactionById(model.actionId ?: "-1") { transactions ->
                if (transactions != null) {
                    findNavController().navigate(
                        R.id.action_notificationFragment_to_transactionDetailFragment,
                        Bundle().apply {
                            putParcelable("transactionParcel", transactions)
                            putBoolean("isEditMode", true)
                        }
                    )
                }
                // This runs after the navigation attempt and outside the null check, so the
                // notification is marked read even when no transaction came back.
                viewModel.markAsRead(model.key)
            }
        }
    }
}
