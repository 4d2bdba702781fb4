/*
 * Holds every argument of a NotificationsScreen call together with the caller's change flags. When
 * the runtime calls invoke, it replays that call into the given composer. The recomposition Int
 * passed to invoke is ignored; only the captured flags are used.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.view.fragment.notification.MainActivityLauncher
import com.garnedor.bestbudget.view.fragment.notification.NotificationItemClickHandler
import com.garnedor.bestbudget.view.fragment.notification.domain.BudgetChipDomain

    // Restarts NotificationsScreen with its captured arguments when its scope recomposes.
    class NotificationsListContent(
        val showHeader: Boolean,
        val budgetChips: List<BudgetChipDomain>,
        val notifications: List<NotificationModel>,
        val onChipToggle: (NotificationUiEvent) -> Unit,
        val onAcceptClick: MainActivityLauncher,
        val onRejectClick: NotificationItemClickHandler,
        val modifier: Modifier,
        val changedFlags: Int
    ) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, unused: Int) {
            // Bit 0 is forced on before the runtime adjusts the flags. For example, captured flags
            // 0 become 1 and then go through updateChangedFlags.
            val updatedFlags = updateChangedFlags(changedFlags or 1)
            // Arguments go in NotificationsScreen's order, with the composer and the adjusted
            // flags last.
            NotificationsScreen(showHeader, budgetChips, notifications, onChipToggle, onAcceptClick, onRejectClick, composer, updatedFlags)
        }
    }
