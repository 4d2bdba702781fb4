/*
 * Renders a status filter as a column of checkable rows, one per entry of statusFilters.
 * StatusFilterList checks a row when selectedStatus contains its entry and passes on a toggle as
 * the entry itself, so the caller must add or remove it. StatusFilterItem shows the label and icon
 * in a tinted pill, with a checkbox on the right.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.components.Checkbox
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.statusFilters

@Composable
fun StatusFilterItem(
    statusFilterDomain: StatusFilterDomain,
    isSelected: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain. A tap anywhere on the row passes the
    // opposite of isSelected, so it asks for the other state.
    Row(
        modifier = Modifier
            .then(modifier)
            .heightIn(min = 40.dp)
            .fillMaxWidth()
            .clickable { onCheckChange(!isSelected) }
            .background(NewAppColors.white),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(20.dp))

        // This weight and the Spacer weight below are both 1f, so the pill and the gap split
        // equally the width left after the two 20dp spacers and the checkbox.
        Row(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 25.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFFE5F2F8))
                .padding(start = 8.dp, end = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            EllipsizedText(statusFilterDomain.label, color = NewAppColors.textPrimary)
            // This spacer pushes the icon to the pill's right edge, however short the label is.
            Spacer(modifier = Modifier.weight(1f))
            iconComponent(statusFilterDomain.iconRes, Modifier.size(12.dp))
        }

        Spacer(modifier = Modifier.weight(1f))

        Checkbox(isSelected, onCheckChange, modifier = Modifier.scale(0.8f))

        Spacer(modifier = Modifier.width(20.dp))
    }
}

@Composable
fun StatusFilterList(
    selectedStatus: List<StatusFilterDomain>,
    onSelectionChange: (StatusFilterDomain) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One divider comes before the first row and one after each row, so three entries give
        // four dividers, and an empty statusFilters gives one.
        HorizontalDivider()
        statusFilters.forEach { domain ->
            val isSelected = selectedStatus.contains(domain)
            // The Boolean from the item is dropped, so onSelectionChange gets only the entry and
            // must work out the new state itself.
            StatusFilterItem(domain, isSelected, { onSelectionChange(domain) })
            HorizontalDivider()
        }
    }
}
