/*
 * Shows a 50dp circular progress spinner in the accent color, centered in a box that fills its
 * parent.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun Loader(modifier: Modifier = Modifier) {
	// fillMaxSize comes first and the caller's modifier is chained after it, so a caller modifier
	// adds to the full-size box instead of replacing the fill.
	Box(
		modifier = Modifier.fillMaxSize().then(modifier),
		contentAlignment = Alignment.Center
	) {
		CircularProgressIndicator(
			modifier = Modifier.size(50.dp),
            color = NewAppColors.accent
        )
	}
}
