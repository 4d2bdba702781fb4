/*
 * Shows budgets as tappable rows. BudgetList puts a divider above the first row and binds each
 * row's click to its budget, and BudgetItem builds the label and picks an icon.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.data.model.budget.Budget

@Composable
fun BudgetItem(
    showOwner: Boolean,
    budget: Budget,
    currentUserId: String,
    onClick: () -> Unit,
) {


    // With showOwner on, a budget named Rent reads "Rent (By You)" for its owner and "Rent (By
    // <ownerName>)" for anyone else. With it off the label is "Rent " with a trailing space.
    val budgetBy = if (showOwner) {
        if (currentUserId == budget.ownerId) {
            "(By You)"
        } else {
            "(By ${budget.ownerName})"
        }
    } else {
        ""
    }

    // Clickable is applied after the 20dp padding, so the touch area excludes the horizontal
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp)
            .background(NewAppColors.white)
            .bottomBorder()
            .padding(horizontal = 20.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        EllipsizedText(
            text = "${budget.budgetName} $budgetBy",
            color = NewAppColors.secondaryText
        )


        Spacer(modifier = Modifier.weight(1f))

        // Any count above zero shows the group icon, and zero or less shows the single icon.
        if (budget.memberCount > 0) {
            iconComponent(icon = R.drawable.group_budget_icon)
        } else {
            iconComponent(icon = R.drawable.single_budget_icon)
        }
    }
}

@Composable
fun BudgetList(
    showOwner: Boolean,
    list: List<Budget>,
    onBudgetClick: (Budget) -> Unit = {},
    currentUserId: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEachIndexed { index, budget ->
            if (index == 0) {
                // Only the first row gets this divider, and an empty list draws nothing at all.
                HorizontalDivider(thickness = 0.3.dp)
            }
            // Each lambda captures its own budget, so the callback receives the row that was
            // tapped.
            BudgetItem(showOwner, budget, currentUserId) {
                onBudgetClick(budget)
            }
        }
    }
}
