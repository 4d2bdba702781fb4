/*
 * Gives a lazy list the pieces for its member rows, by index. BudgetMemberContentType returns null
 * as the content type for every row. BudgetMemberItem draws the row at an index. A row compares
 * its member's id with the selected member's id to pick either the tinted accent background or
 * white. A tap passes the row's member to onMemberSelected. All rows share the one interaction
 * source passed in, and show no click indication.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.RegularText
import com.garnedor.bestbudget.core.ui.components.bottomBorder
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember

/** The content type of each member row: none, as `items(members)` gives. */
class BudgetMemberContentType(private val members: List<BudgetMember>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the element keeps the index check: an index past the end of the list throws
        // here, just as it would in the row content.
        members[index]
        return null
    }
}

/** One member row, as BudgetMembersList draws it: the selected member highlighted, a tap selects. */
fun BudgetMemberItem(
    members: List<BudgetMember>,
    member: BudgetMember?,
    source: MutableInteractionSource,
    onMemberSelected: (BudgetMember) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = members[index]
    val backgroundColor =
        if (item.memberId == member?.memberId) NewAppColors.accent.copy(alpha = 0.2f) else NewAppColors.white
    HorizontalDivider(thickness = 0.3.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp)
            .background(backgroundColor)
            .bottomBorder()
            .animateItem()
            .clickable(interactionSource = source, indication = null) { onMemberSelected(item) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Fixed gaps set the name off from the row's start and from the email.
        HorizontalSpacer(width = 20)
        EllipsizedText(text = item.name, color = NewAppColors.secondaryText)
        HorizontalSpacer(width = 4)
        // The email follows the name, wrapped in parentheses.
        RegularText(text = "(${item.email})")
    }
}
