/*
 * Draws two checkboxes in the app's colors: a bare two-state checkbox and a full-width row with a
 * label and a tri-state checkbox. Both start from the Material3 default colors and override only
 * the checked fill and border and the unchecked border. The caller holds the state; the row
 * reports a click and leaves the caller to work out the next ToggleableState.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = CheckboxDefaults.colors().copy(
        checkedBoxColor = NewAppColors.accent,
        checkedBorderColor = NewAppColors.accent,
        uncheckedBorderColor = NewAppColors.unselectedControl
    )

    // The fixed 16.dp size is applied before the caller's modifier, which is appended after it.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckChange,
        modifier = Modifier
            .size(16.dp)
            .then(modifier),
        colors = colors
    )
}

@Composable
fun TriStateCheckboxRow(
    toggleState: ToggleableState,
    onCheckChange: () -> Unit,
    modifier: Modifier = Modifier,
    label: String = "Select All"
) {
    // Clip comes before clickable so the ripple follows the rounded corners, and the background is
    // drawn within that clip. The caller's modifier is added last, so it acts inside the 12.dp
    // vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp)) // области клика — скруглённые
            .clickable(
                onClick = onCheckChange
            )
            .background(NewAppColors.accent.copy(0.1f)) // background inside the row
            .padding(horizontal = 0.dp, vertical = 12.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This weighted spacer takes up all free width, which pushes the label and checkbox to the
        // row's end even though the arrangement is Start.
        Spacer(Modifier.weight(1f))

        EllipsizedText(
            text = label,
            color = NewAppColors.textPrimary
        )

        HorizontalSpacer(20)

        val colors = CheckboxDefaults.colors().copy(
            checkedBoxColor = NewAppColors.accent,
            checkedBorderColor = NewAppColors.accent,
            uncheckedBorderColor = NewAppColors.unselectedControl
        )

        // This uses the same callback as the row, so a click on the box or anywhere in the row
        // fires it once. The 0.9 scale shrinks only what is drawn; the layout stays 16.dp.
        TriStateCheckbox(
            state = toggleState,
            onClick = onCheckChange,
            modifier = Modifier
                .size(16.dp)
                .scale(0.9f),
            colors = colors
        )
    }
}
