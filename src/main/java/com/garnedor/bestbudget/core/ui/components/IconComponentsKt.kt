/*
 * Small composables that draw 24dp icons. One accepts either a drawable resource id or an
 * ImageVector. The other two draw a fixed or caller-chosen drawable that reacts to clicks and
 * apply the caller's modifier last.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.R

@Composable
fun iconComponent(icon: Any?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    val modifier = modifier
        .size(24.dp)
    // Only Int and ImageVector are drawn, so null or any other type renders nothing.
    when (icon) {
        is Int -> {
            Icon(
                painter = painterResource(id = icon), contentDescription = null,
                modifier = modifier,
                tint = tint
            )
        }
        is ImageVector -> {
            Icon(
                imageVector = icon, contentDescription = null, modifier = modifier,
                tint = tint
            )
        }
    }

}

@Composable
fun ClickableIcon(modifier: Modifier, onClick: () -> Unit) {
    // Padding comes before size and clickable, so only the 24dp icon responds to taps, not the
    // 20dp end gap.
    Icon(
        painterResource(R.drawable.ic_events_new_24),
        null,
        Modifier
            .padding(end = 20.dp)
            .size(24.dp)
            .clickable(onClick = onClick)
            .then(modifier), tint = Color.Unspecified
    )
}

@Composable
fun iconButton(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_filter_24, color: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    // Same layout as ClickableIcon, except the gap is on the start side and the drawable and tint
    // come from the caller.
    Icon(
        painterResource(icon),
        null,
        Modifier
            .padding(start = 20.dp)
            .size(24.dp)
            .clickable(onClick = onClick)
            .then(modifier), tint = color
    )
}
