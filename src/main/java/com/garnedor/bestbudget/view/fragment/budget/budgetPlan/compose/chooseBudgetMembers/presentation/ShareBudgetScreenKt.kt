/*
 * Renders, in Jetpack Compose, the screen where a budget's owner and members are shown and member
 * access can be switched on or off. showShareScreen shows a loader while loading, otherwise the
 * content: owner first, then one row per member through showMemberList and showMemberRow. canEdit
 * flows down as each row's enabled flag and decides whether rows react to taps, whether switches
 * appear and whether Cancel and Save are shown. User actions leave through two callback paths,
 * ChangeMemberStatusHandler for per-member toggles and ShareBudgetActionHandler for buttons, each
 * built from the caller's triggerEvent.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.R

import com.garnedor.bestbudget.core.ui.components.BasicAccentButton
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.core.ui.components.SimpleItem
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.RegularText
import com.garnedor.bestbudget.core.ui.components.bottomBorder
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetProfile

/**
 * One member row; a tap anywhere on it, or on its switch, reports the member id with the toggled
 * access value.
 */
@Composable
fun showMemberRow(name: String, email: String, memberId: String, status: Boolean, enabled: Boolean, triggerEvent: (String, Boolean) -> Unit) {
    // Remembered so the same source survives recomposition; with indication set to null the tap
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The row click sends triggerEvent(memberId, !status), so a member with status true produces
    // (memberId, false). The lambda is remembered with memberId, status and triggerEvent as keys,
    // so a new status rebuilds it; without status in the keys it would keep sending the old
    // flipped value. When enabled is false the row ignores taps.
    Row(
        Modifier.fillMaxWidth()
            .background(NewAppColors.white)
            .bottomBorder()
            .padding(start = 25.dp, top = 0.dp, end = 8.dp, bottom = 0.dp).heightIn(min = 45.dp).clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = remember(memberId, status, triggerEvent) { { triggerEvent(memberId, !status) } },
                enabled = enabled
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight is SemiBold only when the row is editable and access is on, while color follows
        // status alone; a read-only member with access gets Normal weight but the primary text
        // color.
        EllipsizedText(
            text = "$name ($email)",
            modifier = Modifier.weight(0.8f),
            fontWeight = if (enabled && status) FontWeight.SemiBold else FontWeight.Normal,
            color = if (status) NewAppColors.textPrimary else NewAppColors.textBody
        )
        // The switch exists only in edit mode; read-only rows show just the name and email across
        // the 0.8 weight.
        if (enabled) {
            Row(
                Modifier
                    .weight(0.2f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The checked-change listener is remembered with the same three keys as the row
                // click, so it is recreated whenever this member's status changes.
                Switch(
                    checked = status,
                    onCheckedChange = remember(memberId, status, triggerEvent) { MemberCheckedListener(memberId, status, triggerEvent) },
                    modifier = Modifier.scale(0.6f),
                    colors = SwitchDefaults.colors().copy(checkedThumbColor = NewAppColors.white, checkedTrackColor = NewAppColors.accent, checkedIconColor = NewAppColors.accent, uncheckedThumbColor = NewAppColors.white, uncheckedTrackColor = Color(0xFFDDDDDD), uncheckedBorderColor = Color(0xFFDDDDDD), uncheckedIconColor = Color(0xFFDDDDDD))
                )
            }
        }
    }
}

/**
 * Stacks one showMemberRow per member in list order, all sharing the same enabled flag and
 * callback.
 */
@Composable
fun showMemberList(list: List<BudgetMember>, enabled: Boolean, triggerEvent: (String, Boolean) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider sits above the first row only, so an empty list draws nothing at all.
        if (list.isNotEmpty()) {
            HorizontalDivider(thickness = 0.3.dp)
        }
        for (member in list) {
            showMemberRow(member.name, member.email, member.memberId, member.hasAccess, enabled, triggerEvent)
        }
    }
}

/**
 * Builds the screen body from the profile; canEdit switches the wording, the row interactivity and
 * the action buttons.
 */
@Composable
fun showShareContent(canEdit: Boolean, profile: BudgetProfile, triggerEvent: (ShareBudgetUiEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back icon's handler is built with 2, while Cancel uses 0 and Save uses 1 further
        // down.
        BestBudgetAppBar("Budgeting Together", navIcon = {
            iconButton(icon = R.drawable.ic_back, onClick = remember(triggerEvent) { ShareBudgetActionHandler(triggerEvent, 2) })
        })
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(15)
            RegularText(if (canEdit) "Choose the people with whom you want to Budget Together" else "View the members you're budgeting together with", modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp))
            VerticalSpacer(25)
            RegularText("Owner", modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp), fontWeight = FontWeight.SemiBold)
            VerticalSpacer(5)
            SimpleItem(text = "${profile.ownerName} (${profile.ownerEmail})", modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp))
            VerticalSpacer(15)
            val list = profile.members
            // The column headers appear only when there are members; the "Sharing On/Off" label is
            // added in edit mode, above the switch column.
            if (list.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    RegularText(if (canEdit) "Share With" else "Shared With", modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp), fontWeight = FontWeight.SemiBold)
                    if (canEdit) {
                        RegularText("Sharing On/Off", modifier = Modifier.padding(end = 15.dp), fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            VerticalSpacer(5)
            // The handler is remembered per triggerEvent so the member list keeps receiving the
            // same callback object across recompositions.
            showMemberList(list, canEdit, remember(triggerEvent) { ChangeMemberStatusHandler(triggerEvent) })
            VerticalSpacer(30)
            // Cancel and Save show only when members exist and the viewer can edit; an empty
            // member list gets no buttons even for an editor.
            if (list.isNotEmpty() && canEdit) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) { BasicAccentButton(onClick = remember(triggerEvent) { ShareBudgetActionHandler(triggerEvent, 0) }, text = "Cancel", backgroundColor = NewAppColors.secondaryButton, contentColor = 14.sp, fontWeight = FontWeight.SemiBold)
                    BasicAccentButton(onClick = remember(triggerEvent) { ShareBudgetActionHandler(triggerEvent, 1) }, text = "Save", backgroundColor = NewAppColors.accent, contentColor = 14.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/**
 * Entry point; while loading is true, the profile and canEdit are not read at all.
 */
@Composable
fun showShareScreen(loading: Boolean, canEdit: Boolean, profile: BudgetProfile, triggerEvent: (ShareBudgetUiEvent) -> Unit) {
    if (loading) Loader() else showShareContent(canEdit, profile, triggerEvent)
}
