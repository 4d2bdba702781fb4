/*
 * Draws the transaction-direction filter as a column of three fixed rows (income, expense,
 * transfer) separated by dividers. Each row shows a colored chip with the type's name and icon,
 * plus a checkbox. DirectionTypeList decides each row's checked state from membership in the
 * selected list and passes the domain object to onTxnTypeChange on any toggle. The caller must
 * then add or remove it. DirectionTypeItem holds no state of its own and only reports changes
 * through its callback.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.components.Checkbox
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain

@Composable
fun DirectionTypeItem(
    directionTypeDomain: DirectionTypeDomain,
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before the others, so any padding it adds sits outside the
    // clickable area and the white background. A row click reports the negated checked value.
    Row(
        modifier = Modifier
            .then(modifier)
            .heightIn(min = 40.dp)
            .fillMaxWidth()
            .clickable { onCheckChange(!checked) }
            .background(NewAppColors.white),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(modifier = Modifier.width(20.dp))

        // Weight 1f here and on the spacer below split the leftover width equally. The chip
        // therefore gets half of what remains after the checkbox and the two 20dp spacers.
        Row(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 25.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(directionTypeDomain.contentColor)
                .padding(start = 8.dp, end = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EllipsizedText(
                text = directionTypeDomain.name,
                color = directionTypeDomain.backgroundColor

            )

            iconComponent(
                directionTypeDomain.iconRes,
                modifier = Modifier
                    .size(12.dp)
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // The checkbox forwards onCheckChange unchanged, while the row click passes !checked.
        // Scale 0.8 shrinks only its drawing, not the space it takes in layout.
        Checkbox(checked, onCheckChange, modifier = Modifier.scale(0.8f))

        Spacer(Modifier.width(20.dp))

    }
}


@Composable
fun DirectionTypeList(
    selectedTxnTypes: List<DirectionTypeDomain>,
    onTxnTypeChange: (DirectionTypeDomain) -> Unit
) {

    // The order of this list fixes the on-screen order of the rows, whatever order
    // selectedTxnTypes uses.
    val modelDomains =
        listOf(DirectionTypeDomain.Income, DirectionTypeDomain.Expense, DirectionTypeDomain.Transfer)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One divider comes before the first row and one follows each row, giving four dividers
        // for three rows.
        HorizontalDivider()
        modelDomains.forEach { domain ->
            val checked = selectedTxnTypes.contains(domain)
            // The row's Boolean is ignored, since the callback only names the domain. A row
            // changes only after the caller updates selectedTxnTypes and this list recomposes.
            DirectionTypeItem(
                domain,
                checked,
                onCheckChange = {
                    onTxnTypeChange.invoke(domain)
                }
            )
            HorizontalDivider()
        }
    }

}
