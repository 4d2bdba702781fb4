/*
 * Shows an image centred above a short caption, filling all the space the layout gives it. The
 * same text is used for the caption and for the image's accessibility description.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

@Composable
fun NoDataAvailable(
    text: String,
    resId: Int,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is added after the caller's modifier, so the column always takes the full space
    // and centres its children on both axes.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caption text is also the content description, so screen readers announce the same
        // words that are shown below the image.
        Image(
            painter = painterResource(resId),
            contentDescription = text
        )
        VerticalSpacer(12)
        EllipsizedText(text = text, fontSize = 12.sp)
    }
}
