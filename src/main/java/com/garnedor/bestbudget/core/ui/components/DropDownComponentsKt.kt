/*
 * Draws one dropdown menu entry from DropDownData: ellipsized text on the left and a 16 dp tinted
 * icon at the right end. The entry sits in a centered column at least 45 dp tall and 140 dp wide.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DropDownItem(data: DropDownData) = Column(
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier
        .heightIn(min = 45.dp)
        .widthIn(min = 140.dp)
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(start = 4.dp, end = 6.dp)
    ) {
        EllipsizedText(text = data.text)
        // The weighted spacer takes the row's leftover width, which pushes the icon to the end.
        Spacer(modifier = Modifier.weight(1f))
        iconComponent(
            icon = data.icon,
            modifier = Modifier.size(16.dp),
            tint = data.tint
        )
    }
}
