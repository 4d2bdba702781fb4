/*
 * Draws a screen header: a full-width column with the header background holds one row of three
 * slots, which are a caller-supplied navigation icon on the left, a centred title and
 * caller-supplied actions on the right, with a thin shadow strip below the row.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun BestBudgetAppBar(
    title: Any,
    modifier: Modifier = Modifier,
    navIcon: @Composable () -> Unit,
    rowContent: @Composable RowScope.() -> Unit = {}
) {

    // The caller's modifier is chained after the width and background, so any padding passed in
    // lands inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NewAppColors.headerBackground)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .heightIn(min = 50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weights 1, 2 and 1 split the row width, so the title gets half and each side slot a
            // quarter: in a 400dp row that is 100dp, 200dp and 100dp.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                navIcon()
            }

            Box(
                modifier = Modifier.weight(2f),
                contentAlignment = Alignment.Center
            ) {
                // The title may be given as a plain string or as a string resource id
                when (title) {
                    is String -> {
                        TitleText(text = title, modifier = Modifier)
                    }
                    is Int -> {
                        // This is resolved during composition, so the Int must be a string
                        // resource id. A title that is neither String nor Int matches no branch
                        // and leaves the centre slot empty.
                        val tString = stringResource(title)
                        TitleText(text = tString, modifier = Modifier)
                    }
                }
            }

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    rowContent()
                }
            }

        }

        // Because this comes after the row inside the column, the strip sits below the bar and
        // spans its full width.
        BottomElevation(0f, 0.dp)

    }

}
