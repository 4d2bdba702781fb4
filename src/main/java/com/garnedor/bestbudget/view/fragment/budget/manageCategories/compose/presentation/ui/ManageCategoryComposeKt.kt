/*
 * Renders the manage-categories screen in Jetpack Compose from one ManageCategoryUiState and
 * reports user actions upward through callbacks. Apart from the scroll position it keeps no state
 * of its own. ManageCategoryScreen lays out, from top to bottom, the dialog the state selects, the
 * header, an optional error dialog, and a scrolling body with shimmer placeholders, an empty
 * message, the group list and a hidden-categories row. Each dialog builder turns one
 * ManageCategoryDialogState variant into a confirmDialog. Dismissing sends ShowDialog(None), and
 * confirming sends the matching delete or hide event, so a dialog stays on screen until the state
 * owner replaces the dialog state.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HideSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BottomElevation
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.TitleText
import com.garnedor.bestbudget.core.ui.components.confirmDialog
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.components.shimmerBrush
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryLoader
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryDialogState
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryEvent
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryUiState

/**
 * Stateless entry composable. onEvent receives screen-level events, onItemAction is handed
 * unchanged to every GroupItem, and onHideClick fires only from the hidden-categories row. The
 * group list is drawn from categoryGroups whatever categoryLoader holds, so groups can appear
 * alongside the loading or empty views.
 */
@Composable
internal fun ManageCategoryScreen(
    uiState: ManageCategoryUiState,
    onEvent: (ManageCategoryEvent) -> Unit,
    onItemAction: (String, Any) -> Unit,
    onHideClick: () -> Unit,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so an update to uiState
    // does not jump the list back to the top.
    val scrollState = rememberScrollState()

    Column(Modifier.fillMaxSize().then(Modifier)) {
        // Runs on every recomposition and draws nothing while the dialog state is None, so a
        // dialog is visible exactly as long as the state holds another variant.
        manageCategoryDialog(
            state = uiState.manageCategoryDialogState,
            onEvent = onEvent,
        )
        header(onEvent)
        // Only drawn while categoryGroups is empty; once any group exists this element is skipped.
        if (uiState.categoryGroups.isEmpty()) {
            BottomElevation(0f, 0.dp)
        }
        // Independent of manageCategoryDialogState: it shows whenever errorWarningMessage is
        // non-null. Its Close sends ShowDialog(None) rather than an event naming the message, so
        // whether it closes depends on how the handler treats that event.
        uiState.errorWarningMessage?.let {
            deleteCategoryGroupErrorDialog(
                message = it,
                onEvent = onEvent,
            )
        }
        // The background comes before verticalScroll, so the white fills the whole viewport and
        // not just the scrolled content. Children get unbounded height here, which is why the body
        // uses fixed spacer heights.
        Column(
            modifier =
                Modifier
                    .background(NewAppColors.white)
                    .fillMaxSize()
                    .verticalScroll(scrollState),
        ) {
            // loading
            AnimatedVisibility(visible = uiState.categoryLoader == CategoryLoader.LOADING) {
                // The extra Column stacks the placeholder rows vertically inside the
                // AnimatedVisibility content.
                Column { shimmerLoading() }
            }
            // empty
            AnimatedVisibility(
                visible = uiState.categoryLoader == CategoryLoader.EMPTY,
            ) {
                // align comes from the enclosing Column's scope and centres the empty message
                // horizontally in the body.
                emptyCategoriesMessage(Modifier.align(Alignment.CenterHorizontally))
            }
            // list
            uiState.categoryGroups.forEach { group ->
                GroupItem(
                    group = group,
                    isErrorStateOn = uiState.showEditError,
                    onCategorySelected = { onEvent(ManageCategoryEvent.ItemChanged(it)) },
                    onCategoryAction = onItemAction,
                )
            }
            //  loaded
            AnimatedVisibility(visible = uiState.categoryLoader == CategoryLoader.LOADED) {
            }
            // hidden section
            Spacer(modifier = Modifier.height(15.dp))
            // The row animates in and out with hasHiddenCategories; tapping anywhere on it calls
            // onHideClick.
            AnimatedVisibility(visible = uiState.hasHiddenCategories) {
                // padding comes first, so the tinted fill, the border and the click target are all
                // inset 20dp on each side, with a minimum height of 40dp.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = 40.dp)
                            .padding(horizontal = 20.dp)
                            .background(NewAppColors.hiddenCategoriesBackground)
                            .border(0.3.dp, NewAppColors.hiddenCategoriesBorder, RoundedCornerShape(6.dp))
                            .clickable(onClick = onHideClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This spacer and the one after the label both have weight 1f, so they split
                    // the free width equally and centre the icon and label in the space left of
                    // the arrow.
                    Spacer(modifier = Modifier.weight(1f))
                    // icon
                    iconComponent(
                        icon = Icons.Default.HideSource,
                        modifier = Modifier.size(15.dp),
                        tint = Color(0xFFD8834F),
                    )
                    // Fixed 10dp gap between the orange icon and the label.
                    Spacer(modifier = Modifier.width(10.dp))
                    // hidden
                    EllipsizedText("Hidden Categories")
                    Spacer(modifier = Modifier.weight(1f))

                    // Placed after the second flexible spacer, so the arrow is pinned to the right
                    // edge, with the 10dp spacer below as its end margin.
                    iconComponent(icon = R.drawable.ic_right_arrow)
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }

            // Bottom margin so the hidden row does not sit flush against the end of the scrolled
            // content.
            Spacer(modifier = Modifier.height(25.dp))
        }
    }
}

/**
 * Title bar with the title on the left and two actions on the right. Both actions only emit
 * events, so adding a group or saving has no local effect here.
 */
@Composable
private fun header(onEvent: (ManageCategoryEvent) -> Unit) {
    Column(Modifier.fillMaxWidth().background(NewAppColors.headerBackground)) {
        Row(modifier = Modifier.heightIn(min = 50.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.padding(start = 30.dp), contentAlignment = Alignment.CenterStart) {
                // The title starts 30dp from the left edge.
                TitleText(text = stringResource(id = R.string.title_budget_categories))
            }
            // Takes all the free width, which pushes the action row to the end.
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // add category group
                iconComponent(
                    icon = R.drawable.ic_new_category_group,
                    modifier =
                        Modifier.size(28.dp).clickable(
                            onClick = { onEvent(ManageCategoryEvent.AddCategoryGroup) },
                        ),
                )
                // 30dp gap separating the add-group icon from the Save label.
                Spacer(modifier = Modifier.width(30.dp))
                // save changes
                Box(
                    modifier =
                        Modifier
                            .padding(horizontal = 8.dp, vertical = 12.dp)
                            .clickable {
                                // SaveChanges carries no payload, so the handler has to save from
                                // the state it already holds.
                                onEvent(ManageCategoryEvent.SaveChanges)
                            },
                    contentAlignment = Alignment.Center,
                ) {
                    // Kotlin's uppercase() uses the root locale, so the label is capitalised the
                    // same way on every device. maxLines = 1 keeps it on a single line.
                    Text(
                        text = stringResource(id = R.string.button_save_changes).uppercase(),
                        modifier = Modifier.wrapContentSize(),
                        color = NewAppColors.accent,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                    )
                }
            }
            // 20dp end margin after the Save action.
            Spacer(modifier = Modifier.width(20.dp))
        }
    }
}

