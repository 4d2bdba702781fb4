/*
 * Shows a modal dialog where the user edits a name, starting from `oldName`, and then either
 * confirms or cancels. The typed text is held only in local Compose state, `newName`, and is
 * passed out solely through `onConfirm`. Back press, a tap outside, the Cancel button and a
 * Confirm with unchanged text all lead to `onCancel`. The dialog does not close itself: the caller
 * has to stop composing it from within those callbacks.
 */
package com.garnedor.bestbudget.view.fragment.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.ReusableTextField
import com.garnedor.bestbudget.core.ui.components.VerticalDivider
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * `onConfirm` is invoked with the edited name as its only argument, and `onCancel` is invoked with
 * no arguments.
 */
@Composable
fun DialogNameChange(
    oldName: String,
    onConfirm: ProfileUpdateCallback,
    onCancel: SettingsDialogFactory
) {
    // `remember` has no key here, so the field is seeded from `oldName` only on first composition.
    // If the caller passes a different `oldName` while the dialog stays open, the typed text is
    // not reset.
    var newName by remember { mutableStateOf(oldName) }
    // Both dismiss gestures route to `onCancel`, so leaving the dialog this way never reports a
    // name, even an edited one.
    Dialog(
        onDismissRequest = {
            onCancel.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The minimum intrinsic height gives the card a bounded height. Without it,
        // `fillMaxHeight` on the button boxes and the vertical divider below could not size
        // against a finite parent.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 15.dp)
                .height(IntrinsicSize.Min),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = NewAppColors.CONTENT_BACKGROUND),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // The 220dp minimum width keeps the dialog from collapsing to the width of a short
            // title or hint.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(min = 220.dp)
                    .background(NewAppColors.CONTENT_BACKGROUND),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    EllipsizedText(
                        text = "Update Name",
                        modifier = Modifier
                            .padding(top = 8.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = NewAppColors.TEXT_COLOR,
                        textAlign = TextAlign.Center,
                    )
                }
                VerticalSpacer(height = 10)
                // Each keystroke writes the new value back into `newName`, which recomposes the
                // field with it. The text is stored exactly as typed, without trimming or
                // validation.
                ReusableTextField(
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    outerModifier = Modifier
                        .fillMaxWidth(),
                    arrangementHorizontal = Arrangement.Start,
                    cornerRadius = 35.dp,
                    value = newName,
                    hint = "Enter your new name",
                    onValueChange = { newValue->
                        newName = newValue
                    }
                )
                // The `heightIn` minimum sets a 28dp gap between the text field and the divider
                // above the buttons.
                Spacer(
                    modifier = Modifier
                        .heightIn(min = 28.dp)
                )
                HorizontalDivider()
                // The two equally weighted boxes split the row width evenly, and the 44dp minimum
                // keeps both tap targets at least that tall.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 44.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The whole left half is clickable, not just its label, because the box fills
                    // its weighted width and the full row height.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                onCancel.invoke()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        EllipsizedText(
                            text = stringResource(R.string.button_cancel),
                            fontSize = 15.sp,
                            color = NewAppColors.TEXT_COLOR
                        )
                    }
                    VerticalDivider()
                    // The right half acts as Confirm and, like the left half, is clickable across
                    // its full area.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                // The check is exact string equality. If `oldName` is "Ana" and
                                // the field still reads "Ana", the tap acts as Cancel. "Ana "
                                // (with a trailing space) or an emptied field counts as a change
                                // and is passed to `onConfirm` unchanged.
                                if (newName != oldName) {
                                    onConfirm.invoke(newName)
                                }else {
                                    onCancel.invoke()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        EllipsizedText(
                            text = stringResource(R.string.confirm),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = NewAppColors.TEXT_COLOR
                        )
                    }
                }
            }
        }
    }
}
