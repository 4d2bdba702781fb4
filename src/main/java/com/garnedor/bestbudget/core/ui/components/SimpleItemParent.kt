/*
 * Renders a titled group of selectable rows. It shows a small semibold header, then one
 * SimpleListItem per child. Dividers frame the children, and every check change goes out through
 * the one onCheckedChange callback.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.core.ui.util.SimpleListItemParent

@Composable
fun SimpleItemParent(
    parent: SimpleListItemParent,
    onCheckedChange: (SimpleListItem, Boolean) -> Unit,
    modifier: Modifier
) {


    // The caller's modifier applies to the whole group, header included.
    Column(modifier = modifier) {

        // The header row is at least 30 dp tall and indented 20 dp, which lines its title up with
        // the 20 dp inset of the child rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 30.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalSpacer(20)

            EllipsizedText(
                text = parent.title,
                modifier = Modifier
                    .padding(
                        top = 10.dp,
                        bottom = 3.dp,
                    ),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Children
        parent.children.forEachIndexed { index, child ->
            if (index == 0) {
                // This divider goes between the header and the first child only.
                HorizontalDivider()
            }
            SimpleListItem(child, onCheckedChange)
            // Children are separated by dividers except after the last one. For example, 3
            // children get dividers before 0, after 0 and after 1, and then the closing line
            // below.
            if (index < parent.children.lastIndex) {
                HorizontalDivider()
            }
        }

        // The closing divider is always drawn, so a group with no children shows its header
        // followed by one line.
        HorizontalDivider()
    }
}
