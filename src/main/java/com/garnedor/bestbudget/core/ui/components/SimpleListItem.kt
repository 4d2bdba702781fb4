/*
 * Draws a full-width white row with a label on the left and a checkbox pushed to the right. The
 * row holds no checked state of its own: both a tap on the row and the checkbox report the wanted
 * value through onCheckedChange. The caller must pass back an updated item for the display to
 * change.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.core.ui.util.SimpleListItem

@Composable
fun SimpleListItem(item: SimpleListItem, onCheckedChange: (SimpleListItem, Boolean) -> Unit) {

    // Tapping anywhere on the row asks for the opposite of the item's current isChecked value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .background(NewAppColors.white)
            .clickable { onCheckedChange(item, !item.isChecked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(20)

        EllipsizedText(
            text = item.label,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        // The weighted spacer takes up the leftover width, so the checkbox sits at the right edge
        // for any label length.
        Spacer(Modifier.weight(1f))

        // The value this checkbox reports is forwarded with the item, and the scale of 0.8 shrinks
        // it only when drawn.
        Checkbox(
            checked = item.isChecked,
            onCheckChange = { onCheckedChange(item, it) },
            modifier = Modifier.scale(0.8f)
        )

        HorizontalSpacer(20)
    }

}
