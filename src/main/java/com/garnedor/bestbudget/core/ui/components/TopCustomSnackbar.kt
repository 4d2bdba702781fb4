/*
 * Draws a message strip at the top-left of the available space, styled by SnackbarUIData through
 * its background colour, text colour and optional icon. A full-size Column holds one 35 dp
 * Surface, and inside it a Row lays out a spacer, the icon, a second spacer and then the text, in
 * that order.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.SnackbarUIData

@Composable
fun TopCustomSnackbar(
    message: String,
    snackbarMetadata: SnackbarUIData
) {
    // Filling the whole area with Top and Start placement is what pins the strip to the upper-left
    // corner of the space.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // wrapContentWidth lets the strip take only the width its content needs, while its height
        // stays fixed at 35 dp whatever the message length.
        Surface(
            modifier = Modifier
                .wrapContentWidth()
                .height( 35.dp),
            shape = RectangleShape,
            color = snackbarMetadata.backgroundColor,
            content = {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment  = Alignment.CenterVertically
                ) {

                    Spacer(Modifier.width(20.dp))

                    // With no icon, the two 20 dp spacers sit side by side and the text starts at
                    // 40 dp. With an icon, the text starts at 20 + 15 + 20 = 55 dp.
                    snackbarMetadata.icon?.let {
                        iconComponent(
                            icon = it,
                            modifier = Modifier.size(15.dp)
                        )
                    }

                    Spacer(Modifier.width(20.dp))

                    // weight(1f) gives the text whatever row width is left after the spacers and
                    // the icon.
                    Text(
                        text = message,
                        modifier = Modifier.weight(1f ),
                        color = snackbarMetadata.textColor,
                        fontSize = 12.sp
                    )
                }
            }
        )
    }
}
