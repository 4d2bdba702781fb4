/*
 * Shows the error drawable as an icon tinted with the app's icon color, with no content
 * description, so screen readers skip it.
 */
package com.garnedor.bestbudget.view.activity.subscription.subscribe

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun SubscribeScreenIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_error),
        contentDescription = null,
        tint = NewAppColors.iconTint
    )
}
