package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.core.ui.components.recompose

    // Restarts NotificationItem with its captured arguments when its scope recomposes.
    class NotificationItemContent(
        val title: String,
        val budgetName: String,
        val body: String,
        val subtitle: String,
        val modifier: Modifier,
        val selected: Boolean,
        val showBadge: Boolean,
        val onDismiss: () -> Unit,
        val changedFlags: Int,
    ) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, unused: Int) {
            // The incoming Int is ignored. The captured flags get bit 0 set (in recompose), and
            // every captured argument is passed on unchanged, in NotificationItem's order.
            recompose(composer, changedFlags) {
                NotificationItem(title, budgetName, body, subtitle, modifier, selected, showBadge, onDismiss)
            }
        }
    }
