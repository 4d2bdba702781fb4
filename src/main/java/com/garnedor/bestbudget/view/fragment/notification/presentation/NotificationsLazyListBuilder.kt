package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import arrow.collectors.d

import com.garnedor.bestbudget.view.fragment.notification.NotificationItemClickHandler

    /**
     * Emits one lazy row per entry of notifications. Count, keys and content types all read this
     * same list, so rows and keys stay aligned.
     */
    class NotificationsLazyListBuilder(
        val notifications: List<*>,
        val visibilityScope: AnimatedVisibilityScope,
        val isLoading: Boolean,
        val state: NotificationItemClickHandler,
        val onItemClick: Function1<*, *>,
    ) : Function1<LazyListScope, Unit> {
        override fun invoke(lazyListScope: LazyListScope) {
            val keySelector = d(29)
            lazyListScope.items(
                count = notifications.size,
                key = NotificationListItemsKey(keySelector, notifications),
                contentType = NotificationListItemsContentType(notifications),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    NotificationListItemsContent(notifications, visibilityScope, isLoading, state, onItemClick)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
