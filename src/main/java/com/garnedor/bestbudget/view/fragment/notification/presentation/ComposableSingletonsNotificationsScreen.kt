/*
 * Defines the notifications empty state as a composable lambda with an AnimatedVisibilityScope
 * receiver, so it can be passed as the content of an AnimatedVisibility call. A full-size box
 * centres a column that holds an illustration above a message.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.EllipsizedText

// Empty state shown inside AnimatedVisibility when there are no notifications.
val emptyStateLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            // The box centres the whole padded column, so the 55.dp bottom padding lifts the image
            // and text above the true centre.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 55.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null contentDescription, accessibility services skip the illustration,
                // and the text below carries the message.
                Image(
                    painter = painterResource(R.drawable.illustration_notifications),
                    contentDescription = null
                )
                // The message is a fixed literal, not a string resource.
                EllipsizedText("Hmm! No New Notifications, Relax.")
            }
        }
    }
