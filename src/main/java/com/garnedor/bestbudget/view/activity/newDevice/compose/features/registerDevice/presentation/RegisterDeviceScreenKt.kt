/*
 * Draws the device-registration screen and routes the user's input to a RegisterDeviceViewModel.
 * RegisterDeviceScreen observes the model's state and shows either a centered progress spinner or
 * RegisterDeviceContent. It also reacts to two state values: a dashboard flag, which restarts the
 * app into MainActivity, and an error message, which it shows as a snackbar. RegisterDeviceContent
 * keeps the typed name in saveable state, passes it down to DeviceNameInput and sends events back
 * through the onEvent callback. DeviceNameInput takes the text and its change callback from the
 * caller, and only keeps its own focus state to choose a border.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation

import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BasicAccentButton
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.ModifierComponents
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavHostLambda
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.LocalSnackbarHostState
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.SnackbarAction
import kotlinx.coroutines.launch

@Composable
fun RegisterDeviceScreen(
    model: RegisterDeviceViewModel,
    navigator: NavHostLambda
) {
    // Each new state value recomposes this function, so the branches below always read the latest
    // snapshot.
    val state by model.state.collectAsState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current

    // While loading, the form is not composed at all, so no input or register events can be sent
    // until loading ends.
    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp),
                color = NewAppColors.primary
            )
        }
    } else {
        RegisterDeviceContent(
            onEvent = model::onEvent,
            navigator = navigator
        )
    }

    // The effect is keyed on Unit, so it runs once when this branch enters composition and does
    // not fire again on later recompositions while the flag stays true.
    if (state.navigateToDashboard) {
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            val intent = Intent(
                context,
                MainActivity::class.java
            ).apply {
                // Together these flags start MainActivity as the root of a fresh task and clear
                // the existing activities in it, so pressing back does not return to this screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
            // The cast expects the composition's context to be the hosting activity. If it is not,
            // the ClassCastException is caught and printed, and the new activity is still started.
            try {
                (context as ComponentActivity).finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The effect is keyed on the error value, so it reruns only when the message changes. Showing
    // the same message twice in a row does not trigger it again, and a change to null passes
    // through the check below without showing anything.
    LaunchedEffect(state.error) {
        scope.launch {
            if (state.error != null) {
                snackbarHostState.showSnackbar(SnackbarAction.SnackbarError(state.error ?: ""))
            }
        }
    }
}

@Composable
fun RegisterDeviceContent(
    onEvent: (RegisterDeviceUiEvent) -> Unit,
    navigator: NavHostLambda
) {
    // The saveable state keeps the typed name across configuration changes. The variable holds the
    // MutableState itself, so writes through value trigger recomposition.
    var deviceName = rememberSaveable { mutableStateOf("") }

    // Reports the current name on every composition so the view model stays in sync
    onEvent(RegisterDeviceUiEvent.DeviceNameChanged(deviceName.value))

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The navigation icon only asks the navigator to go back; no event is sent to the view
        // model.
        BestBudgetAppBar("New Device Setup", navIcon = {
            iconButton(
                onClick = { navigator.navigateBack() }
            )
        })

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(NewAppColors.screenBackground)
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(30.dp))

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The image is decorative, so its content description is null and accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.device_screen_2),
                    contentDescription = null,
                    modifier = Modifier.size(88.dp, 100.dp),
                )
            }

            Spacer(modifier = Modifier.height(25.dp))

            // Device name input
            EllipsizedText(
                "Device name:",
                fontSize = 12.sp,
                color = NewAppColors.textPrimary
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The name is hoisted here: the input shows deviceName.value and writes every edit
            // back to it through onNameChange.
            DeviceNameInput(
                deviceName = deviceName.value,
                onNameChange = { deviceName.value = it }
            )

            Spacer(modifier = Modifier.height(20.dp))

            Surface(
                modifier = Modifier.align(Alignment.End),
                shape = RoundedCornerShape(4.dp),
                tonalElevation = 8.dp,
                shadowElevation = 4.dp,
                color = NewAppColors.fieldBackground,
                contentColor = NewAppColors.fieldBackground,
                border = BorderStroke(1.dp, NewAppColors.fieldBackground)
            ) {
                // active only picks the button color; the click handler below checks for an empty
                // name again, so tapping the grey button sends no event. For example, an empty
                // name gives the disabled color and no event, while "A" gives the primary color
                // and a RegisterDevice event.
                val active = deviceName.value.isNotEmpty()

                BasicAccentButton(
                    text = stringResource(R.string.link_device),
                    backgroundColor = if (active) NewAppColors.primary else NewAppColors.disabled,
                    contentColor = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    cornerRadius = 4.dp,
                    onClick = {
                        if (deviceName.value.isNotEmpty()) {
                            // The event carries Build.MODEL, the platform's model string; the
                            // typed name reaches the model separately through DeviceNameChanged.
                            onEvent(RegisterDeviceUiEvent.RegisterDevice(Build.MODEL))
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun DeviceNameInput(
    deviceName: String,
    onNameChange: (String) -> Unit
) {
    // A remembered interaction source with no indication makes the whole row clickable without a
    // ripple, and a tap anywhere on it moves focus into the text field.
    val interactionSource = remember { MutableInteractionSource() }

    // The selection handles take the primary color and the selection highlight is transparent. The
    // CompositionLocalProvider below applies these colors to the text field.
    val customColors = TextSelectionColors(
        handleColor = NewAppColors.primary,
        backgroundColor = Color.Transparent
    )

    // onFocusChanged on the text field keeps this value current, and it only decides which border
    // modifier is used.
    val focused = rememberSaveable { mutableStateOf(false) }
    // remember keeps the same FocusRequester instance across recompositions, so the click handler
    // requests focus on the same requester that is attached to the field.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // This border modifier is appended with then after clip and background, so it is drawn as the
    // last modifier in the row's chain.
    val modifier = if (focused.value) ModifierComponents.primaryBorder else ModifierComponents.greyBorder
    CompositionLocalProvider(LocalTextSelectionColors provides customColors) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(NewAppColors.fieldBackground)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { focusRequester.value.requestFocus() }
                )
                .then(modifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(14.dp))
            // The icon tint follows whether the name is non-empty: "" gives the disabled color,
            // while any typed character gives the primary color.
            iconComponent(
                icon = R.drawable.title_icon,
                modifier = Modifier.size(18.dp),
                tint = when (
                    deviceName
                        .isNotEmpty()
                ) {
                    true -> NewAppColors.primary
                    false -> NewAppColors.disabled
                }
            )
            Spacer(modifier = Modifier.width(8.dp))

            // The field is controlled: it shows deviceName, and each edit goes to onNameChange,
            // which updates the state owned by RegisterDeviceContent. singleLine keeps the input
            // on one line.
            BasicTextField(
                value = deviceName,
                onValueChange = { onNameChange(it) },
                modifier = Modifier
                    .weight(1f)
                    .height(IntrinsicSize.Max)
                    .focusRequester(focusRequester.value)
                    .onFocusChanged { focused.value = it.isFocused },
                textStyle = TextStyle(
                    color = NewAppColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A decorationBox has to call innerTextField exactly once; the surrounding
                        // column centers the field vertically.
                        innerTextField()

                        this@Row.AnimatedVisibility(
                            visible = deviceName.isEmpty(),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                        }
                    }
                }
            )

            // The trailing spacer mirrors the leading 14dp spacer, so the text stays inset from
            // the right edge of the border.
            Spacer(modifier = Modifier.width(14.dp))
        }
    }
}