/**
 * Dialog that can only be dismissed, used to show errorWarningMessage.
 */
@Composable
private fun deleteCategoryGroupErrorDialog(
    message: String,
    onEvent: (ManageCategoryEvent) -> Unit,
) {
    val title = "Delete Category Group"

    // Passes a null confirmText and an empty confirm action, so the Close/dismiss callback is the
    // only path here that sends an event.
    confirmDialog(
        icon = R.drawable.ic_info,
        titleText = title,
        descriptionText = message,
        confirmText = null,
        dismissText = "Close",
        confirmColor = NewAppColors.alertActionColor,
        onDismiss = { onEvent(ManageCategoryEvent.ShowDialog(ManageCategoryDialogState.None)) },
        onConfirmAction = {},
    )
}

/**
 * Chooses one dialog builder per ManageCategoryDialogState variant and passes the variant, with
 * onEvent, through to it.
 */
@Composable
private fun manageCategoryDialog(
    state: ManageCategoryDialogState,
    onEvent: (ManageCategoryEvent) -> Unit,
) {
    when (state) {
        // None emits nothing, which is how the screen closes a dialog after ShowDialog(None).
        ManageCategoryDialogState.None -> { // nothing to show }
        }
        is ManageCategoryDialogState.Category.CheckCategoryAllocation -> {
            deleteCategoryDialog(state, onEvent)
        }
        is ManageCategoryDialogState.Category.Hide -> {
            hideCategoryDialog(state, onEvent)
        }
        is ManageCategoryDialogState.Group.DeleteGroup -> {
            // A null id or name is replaced with an empty string, so deleteCategoryGroupDialog and
            // its DeleteCategoryGroup event always receive non-null values.
            deleteCategoryGroupDialog(
                groupId = state.groupId ?: "",
                groupName = state.groupName ?: "",
                onEvent = onEvent,
            )
        }
        is ManageCategoryDialogState.Group.Hide -> {
            hideCategoryGroupDialog(state, onEvent)
        }
    }
}

/**
 * Asks to hide a category group. Confirming sends HideGroup with the whole state object, so the
 * handler reads the group details from it.
 */
