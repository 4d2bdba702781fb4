/*
 * Lays out a left-aligned row, vertically centered, holding a 15 dp tinted logout icon, a 6 dp gap
 * and a semibold 12 sp "Log out" label. Only the icon carries the click modifier, which calls
 * onLogOut with true on each tap; tapping the label triggers nothing.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.iconComponent

@Composable
fun LogoutRow (onLogOut: (Boolean) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This color is used only as the icon tint, and no color is passed to the label.
        val color = Color(0xFFB13737)
        // Log out icon drawable
        iconComponent(icon = R.drawable.ic_subscription_logout,
            modifier = Modifier
                .size(15.dp)
                .clickable { onLogOut(true) },
            tint = color)
        // A fixed gap keeps the icon from touching the label.
        Spacer(modifier = Modifier.width(6.dp))
        // TextAlign.Left is absolute rather than Start, so the label stays left-aligned even in
        // right-to-left layouts.
        EllipsizedText("Log out",
            fontSize = 12.sp,
            textAlign = TextAlign.Left,
            fontWeight = FontWeight.SemiBold
        )
    }
}
