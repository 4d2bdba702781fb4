/*
 * Draws one drop-down entry as centred, ellipsized text inside a column with a minimum size, so
 * every entry keeps at least the same footprint.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.components.EllipsizedText

internal class NotificationDropDownItemLambda(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The 45dp minimum height and 140dp minimum width keep short labels from shrinking the
        // entry. Longer text can still grow it past these limits.
        Column(
            modifier = Modifier
                .heightIn(min = 45.dp)
                .widthIn(min = 140.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The start padding (4dp) is smaller than the end padding (6dp), so the text sits
            // slightly off centre toward the start.
            Row(
                modifier = Modifier
                    .padding(start = 4.dp, end = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // EllipsizedText receives only the text, so its truncation rules come from that
                // component.
                EllipsizedText(
                    text = text
                )
            }
        }
    }
}
