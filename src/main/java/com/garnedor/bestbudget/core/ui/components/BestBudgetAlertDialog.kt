/*
 * Shows a modal dialog in two forms: showDialog reads every value from one DialogData, and
 * confirmDialog takes the same values as separate parameters. Both build the same card: a rounded
 * white box with an icon pinned top-right, over a centred column holding the title, the message
 * and a hairline divider, then a button row. The row has a dismiss button and, when confirm text
 * is given, a vertical divider and a confirm button. Neither form keeps state, so the dialog stays
 * on screen for as long as the caller composes it, and the dismiss callback is where the caller
 * hides it.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelpers.addSpacer
import com.garnedor.bestbudget.core.ui.DialogData
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * BasicAlertDialog is marked experimental in Material3, so each form opts in. Here the title
 * colour and the confirm colour come from DialogData, while the message and dismiss label use
 * NewAppColors.textPrimary.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDialog(data: DialogData) {

    // Outside taps and back presses go to dismissAction, the same handler as the dismiss button. The
    // horizontal padding keeps 20dp between the dialog and the screen edges.
    BasicAlertDialog(
        onDismissRequest = data.dismissAction,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .then(Modifier)
    ) {
        // TopEnd alignment pins the icon to the card's top-right corner. The column is also a
        // child of this Box, so the two overlap rather than stack. The icon covers 15 to 35dp from
        // the top and right edges.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(NewAppColors.white),
            contentAlignment = Alignment.TopEnd
        ) {
            // The icon is declared before the column, so the column is drawn over it where the two
            // overlap. The title's 25dp top padding places it inside the icon's vertical band.
            iconComponent(
                icon = data.dialogIcon,
                modifier = Modifier
                    .padding(top = 15.dp, end = 15.dp)
                    .size(20.dp)
            )

            // The outer column stacks the text block above the button row. The inner column groups
            // the title, message and horizontal divider so they share centring.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {

                    LargeText(
                        text = data.title,
                        modifier = Modifier
                            .padding(top = 25.dp),
                        fontWeight = FontWeight.SemiBold,
                        color = data.titleColor
                    )

                    addSpacer(12, Modifier)

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // An empty highlightedWords shows the message as plain centred text. Otherwise
                        // DynamicBoldText renders it with those substrings in bold.
                        if (data.highlightedWords.isEmpty()) {
                            // The plain message is centred explicitly with TextAlign.Center,
                            // because the Box only centres the text's layout bounds, not its
                            // individual lines.
                            EllipsizedText(
                                text = data.message,
                                color = NewAppColors.textPrimary,
                                textAlign = TextAlign.Center
                            )
                        } else {
                            // Only the substrings listed in highlightedWords get bold styling. How
                            // DynamicBoldText matches them against the message is decided inside
                            // that component.
                            DynamicBoldText(
                                text = data.message,
                                highlightedWords = data.highlightedWords
                            )
                        }
                    }

                    addSpacer(24, Modifier)

                    // This 0.3dp-high, full-width hairline in the outline colour separates the
                    // text from the buttons. Background comes first in the chain, so it paints the
                    // Spacer's whole 0.3dp area.
                    Spacer(
                        modifier = Modifier
                            .background(NewAppColors.outline).height(0.3.dp).fillMaxWidth()

                    )
                }

                // Each button has weight 1f, so with both present they split the width left after
                // the 0.3dp divider. For example, a 320dp row gives each button 159.85dp. The 44dp
                // minimum keeps a row of short labels from collapsing below a usable tap height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 44.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clickable is on the weighted Box, not the label, so the whole half (or
                    // the full row) is the tap target, at least 44dp tall.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 44.dp)
                            .clickable { data.dismissAction() },
                        contentAlignment = Alignment.Center
                    ) {
                        EllipsizedText(
                            text = data.cancelBtnString,
                            fontWeight = FontWeight.SemiBold,
                            color = NewAppColors.textPrimary
                        )
                    }

                    // With no confirmBtnString the divider and confirm button are left out. The dismiss
                    // button's weight then gives it the whole row.
                    if (data.confirmBtnString != null) {

                        // The vertical divider has a fixed 44dp height, so it keeps that height
                        // even if a wrapped label makes the row taller.
                        Spacer(
                            modifier = Modifier
                                .background(NewAppColors.outline).width(0.3.dp).height(44.dp)

                        )

                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .heightIn(min = 44.dp)
                                .clickable {
                                    // The confirm action runs before dismissAction, so it still runs
                                    // while the dialog is showing. Confirming always also calls
                                    // dismissAction, so the dismiss handler must tolerate running
                                    // after a confirm.
                                    data.onConfirm()
                                    data.dismissAction()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // IntrinsicSize.Max sizes the label to its tallest intrinsic height.
                            // The dismiss label has no such modifier.
                            EllipsizedText(
                                text = data.confirmBtnString,
                                modifier = Modifier.height(IntrinsicSize.Max),
                                fontWeight = FontWeight.SemiBold,
                                color = data.confirmButtonColor
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * This form takes each field separately, and dismissText defaults to "Cancel". Unlike the
 * DialogData form (showDialog), the title, description and dismiss text use default colours, and the dismiss
 * label is not bold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun confirmDialog(
    icon: Int?,
    titleText: String,
    descriptionText: String,
    messageParts: List<String> = listOf(),
    confirmText: String?,
    dismissText: String = "Cancel",
    confirmColor: Color,
    onDismiss: () -> Unit,
    onConfirmAction: () -> Unit,
) {
    // Outside taps and back presses go to onDismiss, the same handler as the dismiss button. The
    // dialog sits 20dp in from each screen edge.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .then(Modifier)
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(NewAppColors.white),
            contentAlignment = Alignment.TopEnd,
        ) {
            iconComponent(
                icon = icon,
                modifier = Modifier
                    .padding(top = 15.dp, end = 15.dp)
                    .size(20.dp)
            )

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {

                    // No colour is passed here, so the title takes LargeText's own default rather
                    // than a caller-chosen colour.
                    LargeText(
                        text = titleText,
                        modifier = Modifier
                            .padding(top = 25.dp),
                        fontWeight = FontWeight.SemiBold,
                    )

                    addSpacer(12, Modifier)

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // messageParts defaults to an empty list, so callers that leave it out get
                        // the plain centred message. Any non-empty list switches to
                        // DynamicBoldText.
                        if (messageParts.isEmpty()) {
                            EllipsizedText(
                                text = descriptionText,
                                textAlign = TextAlign.Center
                            )
                        } else {
                            DynamicBoldText(
                                text = descriptionText,
                                highlightedWords = messageParts
                            )
                        }
                    }

                    addSpacer(24, Modifier)

                    Spacer(
                        modifier = Modifier
                            .background(NewAppColors.outline).height(0.3.dp).fillMaxWidth()

                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 44.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 44.dp)
                            .clickable { onDismiss() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Only the text is passed, so the dismiss label uses EllipsizedText's
                        // default weight and colour. With no argument it reads the literal
                        // "Cancel".
                        EllipsizedText(
                            text = dismissText
                        )
                    }

                    // confirmText has no default, so callers must pass null explicitly to get a
                    // single full-width dismiss button.
                    if (confirmText != null) {

                        Spacer(
                            modifier = Modifier
                                .background(NewAppColors.outline).width(0.3.dp).height(44.dp)

                        )



                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .heightIn(min = 44.dp)
                                .clickable {
                                    // As in showDialog, the confirm callback runs first while the
                                    // dialog is still composed. onDismiss then always follows, so
                                    // it must tolerate running after a confirm.
                                    onConfirmAction()
                                    onDismiss()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            EllipsizedText(
                                text = confirmText,
                                modifier = Modifier.height(IntrinsicSize.Max),
                                fontWeight = FontWeight.SemiBold,
                                color = confirmColor
                            )
                        }
                    }
                }
            }

        }
    }
}
