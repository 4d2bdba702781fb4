/*
 * Draws the bezier drawable as a clickable icon that calls logOutAction on the passed ViewModel on
 * each tap, with no size or tint set here.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.iconComponent

@Composable
fun SubscriptionActionIcon (viewModel: ViewModel) {
    iconComponent(
        icon = R.drawable.bezier,
        modifier = Modifier.
        clickable{viewModel.logOutAction()},
    )
}
