/*
 * Renders the restore-device flow. The view model's uiStateFlow is collected into uiState, and
 * each recomposition shows one of three things: a shimmering skeleton while loading, the
 * selectable device list with a Restore button, or a no-sessions message. User input never changes
 * state here. Taps, OTP edits and dialog buttons are handed to RestoreDeviceEventAction or
 * RestoreDeviceValueAction with the view model and a number, and the screen only redraws from the
 * next state the view model emits. When that state sets navigateToDashboard, the screen starts
 * MainActivity in a cleared task and finishes the current activity.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BasicAccentButton
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.EmailVerificationDialog
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.components.shimmerBrush
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.component.DeviceItem
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavHostLambda
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.LocalSnackbarHostState
import kotlinx.coroutines.launch
import app.helpers.CommonHelpers as SpacerStyles

@Composable
fun RestoreDeviceScreen(restoreDeviceViewModel: RestoreDeviceViewModel, navigator: NavHostLambda) {

    // collectAsState turns the state flow into Compose state, so every new emission recomposes the
    // parts of the screen that read uiState.
    val uiState by restoreDeviceViewModel.uiStateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current

    // Each new snackbarAction (a code sent, a failed Generate or a wrong code) is shown in the
    // activity's snackbar host, as the register screen shows its errors.
    LaunchedEffect(uiState.snackbarAction) {
        // The effect restarts only when snackbarAction changes by equality, so the same value
        // emitted twice in a row is not shown again. The safe cast skips null and any value that
        // is not SnackbarVisuals. showSnackbar runs in the screen's remembered scope rather than
        // the effect's, so a new action restarting the effect does not cancel a snackbar already
        // launched.
        scope.launch { (uiState.snackbarAction as? SnackbarVisuals)?.let { snackbarHostState.showSnackbar(it) } }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BestBudgetAppBar("Choose Your Device", navIcon = {
                iconButton(onClick = { navigator() })
            })
            // Device list section
            AnimatedVisibility(
                visible = uiState.isLoading,
                enter = fadeIn(),
                exit = fadeOut() + shrinkVertically()
            ) {
                DeviceListSkeleton()
            }
            // The skeleton above and this content block are driven by opposite values of
            // isLoading, so only one remains once animations settle. During a switch, both can be
            // on screen while one fades out.
            AnimatedVisibility(
                visible = !uiState.isLoading,
                enter = fadeIn(),
                exit = fadeOut() + slideOutHorizontally() + shrinkHorizontally()
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 22.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SpacerStyles.addSpacer(25, Modifier)
                    // The list-and-button block and the no-sessions text test devices in opposite
                    // ways, so an empty list after loading shows only the message.
                    AnimatedVisibility(
                        visible = uiState.devices.isNotEmpty()
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Selection is not kept locally. Tapping a row hands the device to the
                            // view model through RestoreDeviceValueAction, and the highlight moves
                            // only when uiState.selectedDevice comes back changed.
                            AvailableDeviceList(stringResource(R.string.device_status_instructions),
                                uiState.selectedDevice,
                                uiState.devices,
                                onDeviceSelect = RestoreDeviceValueAction(restoreDeviceViewModel, 1))
                            SpacerStyles.addSpacer(18, Modifier)
                            Surface(
                                modifier = Modifier
                                    .align(Alignment.End)
                                    .padding(end = 10.dp),
                                shape = RoundedCornerShape(4.dp),
                                color = NewAppColors.white,
                                contentColor = NewAppColors.white,
                                tonalElevation = 8.dp,
                                shadowElevation = 4.dp,
                                border = BorderStroke(1.dp, NewAppColors.white)
                            ) {
                                // The click handler is attached whether or not a device is
                                // selected. Only the background changes, switching between the
                                // accent and disabled colors according to whether selectedDevice
                                // is null.
                                BasicAccentButton(
                                    onClick = RestoreDeviceEventAction(restoreDeviceViewModel, 4),
                                    text = stringResource(R.string.restore),
                                    backgroundColor = if (uiState.selectedDevice != null) NewAppColors.accent else NewAppColors.disabled,
                                    contentColor = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }

                        }
                    }
                    AnimatedVisibility(
                        visible = uiState.devices.isEmpty()
                    ){
                        EllipsizedText(
                            text = "No sessions found.",
                            color = NewAppColors.textPrimary,
                        )
                    }

                }

            }

        }
        // Show email verification dialog if needed
        if (uiState.emailVerificationState.verifyEmailDialog) {
            // The dialog stays in composition as long as verifyEmailDialog is true. Its texts and
            // timer come straight from emailVerificationState, so every tick or message change
            // arrives as a new state. Each of its five callbacks routes to the view model through
            // one of the two action wrappers.
            EmailVerificationDialog(
                message = "Restore from Existing Device",
                email = uiState.emailVerificationState.dialogDescription,
                onDismissRequest = RestoreDeviceEventAction(restoreDeviceViewModel, 2),
                onGenerateClick = RestoreDeviceEventAction(restoreDeviceViewModel, 0),
                onVerifyClick = RestoreDeviceEventAction(restoreDeviceViewModel, 1),
                onCancelClick = RestoreDeviceEventAction(restoreDeviceViewModel, 3),
                onOtpChange = RestoreDeviceValueAction(restoreDeviceViewModel, 0),
                canResend = uiState.emailVerificationState.isTimerRunning,
                actionButtonText = uiState.emailVerificationState.actionButtonText,
                timerText = uiState.emailVerificationState.timerText,
            )
        }
        // Everything in this block runs only while the view model reports navigateToDashboard as
        // true. The Toast is shown from the effect below, so it runs once when this branch enters
        // composition.
        if (uiState.navigateToDashboard) {
            val context = LocalContext.current
            // Keyed on Unit, the effect runs once each time this branch enters composition. If
            // navigateToDashboard turns false and then true again, it runs again.
            LaunchedEffect(Unit) {
                Toast.makeText(
                    context,
                    "Device Restored Successfully",
                    Toast.LENGTH_SHORT,
                ).show()
                val intent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK combined with CLEAR_TASK removes the activities already in the
                    // task, so MainActivity starts as the root and Back cannot return to this
                    // flow.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(intent)
                // If the context is not a ComponentActivity, the cast throws and the exception is
                // only printed. By then MainActivity has already been started above.
                try {
                    (context as ComponentActivity).finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


}

/**
 * Lays out the instruction text over a lazy list of DeviceItem rows. A row is marked selected when
 * it equals selectedDevice by ==, so DeviceDomain's equality decides the highlight, and a null
 * selection marks no row.
 */
