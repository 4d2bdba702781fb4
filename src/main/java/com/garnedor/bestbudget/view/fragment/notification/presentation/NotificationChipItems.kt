package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.view.fragment.notification.domain.BudgetChipDomain

/** The content type of each budget chip: none, as `items(list)` gives. */
class NotificationChipItems(private val budgetChips: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        budgetChips[index]
        return null
    }
}

/** One budget chip, as the notifications screen draws it: a tap sends the chip's event to [onChipClick]. */
fun NotificationChipItemContent(budgetChips: List<*>, onChipClick: (Any?) -> Any?): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val budget = budgetChips[index] as BudgetChipDomain
    BudgetOwnershipText(
        text = budget.budgetName,
        isOwned = budget.isOwner,
        owner = budget.budgetOwnerName,
        selected = budget.isChecked,
        modifier = Modifier.clickable(onClick = BudgetChipClickAction(budget) { onChipClick(it) })
    )
}
