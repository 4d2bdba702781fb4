/*
 * Fills a lazy list with one row per notification, so the index range is the list's size. Each
 * row's key comes from ItemAtIndexLambda, which combines a selector lambda with the list. The
 * content type comes from ContentTypeDefault. The row itself is drawn by NotificationListItem,
 * which receives the animation scope, the badge flag and both click handlers unchanged.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListScope

import arrow.collectors.NavTransitionLambda

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel

import com.garnedor.bestbudget.view.fragment.notification.NotificationItemClickHandler

    class NotificationsLazyListBuilder(
        val notifications: List<NotificationModel>,
        val visibilityScope: AnimatedVisibilityScope,
        val showBadge: Boolean,
        val onNotificationClick: NotificationItemClickHandler,
        val onItemClick: (NotificationUiEvent) -> Unit,
    ) : Function1<LazyListScope, Unit> {
        override fun invoke(lazyListScope: LazyListScope) {
            // A new key selector is built on every invoke of this builder.
            val keySelector = NavTransitionLambda(29)
            // Count is notifications.size, so the key, content-type and content lambdas only get
            // indices 0 to size minus 1 of the same list they captured.
            lazyListScope.items(
                count = notifications.size,
                key = ItemAtIndexLambda(keySelector, notifications) as (Int) -> Any,
                contentType = ContentTypeDefault(notifications),
                itemContent = NotificationListItem(notifications, visibilityScope, showBadge, onNotificationClick, onItemClick)
            )
        }
    }
