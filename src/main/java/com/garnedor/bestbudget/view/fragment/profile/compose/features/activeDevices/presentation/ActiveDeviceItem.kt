/*
 * Draws one entry of the active devices list as a full-width clickable column: a top divider, a
 * row with a platform icon, the device name and a right arrow, then a bottom divider only if the
 * caller asks for it. Clicks report the whole DeviceDomain back through onClick.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.Platform

@Composable
fun ActiveDeviceItem(
    device: DeviceDomain,
    onClick: (DeviceDomain) -> Unit,
    showDivider: Boolean,
    modifier: Modifier,
) {
    // The caller's modifier comes after fillMaxWidth and before clickable, so the click area
    // covers the dividers as well as the row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .clickable { onClick(device) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider()
        // Only the row gets itemBackground, so the dividers keep their own look, and heightIn
        // keeps the row at least 45 dp tall even when the name is short.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 45.dp)
                .background(NewAppColors.itemBackground),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            // Android, Apple and Windows share the phone icon and only Web gets the web icon;
            // because this when is used as an expression, a new Platform value needs a branch here
            // before the code compiles.
            val resId = when (device.platform) {
                Platform.ANDROID,
                Platform.APPLE,
                Platform.WINDOWS -> R.drawable.ic_phone

                Platform.WEB -> R.drawable.ic_web
            }
            iconComponent(
                icon = resId,
                modifier = Modifier.size(24.dp),
            )
            Spacer(modifier = Modifier.width(14.dp))
            EllipsizedText(
                text = device.deviceName,
                color = NewAppColors.textPrimary
            )
            // The weighted spacer takes all leftover width, so the arrow sits 12 dp from the right
            // edge however long the name is, after the 20 dp, 24 dp and 14 dp on the left.
            Spacer(modifier = Modifier.weight(1f))
            iconComponent(
                icon = R.drawable.ic_arrow_right,
                modifier = Modifier.size(12.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        // Comparing with true works the same as testing showDivider directly, and leaving the
        // divider out lets the next item's top divider act as the separator.
        if (showDivider == true) {
            HorizontalDivider()
        }
    }
}
