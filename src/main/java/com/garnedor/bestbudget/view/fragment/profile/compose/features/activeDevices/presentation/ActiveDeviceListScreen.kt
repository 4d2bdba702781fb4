/*
 * Renders the active-devices screen: an app bar with a back button, then either a shimmer
 * placeholder while loading or the device list once loading ends. ActiveDeviceListScreen only
 * forwards the loading flag and devices from its caller. ActiveDevices shows a description line
 * and, for a non-empty list, one row per device, passing each row's action back through
 * deviceAction.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.helpers.CommonHelpers.addSpacer

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.ShimmerPlaceholder
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

@Composable
fun ActiveDeviceListScreen(
    isLoading: Boolean,
    devices: List<DeviceDomain>,
    onIconClick: () -> Unit,
    deviceAction: (DeviceDomain) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BestBudgetAppBar(
            "Active Devices",
            navIcon = {
                iconButton(icon = R.drawable.ic_arrow_back, onClick = remember(onIconClick) { { onIconClick() } })
            }
        )

        // The two AnimatedVisibility blocks take opposite conditions, so a change of isLoading
        // animates the placeholder out as the list animates in.
        AnimatedVisibility(isLoading){ ShimmerPlaceholder() }

        AnimatedVisibility(!isLoading) { ActiveDevices(devices, deviceAction) }
    }
}

@Composable
fun ActiveDevices(devices: List<DeviceDomain>, deviceAction: (DeviceDomain) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(NewAppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        addSpacer(25, Modifier)
        EllipsizedText(text = stringResource(id = R.string.recent_activity_desc), modifier = Modifier.padding(start = 20.dp), fontSize = 12.sp)

        // With an empty list only the spacer and description stay visible, and no rows are
        // composed.
        AnimatedVisibility(devices.isNotEmpty()) {
            LazyColumn {
                items(devices) { device ->
                    ActiveDeviceItem(device, deviceAction, device == devices.last(), Modifier.animateItem())
                }
            }
        }
    }
}
