package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.R

/** A bar with the back arrow and a title (none unless given). */
@Composable
fun BasicTopBar(title: Any = "", onNavigateBack: () -> Unit) {
    BestBudgetAppBar(title = title, navIcon = { BackButton(onNavigateBack) })
}

/** The back arrow of a bar. */
@Composable
fun BackButton(onClick: () -> Unit) = iconButton(icon = R.drawable.ic_arrow_back, onClick = onClick)
