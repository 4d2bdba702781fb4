/*
 * Provides composables with the snackbar host state; reading it without a provider throws.
 */
package com.garnedor.bestbudget.view.activity.newDevice.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.compositionLocalOf

val LocalSnackbarHostState = compositionLocalOf<SnackbarHostState> { error("Error") }
