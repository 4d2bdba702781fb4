/*
 * Shows one white row of ellipsized text with 15 dp of space on each side and borders above and
 * below.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun SimpleItem(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is chained last, so its padding insets the text but leaves the white
    // fill and border lines at full size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp)
            .background(NewAppColors.white)
            .topAndBottomBorder()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(15)
        EllipsizedText(text)
        HorizontalSpacer(15)
    }
}
