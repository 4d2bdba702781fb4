/*
 * Shows a modal card that asks for a one-time code sent to an email address and passes every user
 * action back to the caller through callbacks. The only state kept here is the typed code, which
 * is mirrored to onOtpChange on each edit and cleared when the dialog is dismissed by back press
 * or an outside tap. Whether a new code may be requested, the button label, the countdown text and
 * the loading state all come from the caller. The caller drives the request-and-wait cycle by
 * recomposing this dialog with new values.
 */
package com.garnedor.bestbudget.core.ui.components

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * A null message or email is shown as empty text. isLoading defaults to false, so the action
 * button shows unless the caller says otherwise.
 */
@Composable
fun EmailVerificationDialog(
    message: String?,
    email: String?,
    onGenerateClick: () -> Unit,
    onVerifyClick: () -> Unit,
    onCancelClick: () -> Unit,
    onOtpChange: (String) -> Unit,
    canResend: Boolean,
    actionButtonText: String,
    timerText: String,
    isLoading: Boolean = false,
    onDismissRequest: () -> Unit
) {
    // Kept with remember, so it survives recomposition while the dialog stays in composition. The
    // caller never supplies it and only sees it through onOtpChange.
    var otpValue by remember { mutableStateOf("") }
    // Follows the same flag that gates the button's click below. With canResend false the button
    // uses the accent colour and its click calls onGenerateClick. With canResend true it uses the
    // disabled colour and the click does nothing.
    val buttonColor =
        if (!canResend) NewAppColors.accent else NewAppColors.disabled
    // Read here because the click lambda further down runs outside composition, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    Dialog(
        onDismissRequest = {
            otpValue = ""
            onDismissRequest()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Sizing the card to its minimum intrinsic height gives the column a bounded height. The
        // fillMaxHeight cells in the bottom row then stretch only to that row's height.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 15.dp)
                .height(IntrinsicSize.Min),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = NewAppColors.white
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 5.dp
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(min = 220.dp)
                    .background(NewAppColors.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    EllipsizedText(
                        text = message.orEmpty(),
                        color = NewAppColors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                    // Drawn at the top end of the Box, over the centred title. It is decorative
                    // only and has no contentDescription.
                    Image(
                        painter = painterResource(id = R.drawable.ic_cancel),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.TopEnd)
                    )
                }
                Spacer(modifier = Modifier.heightIn(min = 12.dp))
                EllipsizedText(
                    text = email.orEmpty(),
                    color = NewAppColors.textBody,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 30.dp)
                )
                Spacer(modifier = Modifier.heightIn(min = 28.dp))
                // Each edit updates local state first and then forwards the same string, so the
                // field shown here and the caller's copy stay equal.
                OtpInputField(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = otpValue,
                    onValueChange = {
                        otpValue = it
                        onOtpChange(it)
                    }
                )
                Spacer(modifier = Modifier.heightIn(min = 8.dp))
                // While loading, the spinner takes the button's place, so onGenerateClick cannot
                // be triggered until the caller sets isLoading back to false.
                if (!isLoading) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        ElevatedAccentButton(
                            onClick = { if (!canResend) onGenerateClick() },
                            text = actionButtonText,
                            containerColor = buttonColor,
                            minHeight = 34.dp,
                            cornerRadius = 20.dp
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = NewAppColors.accent,
                            strokeWidth = 2.dp
                        )
                    }
                }
                // When canResend is true, the caller's timerText is wrapped in parentheses under
                // the button; for example "0:30" is shown as "(0:30)". Otherwise a fixed 16dp gap
                // keeps the divider at a similar distance.
                if (canResend) {
                    EllipsizedText(
                        text = "($timerText)",
                        color = NewAppColors.countdownText,
                        fontSize = 11.sp,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.heightIn(min = 8.dp))
                } else {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                HorizontalDivider()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 44.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With weight(1f) on both cells, the two cells split the row's width equally.
                    // This cell only calls onCancelClick. It neither clears the code nor closes
                    // the dialog, so closing is left to the caller.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable { onCancelClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        EllipsizedText(
                            text = stringResource(R.string.no),
                            color = NewAppColors.textPrimary,
                            fontSize = 15.sp,
                        )
                    }
                    VerticalDivider()
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                // Hide the soft keyboard before verifying the entered code
                                val inputMethodManager =
                                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                                (context as? Activity)?.currentFocus?.let {
                                    // currentFocus can only be reached when the context is an
                                    // Activity. If the context is some other wrapper, or nothing
                                    // has focus, the keyboard is not hidden, but verification
                                    // still goes ahead.
                                    inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
                                }
                                // The code is not passed here, so the caller must rely on the
                                // values it has already received through onOtpChange.
                                onVerifyClick()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Drawn in semibold, unlike the "no" label, which sets the two actions
                        // apart.
                        EllipsizedText(
                            text = stringResource(R.string.send),
                            color = NewAppColors.textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
    }
}
