/*
 * Shows the result returned by Plaid Link as text and, once a result exists, offers a button that
 * passes that text to a copy callback. The screen holds no state of its own: everything comes from
 * the linkResult and onCopy arguments that the caller supplies. The copied string is
 * linkResult.toString(), which is the same text displayed after the "details: " prefix.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.plaid.link.result.LinkResult

@Composable
fun PlaidScreen(linkResult: LinkResult?, onCopy: (String) -> Unit) {
    // The Scaffold padding keeps the content clear of the system bars, and the vertical scroll
    // lets long result text be read in full.
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),

            horizontalAlignment = Alignment.Start,
        ) {
            // No copy button appears before a result exists, because there is nothing to copy yet.
            if (linkResult != null) {
                // Modifier order matters here. clip comes before background so the accent fill
                // gets rounded corners, and padding comes after background so the 12.dp spacing
                // sits inside the coloured area.
                IconButton(
                    onClick = { onCopy(linkResult.toString()) },
                    modifier = Modifier
                        .widthIn(min = 200.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(NewAppColors.accent)
                        .padding(12.dp),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ContentCopy,
                            contentDescription = null,
                            tint = NewAppColors.white,
                        )
                        EllipsizedText(
                            text = "Copy",
                            fontSize = 22.sp,
                            color = NewAppColors.white
                        )
                    }
                }
            }
            // Rendered even when linkResult is null, in which case the text reads "details: null".
            // The bracket characters are passed to DynamicBoldText as its second argument.
            DynamicBoldText(
                text = "details: $linkResult",
                listOf("{", "}", "(", ")")
            )
        }
    }
}
