/*
 * Draws one selectable device row: a bordered card showing the device name and id, with a radio
 * button at the end that passes the device to onSelect. Selection shows through the card's border
 * colour, since the radio button is drawn in transparent colours in both states.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

@Composable
fun DeviceItem(
    device: DeviceDomain,
    isSelected: Boolean,
    modifier: Modifier,
    onSelect: (DeviceDomain) -> Unit
) {
    // The caller's modifier is chained after the fixed padding, minimum height and full width, so
    // it applies on top of these defaults. The border switches between accent and unselectedBorder
    // with isSelected.
    Surface(
        modifier = Modifier
            .padding(8.dp)
            .heightIn(min = 45.dp)
            .fillMaxWidth()
            .then(modifier),
        shape = RoundedCornerShape(8.dp),
        color = NewAppColors.white,
        contentColor = NewAppColors.accent,
        tonalElevation = 6.dp,
        shadowElevation = 4.dp,
        border = BorderStroke(
            1.8.dp,
            if (isSelected) NewAppColors.accent else NewAppColors.unselectedBorder
        )
    ) {
        // Height IntrinsicSize.Max makes the row as tall as its tallest child, which gives the
        // column's SpaceBetween arrangement a set height to spread the name and id across.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .height(IntrinsicSize.Max)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f makes the text column take all the width left after the radio button, so
            // long text cannot push the button off the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                EllipsizedText(
                    text = device.deviceName,
                    color = NewAppColors.accent
                )
                Text(
                    text = "Device Id: ${device.deviceId}",
                    color = NewAppColors.textBody,
                    fontSize = 10.sp,
                    fontStyle = FontStyle.Italic,
                    maxLines = 1
                )
            }
            // Only this button's click calls onSelect. The Surface and the texts have no click
            // handler.
            RadioButton(
                selected = isSelected,
                onClick = { onSelect(device) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = Color.Transparent,
                    unselectedColor = Color.Transparent
                ),
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}