@Composable
fun AvailableDeviceList(
    message: String,
    selectedDevice: DeviceDomain?,
    devices: List<DeviceDomain>,
    onDeviceSelect: (DeviceDomain) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EllipsizedText(
            text = message,
            color = NewAppColors.textPrimary,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        LazyColumn {
            // No key is given to items, so rows are keyed by position and animateItem animates
            // them by index rather than by device. Tapping anywhere on the row and the item's own
            // onSelect both call onDeviceSelect with the same device.
            items(devices) { device ->
                DeviceItem(device, selectedDevice == device,
                    modifier = Modifier
                        .animateItem()
                        .clickable { onDeviceSelect(device) },
                    onSelect = {
                        onDeviceSelect(device)
                    })
            }
        }
    }
}

/**
 * Placeholder shown while isLoading is true: four rounded shimmer bars with a waiting message
 * beneath.
 */
@Composable
fun DeviceListSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        repeat(4) {
            // Padding comes before height, clip and background, so the 16 dp and 4 dp gaps stay
            // outside each bar. Clip comes before background, so the shimmer takes the 8 dp
            // rounded corners instead of filling a square.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .height(50.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(shimmerBrush())
            )
        }
        SpacerStyles.addSpacer(25, Modifier)
        EllipsizedText(
            text = "Please wait while we fetch your sessions..."
        )
    }
}
