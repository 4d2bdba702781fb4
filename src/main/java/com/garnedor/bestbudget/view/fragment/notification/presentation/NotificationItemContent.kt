package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

    // Restarts NotificationItem with its captured arguments when its scope recomposes.
    class NotificationItemContent(
        val title: String,
        val budgetName: String,
        val body: String,
        val subtitle: String?,
        val modifier: Modifier,
        val showBadge: Boolean,
        val isEnabled: Boolean,
        val onClick: () -> Unit,
        val changedFlags: Int,
    ) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, unused: Int) {
            // The incoming Int is ignored. The captured flags get bit 0 set before
            // updateChangedFlags, and every captured argument is passed on unchanged.
            val updatedFlags = updateChangedFlags(changedFlags or 1)
            NotificationItem(title, budgetName, body, subtitle, modifier, showBadge, isEnabled, onClick, composer, updatedFlags)
        }
    }
