/*
 * Draws the budget plans screen with Jetpack Compose: a top bar, a button that starts a new plan,
 * and a scrolling list of the user's own plans followed by plans shared with them.
 * AvailableBudgetsScreen holds no state; it takes every list, flag and callback from its caller
 * and hands the lists and listener down to BudgetPlansList. BudgetPlansList builds one BudgetItem
 * per plan and binds that item's callbacks to the listener or to onTransferClick with the plan's
 * budgetId. Each BudgetItem keeps only its own menu-open flag and shows DropDownBudget, whose
 * entries run the bound action and then close the menu. Data travels down as parameters, and user
 * actions travel back up through those lambdas.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BottomElevation
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.RegularText
import com.garnedor.bestbudget.core.ui.components.ShimmerPlaceholder
import com.garnedor.bestbudget.core.ui.components.TitleText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.bottomBorder
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.core.ui.util.crop
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.utils.extensions.formatDate

/**
 * Builds the whole screen from what the caller passes in. The back button is always present at the
 * end of the top bar, while the start slot holds either a logout control or a menu button
 * depending on showLogout.
 */
@Composable
fun AvailableBudgetsScreen(
    isRefreshing: Boolean,
    showLogout: Boolean,
    clickListener: BudgetClickListener,
    budgets: List<Budget>,
    sharedBudgets: List<Budget>,
    onTransferClick: (String) -> Unit,
    onCreatePlanClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The title is linked to both the start and end of the parent, so it stays centred across
        // the full bar whichever start control is shown.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp).background(NewAppColors.cardBackground).padding(horizontal = 10.dp)) {
            // Only one of logoutRef and startButtonRef is laid out in a given composition, chosen
            // by showLogout.
            val (logoutRef, startButtonRef, titleRef, endButtonRef) = createRefs()
            if (showLogout) {
                // The clickable modifier sits on the whole Row, so a tap on either the icon or the
                // label triggers onLogoutClick.
                Row(modifier = Modifier.clickable { onLogoutClick() }.constrainAs(logoutRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }) {
                    Icon(painter = painterResource(id = R.drawable.ic_logout), contentDescription = "Logout", tint = Color(0xFFB13737))
                    HorizontalSpacer(width = 4)
                    EllipsizedText(text = "Logout", fontWeight = FontWeight.SemiBold)
                }
            } else {
                IconButton(onClick = onMenuClick, modifier = Modifier.constrainAs(startButtonRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }) {
                    Icon(painter = painterResource(id = R.drawable.ic_menu), contentDescription = null)
                }
            }
            TitleText(text = "Budget Plans", modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })
            IconButton(onClick = onBackClick, modifier = Modifier.constrainAs(endButtonRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }) {
                Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = null)
            }
        }
        BottomElevation(0f, 0.dp)
        VerticalSpacer(height = 20)

        // Modifiers apply in order, so the 20dp padding comes before clip and background and
        // leaves the inset outside the rounded button. Putting clickable after clip keeps the
        // press ripple inside the rounded shape.
        Row(modifier = Modifier.fillMaxWidth().heightIn(min = 35.dp).padding(horizontal = 20.dp).clip(RoundedCornerShape(6.dp)).background(NewAppColors.buttonBackground).clickable {
            onCreatePlanClick()
        }, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            iconComponent(icon = R.drawable.ic_plus_white, modifier = Modifier.size(18.dp))
            HorizontalSpacer(width = 8)
            RegularText(text = "Create New Budget Plan", color = NewAppColors.buttonText)
        }
        VerticalSpacer(height = 20)

        // While isRefreshing is true, a shimmer placeholder takes the place of the whole list,
        // including when both lists are empty.
        if (isRefreshing) {
            ShimmerPlaceholder()
        } else {
            BudgetPlansList(budgets, sharedBudgets, clickListener, onTransferClick)
        }
    }
}

/**
 * Renders one plan as a row. When showOwner is true, the owner's name follows the plan name, so a
 * plan named "Home" owned by "Team" reads "Home (By Team)".
 */
