/*
 * Builds the composable row that a lazy list calls for one notification by its index. The row sits
 * in a Box whose entry and exit animation follows the given AnimatedVisibilityScope, and it keeps
 * its own open-menu flag. A tap passes the notification to onNotificationClick, and a long press
 * opens a dropdown. Both menu actions and the row's dismiss send NotificationUiEvent values, keyed
 * by notification.key, through onItemClick.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.bottomBorder
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.core.ui.util.crop
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.fragment.notification.NotificationItemClickHandler

/**
 * The list and callbacks are captured once, and each row reads the list only when it is drawn, so
 * an index past its end throws.
 */
internal fun NotificationListItem(
    notifications: List<NotificationModel>,
    visibilityScope: AnimatedVisibilityScope,
    showBadge: Boolean,
    onNotificationClick: NotificationItemClickHandler,
    onItemClick: (NotificationUiEvent) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val notification = notifications[index]
        // animateEnterExit ties each row's enter and exit animation to the enclosing visibility
        // scope.
        Box(
            modifier = with(visibilityScope) { Modifier.animateEnterExit() },
            contentAlignment = Alignment.TopStart
        ) {
            // remember keeps this flag across recompositions of the row; it starts false, and a
            // long press sets it to true.
            val openMenu = remember {
                mutableStateOf(false)
            }
            // A null timestamp gives an empty subtitle instead of a formatted date.
            val timeStamp =
                notification.timeStamp?.let { ApplicationData.getDateFormat().formatDate(it) } ?: ""

            (NotificationItemContent(
                title = notification.title,
                budgetName = notification.budgetName,
                body = notification.body,
                subtitle = timeStamp,
                modifier = Modifier.combinedClickable(
                    onLongClick = {
                        openMenu.value = true
                    },
                    onClick = {
                        onNotificationClick.invoke(notification)
                    }
                ).bottomBorder(),
                selected = !notification.unread,
                showBadge = showBadge,
                onDismiss = {
                    onItemClick(NotificationUiEvent.Delete(notification.key))
                },
                changedFlags = 0
            ) as @Composable () -> Unit)()
            // The menu is composed only while the flag is set, so expanded is always true here,
            // and a dismiss request clears the flag.
            if (openMenu.value) {
                DropdownMenu(
                    expanded = true,
                    onDismissRequest = { openMenu.value = false },
                    modifier = Modifier.crop(8f),
                    offset = DpOffset(24.dp, (-12).dp),
                    shape = RoundedCornerShape(8.dp),
                    containerColor = NewAppColors.menuBackground,
                    tonalElevation = 4.dp,
                    shadowElevation = 4.dp,
                ) {
                    NotificationDropDownItem(
                        text = "Mark As Read",
                        onClick = {
                            onItemClick(NotificationUiEvent.MarkAsRead(notification.key))
                        },
                    ) {
                        // This trailing lambda resets the flag, which closes the menu.
                        openMenu.value = false
                    }
                    HorizontalDivider()
                    // Delete sends the same event as dismissing the row through onDismiss.
                    NotificationDropDownItem("Delete", {
                        onItemClick(NotificationUiEvent.Delete(notification.key))
                    }) {
                        openMenu.value = false
                    }
                }
            }
        }
    }
}
