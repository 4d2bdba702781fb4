package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.R

/** A bar with only the back arrow. */
@Composable
fun BasicTopBar(onNavigateBack: () -> Unit) {
    BestBudgetAppBar(title = "", navIcon = { iconButton(icon = R.drawable.ic_arrow_back, onClick = onNavigateBack) })
}
