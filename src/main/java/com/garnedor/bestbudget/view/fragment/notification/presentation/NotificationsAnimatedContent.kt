/*
 * Returns the content for an animated visibility block, which shows every notification in a
 * LazyColumn whose items come from NotificationsLazyListBuilder.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.view.fragment.notification.NotificationItemClickHandler

internal fun NotificationsAnimatedContent(
    notifications: List<NotificationModel>,
    showBadge: Boolean,
    onNotificationClick: NotificationItemClickHandler,
    onItemClick: (NotificationUiEvent) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit {
    return {
        // Passes this, the AnimatedVisibilityScope receiver, to the builder together with the
        // list, the badge flag and both callbacks.
        LazyColumn(
            content = NotificationsLazyListBuilder(
                notifications,
                this,
                showBadge,
                onNotificationClick,
                onItemClick
            )
        )
    }
}
