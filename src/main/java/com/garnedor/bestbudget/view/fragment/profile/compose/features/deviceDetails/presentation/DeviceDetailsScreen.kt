/*
 * Shows one device's details in Compose: an app bar with a back arrow, a card with an editable
 * name row and read-only model and ID rows, and End Session and Save buttons. Every user action
 * leaves through the single onEvent callback as a DeviceDetailsUiEvent. The name field's value is
 * read from device.deviceName, while edits go out as UpdateDeviceName events. The outer composable
 * manages keyboard and focus for the whole screen. The inner one keeps only local UI state:
 * whether the name field has focus, and an edit-mode id toggled by the edit icon.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.ElevatedAccentButton
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.ModifierComponents
import com.garnedor.bestbudget.core.ui.components.ReusableTextField
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.core.ui.util.rememberImeVisible
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

/**
 * Lays out the app bar and the tappable content area, and clears focus whenever the keyboard
 * closes or the user taps empty space. The app bar title comes from initialName rather than
 * device.deviceName, so the title keeps its starting value while the name is being edited.
 */
@Composable
fun DeviceDetailsScreen(
    device: DeviceDomain,
    initialName: String,
    onEvent: (DeviceDetailsUiEvent) -> Unit,
) {
    // Remembered so the same instance is reused across recompositions; it is paired with
    // indication = null below so taps on the background show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Read through .value; LaunchedEffect is keyed on that value, so the effect restarts each time
    // the keyboard opens or closes.
    val isKeyboardOpen = rememberImeVisible()

    // Drop focus once the keyboard has been closed
    LaunchedEffect(isKeyboardOpen.value) {
        // The effect also runs on first composition, so focus is cleared at once if the keyboard
        // starts out closed.
        if (!isKeyboardOpen.value) {
            focusManager.clearFocus()
        }
    }

    // In the inner column's tap handler, also runs on the result of the safe call even when the
    // keyboard controller is null, so focus is still cleared when no controller is available.
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The back arrow only sends NavigateUp; leaving the screen is up to whoever handles the
        // event.
        BestBudgetAppBar(
            title = initialName,
            navIcon = { iconButton(icon = R.drawable.ic_arrow_back) { onEvent(DeviceDetailsUiEvent.NavigateUp) } }
        )

        // Tapping outside the fields hides the keyboard
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    indication = null,
                    interactionSource = interactionSource
                ) { keyboard?.hide().also { focusManager.clearFocus() } }
        ) {
            EllipsizedText(
                text = "Device Details",
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                color = NewAppColors.sectionHeader,
                modifier = Modifier.padding(start = 18.dp, top = 25.dp, end = 0.dp, bottom = 5.dp)
            )
            // Passes the same onEvent through, so events from the card and buttons reach the same
            // handler as the back arrow.
            DeviceDetailComponent(
                device,
                onEvent = onEvent
            )
        }
    }
}


/**
 * Builds a card of three rows, each 45dp minimum high and separated by dividers, followed by a
 * right-aligned button row. The icon, label and trailing-value layout of each row is repeated
 * inline rather than shared.
 */
