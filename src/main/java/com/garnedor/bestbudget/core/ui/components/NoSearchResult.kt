/*
 * Shows a full-width column, centred on both axes, holding an image, then a title, then a
 * description, for a list with nothing to show.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

/** An image, a title and a description for a list that has nothing to show. */
@Composable
fun NoSearchResult(
    imagePainterId: Int,
    noItemsTitle: String,
    noItemsDescription: String,
) {
    // Full width with centred children keeps the image, title and description on one vertical axis
    // whatever their widths.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title doubles as the image's content description, so accessibility services announce
        // the same text the title shows.
        Image(painter = painterResource(imagePainterId), contentDescription = noItemsTitle)
        // The only gap in the column sits between image and title; title and description follow
        // each other directly.
        VerticalSpacer(12)
        TitleText(text = noItemsTitle)
        EllipsizedText(text = noItemsDescription, fontSize = 12.sp)
    }
}