@Composable
fun BudgetItem(showOwner: Boolean, budget: Budget, onTransferClick: () -> Unit, onSettingsClick: () -> Unit, onSwitch: () -> Unit) {
    // The menu flag is remembered per item. Because the list items have no explicit keys, this
    // state follows the item's position in the list rather than a particular budget.
    var showActionMenu by remember { mutableStateOf(false) }

    // When showOwner is false this is empty, so the displayed name is the budget name followed by
    // a single trailing space.
    val ownerText = if (showOwner) "(By ${budget.ownerName})" else ""
    val isNotDefault = !budget.isDefaultBudget
    // A null lastUsed gives "Last Accessed: Never". Otherwise the timestamp is formatted with
    // ApplicationData.dateFormat through the formatDate extension.
    val lastAccessed = "Last Accessed: ${
        budget.lastUsed?.let {
            ApplicationData.dateFormat.formatDate(it)
        } ?: "Never"
    }"
    // The row is not clickable for the default budget, so tapping the plan already in use does
    // nothing. Any other row calls onSwitch, bound to clickListener.onSwitchRequested.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier.fillMaxWidth().heightIn(min = 45.dp).background(NewAppColors.cardBackground).bottomBorder().clickable(enabled = isNotDefault) {
        onSwitch()
    }) {
        HorizontalSpacer(width = 20)
        // The icon has its own clickable, so a tap on it toggles the menu instead of reaching the
        // row's onSwitch handler.
        iconComponent(icon = R.drawable.ic_more_vertical, modifier = Modifier.size(18.dp).clickable { showActionMenu = !showActionMenu })
        // The dismiss lambda only resets showActionMenu. DropDownBudget calls it after either
        // entry and on an outside tap.
        DropDownBudget(expanded = showActionMenu, isOwner = budget.isOwner, onTransferClick = onTransferClick, onSettingsClick = onSettingsClick) { showActionMenu = false }
        HorizontalSpacer(width = 17)
        Column(modifier = Modifier.fillMaxHeight().padding(vertical = 5.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            EllipsizedText(text = "${budget.budgetName} $ownerText", color = NewAppColors.primaryText)
            // The default plan shows "Currently in Use" in place of the last-accessed line.
            RegularText(text = if (budget.isDefaultBudget) "Currently in Use" else lastAccessed)
        }
        // The weighted spacer takes up the leftover width, which pushes the check mark and member
        // icon to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        if (budget.isDefaultBudget) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                iconComponent(icon = R.drawable.ic_finish, modifier = Modifier.size(18.dp))
                HorizontalSpacer(width = 14)
            }
        }
        // A memberCount above zero shows the group icon; zero or any lower value shows the
        // single-user icon.
        if (budget.memberCount > 0) {
            iconComponent(icon = R.drawable.ic_group, modifier = Modifier.size(17.dp))
        } else {
            iconComponent(icon = R.drawable.ic_user, modifier = Modifier.size(17.dp))
        }
        HorizontalSpacer(width = 16)
    }
}

/**
 * Lists own plans first and shared plans after them, each in the order given, with no section
 * headers. When both lists are empty, only the bottom content padding remains.
 */
@Composable
fun BudgetPlansList(
    ownBudgetPlans: List<Budget>,
    sharedBudgetPlans: List<Budget>,
    clickListener: BudgetClickListener,
    onTransferClick: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // Own plans omit the owner label. Every callback captures this plan, and transfer passes
        // on only its budgetId.
        items(ownBudgetPlans) { plan ->
            BudgetItem(
                showOwner = false,
                budget = plan,
                onSwitch = { clickListener.onSwitchRequested(plan) },
                onSettingsClick = { clickListener.onOpenBudget(plan) },
                onTransferClick = { onTransferClick(plan.budgetId) }
            )
        }
        // Shared plans show the owner label; their callbacks are bound exactly as for own plans.
        items(sharedBudgetPlans) { plan ->
            BudgetItem(
                showOwner = true,
                budget = plan,
                onSwitch = { clickListener.onSwitchRequested(plan) },
                onSettingsClick = { clickListener.onOpenBudget(plan) },
                onTransferClick = { onTransferClick(plan.budgetId) }
            )
        }
    }
}

/**
 * Shows the per-plan action menu. The settings entry is always present, and the transfer entry
 * depends on isOwner.
 */
@Composable
fun DropDownBudget(
    expanded: Boolean,
    isOwner: Boolean,
    onTransferClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Both items call onDismissRequest after their action, so the menu closes after any choice as
    // well as on an outside tap. The offset places it 24dp right of and 12dp above its default
    // position.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = Modifier.crop(8f), offset = DpOffset(x = 24.dp, y = -(12.dp)), shape = RoundedCornerShape(8.dp), containerColor = NewAppColors.menuBackground, tonalElevation = 4.dp, shadowElevation = 4.dp) {
        // BudgetPlansList binds onSettingsClick to clickListener.onOpenBudget for the plan.
        DropdownMenuItem(text = { ComposableSingletons.AvailableBudgetsScreenLambdas.settingsDropDown() }, onClick = {
            onSettingsClick()
            onDismissRequest()
        })
        // The transfer entry and its divider appear only when the current user owns the plan.
        // onTransferClick reports the plan's budgetId through the screen's onTransferClick.
        if (isOwner) {
            // The divider sits inside the owner check because its only job is to separate the
            // transfer entry from settings.
            HorizontalDivider(thickness = 0.3.dp, color = NewAppColors.dividerColor)
            DropdownMenuItem(text = { ComposableSingletons.AvailableBudgetsScreenLambdas.transferDropDown() }, onClick = {
                onTransferClick()
                onDismissRequest()
            })
        }

    }
}