@Composable
private fun hideCategoryGroupDialog(
    hide: ManageCategoryDialogState.Group.Hide,
    onEvent: (ManageCategoryEvent) -> Unit,
) {
    val description = "Do you want to hide the category group \u2018${hide.groupName}\u2019?"
    val title = "Hide Category Group"

    // listOfNotNull gives messageParts one element when groupName is set and an empty list when it
    // is null.
    confirmDialog(
        icon = R.drawable.ic_info,
        titleText = title,
        descriptionText = description,
        messageParts = listOfNotNull(hide.groupName),
        confirmText = "Hide",
        confirmColor = NewAppColors.textPrimary,
        onDismiss = { onEvent(ManageCategoryEvent.ShowDialog(ManageCategoryDialogState.None)) },
        onConfirmAction = { onEvent(ManageCategoryEvent.HideGroup(hide)) },
    )
}

/**
 * Receives plain strings, already defaulted by manageCategoryDialog, so listOf can be used for
 * messageParts without a null check.
 */
@Composable
private fun deleteCategoryGroupDialog(
    groupId: String,
    groupName: String,
    onEvent: (ManageCategoryEvent) -> Unit,
) {
    val description = "Are you sure you want to delete the category group \u2018${groupName}\u2019?"
    val title = "Delete Group"

    // Confirming sends both the id and the name, so the handler gets both without looking either
    // up.
    confirmDialog(
        icon = R.drawable.ic_info,
        titleText = title,
        descriptionText = description,
        messageParts = listOf(groupName),
        confirmText = "Delete",
        confirmColor = NewAppColors.alertActionColor,
        onDismiss = { onEvent(ManageCategoryEvent.ShowDialog(ManageCategoryDialogState.None)) },
        onConfirmAction = { onEvent(ManageCategoryEvent.DeleteCategoryGroup(groupId, groupName)) },
    )
}

/**
 * Asks to delete the category held in the CheckCategoryAllocation state. Confirming sends the
 * category object itself, not just its name.
 */
@Composable
private fun deleteCategoryDialog(
    allocation: ManageCategoryDialogState.Category.CheckCategoryAllocation,
    onEvent: (ManageCategoryEvent) -> Unit,
) {
    val description = "Are you sure you want to delete the category \u2018${allocation.category.categoryName}\u2019?"
    val title = "Delete Category"

    // The alert colour is used for the confirm action, the same as the group delete and unlike the
    // two hide dialogs.
    confirmDialog(
        icon = R.drawable.ic_info,
        titleText = title,
        descriptionText = description,
        messageParts = listOfNotNull(allocation.category.categoryName),
        confirmText = "Delete",
        confirmColor = NewAppColors.alertActionColor,
        onDismiss = { onEvent(ManageCategoryEvent.ShowDialog(ManageCategoryDialogState.None)) },
        onConfirmAction = { onEvent(ManageCategoryEvent.DeleteCategory(allocation.category)) },
    )
}

/**
 * Asks to hide a single category. Confirming sends HideCategory with the whole Hide state.
 */
@Composable
private fun hideCategoryDialog(
    hide: ManageCategoryDialogState.Category.Hide,
    onEvent: (ManageCategoryEvent) -> Unit,
) {
    val description = "Do you want to hide the category \u2018${hide.categoryName}\u2019?"
    val title = "Hide Category"

    // messageParts holds only the category name, the same text that is quoted in the description.
    confirmDialog(
        icon = R.drawable.ic_info,
        titleText = title,
        descriptionText = description,
        messageParts = listOf(hide.categoryName),
        confirmText = "Hide",
        confirmColor = NewAppColors.textPrimary,
        onDismiss = { onEvent(ManageCategoryEvent.ShowDialog(ManageCategoryDialogState.None)) },
        onConfirmAction = { onEvent(ManageCategoryEvent.HideCategory(hide)) },
    )
}

/**
 * Emits rows directly into the caller's Column and draws no container of its own.
 */
@Composable
private fun shimmerLoading(modifier: Modifier = Modifier) {
    Spacer(modifier = Modifier.height(12.dp))

    // There are 12 rows, each 45dp tall and followed by 12dp, plus a leading 12dp, so the
    // placeholder is 12 + 12 × (45 + 12) = 696dp tall.
    repeat(12) {
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 12.dp)
                    .height(45.dp)
                    .fillMaxWidth()
                    .background(
                        // cut the corner here
                        brush = shimmerBrush(),
                        shape = RoundedCornerShape(4.dp),
                    ),
            verticalAlignment = Alignment.Top,
        ) {
        }
        // This spacer runs inside repeat, so every row, including the last, is followed by 12dp.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Takes the caller's modifier, which carries the horizontal centring, and adds 50dp horizontal
 * padding so the text wraps in a narrower column.
 */
@Composable
private fun emptyCategoriesMessage(modifier: Modifier) {
    Column(
        modifier =
            modifier
                .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An 80dp top gap, the 130dp image and a 20dp gap put the text about 230dp below the top
        // of the body.
        Spacer(modifier = Modifier.height(80.dp))
        Image(
            modifier = Modifier.size(130.dp),
            painter = painterResource(id = R.drawable.ic_category_vector),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(20.dp))

        // text
        Text(
            text =
                "We couldn't find any category or category groups, please click on + icon to add new category or category group",
            color = NewAppColors.surface,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
        )
    }
}
