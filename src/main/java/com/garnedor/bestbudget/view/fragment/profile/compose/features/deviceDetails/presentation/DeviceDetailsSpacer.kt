/*
 * Supplies a fixed horizontal gap callable only within an AnimatedVisibilityScope.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only width is set, so the Spacer adds 20 dp sideways and no height.
 */
@Composable
fun AnimatedVisibilityScope.DeviceDetailsSpacer() = Spacer(Modifier.width(20.dp))