@Composable
private fun DeviceDetailComponent(
    deviceDomain: DeviceDomain,
    onEvent: (DeviceDetailsUiEvent) -> Unit
) {
    // True while the name field has focus (set by onFocusChange below). The two
    // AnimatedVisibility blocks below read it in opposite ways, so only one of them fills the
    // row's trailing slot at a time.
    val isNameFieldFocused = remember { mutableStateOf(false) }
    // Tapping the edit icon sets this to "deviceName" when it is null, and tapping again sets it
    // back to null.
    val editModeId = remember { mutableStateOf<String?>(null) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.background(NewAppColors.cardBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top and bottom dividers span the full card width, while the dividers between
            // rows are inset.
            HorizontalDivider(thickness = 0.3.dp)
            // heightIn sets only a minimum, so the row can grow taller if its content needs more
            // than 45dp.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 45.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // The same 22dp inset, 16dp icon and 22dp gap appear in every row, so the labels
                // line up in one column.
                Spacer(modifier = Modifier.width(22.dp))

                iconComponent(icon = R.drawable.ic_urgent_message, modifier = Modifier.size(16.dp))

                Spacer(modifier = Modifier.width(22.dp))
                EllipsizedText(
                    text = "Device Name",
                )

                // The weighted spacer takes all the leftover width and pushes the text field and
                // edit icon to the row's end.
                Spacer(modifier = Modifier.weight(1.0f))
                // Edited text is sent as UpdateDeviceName; the Save button further down sends
                // SaveDeviceName without any text.
                ReusableTextField(
                    modifier = Modifier.width(180.dp),
                    outerModifier = Modifier,
                    arrangementHorizontal = Arrangement.End,
                    value = deviceDomain.deviceName,
                    onValueChange = { editedText -> onEvent(DeviceDetailsUiEvent.UpdateDeviceName(editedText)) },
                    cornerRadius = 30.dp,
                    basicTextFieldTextStyle = TextStyle().copy(
                        color = NewAppColors.inputText,
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    ),
                    topHorizontalBorder = ModifierComponents.primaryBorder,
                    leadingBorder = ModifierComponents.secondaryBorder,
                    onFocusChange = { isNameFieldFocused.value = it.hasFocus },
                )

                // Shown only while the name field is not focused, so the edit icon and its 13dp
                // gap disappear while it has focus.
                AnimatedVisibility(!isNameFieldFocused.value) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        iconComponent(
                            icon = R.drawable.ic_edit, modifier = Modifier.size(16.dp).clickable {
                                // Toggles between no edit mode and the name row: null becomes
                                // "deviceName", and any non-null value becomes null.
                                if (editModeId.value != null) {
                                    editModeId.value = null
                                } else editModeId.value = "deviceName"
                            }
                        )
                        Spacer(modifier = Modifier.width(13.dp))
                    }
                }
                // Fills the trailing slot in place of the edit icon while the field has focus.
                AnimatedVisibility(isNameFieldFocused.value) {
                    // 29dp equals the 16dp edit icon plus its 13dp gap, so the text field keeps
                    // the same horizontal position when the icon is swapped for this spacer.
                    Spacer(modifier = Modifier.width(29.dp))
                }
            }
            // A 60dp inset is 22 + 16 + 22, so the divider starts exactly under the label text and
            // not under the icon.
            HorizontalDivider(thickness = 0.3.dp, modifier = Modifier.padding(start = 60.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 45.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.width(22.dp))

                iconComponent(icon = R.drawable.ic_otp_new, modifier = Modifier.size(16.dp))

                Spacer(modifier = Modifier.width(22.dp))
                EllipsizedText(
                    text = "Model",
                )

                Spacer(modifier = Modifier.weight(1.0f))
                // The model name is shown as given, with no placeholder when it is empty.
                EllipsizedText(
                    text = deviceDomain.modelName,
                    color = NewAppColors.valueText
                )
                // A 20dp end gap keeps read-only values off the card edge; the name row instead
                // ends with the 13dp or 29dp trailing slot.
                Spacer(modifier = Modifier.width(20.dp))
            }
            HorizontalDivider(thickness = 0.3.dp, modifier = Modifier.padding(start = 60.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 45.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.width(22.dp))

                iconComponent(icon = R.drawable.ic_id_badge_new, modifier = Modifier.size(16.dp))

                Spacer(modifier = Modifier.width(22.dp))
                EllipsizedText(
                    text = "Device ID",
                )

                Spacer(modifier = Modifier.weight(1.0f))
                // The device ID is display-only; unlike the name row, this row sends no events.
                EllipsizedText(
                    text = deviceDomain.deviceId,
                    color = NewAppColors.valueText
                )
                Spacer(modifier = Modifier.width(20.dp))
            }
            HorizontalDivider(thickness = 0.3.dp)
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Arrangement.End packs both buttons against the right edge, with End Session before Save.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth()

        ) {
            // Sends EndSession straight away, with no confirmation step in this composable.
            ElevatedAccentButton(
                text = "End Session",
                minHeight = 30.dp,
                contentColor = NewAppColors.endSessionText,
                onClick = { onEvent(DeviceDetailsUiEvent.EndSession) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            ElevatedAccentButton(
                text = "Save",
                minHeight = 30.dp,
                padding = 16.dp,
                onClick = { onEvent(DeviceDetailsUiEvent.SaveDeviceName) },
            )
            // Leaves a 12dp gap between the Save button and the right edge of the screen.
            Spacer(modifier = Modifier.width(12.dp))
        }
    }

}
