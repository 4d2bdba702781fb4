/*
 * Renders the delete-account screen in Jetpack Compose from a DeleteAccountUiState and reports
 * user actions through the single onEvent callback it receives. DeleteAccountScreen reads the
 * state on each composition and decides which dialogs to overlay: the delete confirmation, a
 * restriction dialog chosen from the account purge action, and an email verification dialog.
 * Button and dialog callbacks are built as DeleteUiEventInvoker instances from onEvent and a
 * number, or as an OtpChangedHandler for code input. The screen holds no state of its own and
 * changes only when the caller passes a new uiState.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BasicTopBar
import com.garnedor.bestbudget.core.ui.components.EmailVerificationDialog
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.core.ui.components.confirmDialog
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.EmailVerificationState

/**
 * Dialogs are composed before the loading check, so they stay on screen while Loader replaces the
 * main content. Several can appear at once if more than one of their flags is set.
 */
@Composable
fun DeleteAccountScreen(
    onEvent: (DeleteUiEvent) -> Unit,
    uiState: DeleteAccountUiState
) {
    if (uiState.showDialog) {
        DeleteConfirmDialog(
            onEvent = onEvent
        )
    }

    // A null purgeAccountDomain gives a null action, which matches neither restriction check
    // below, so no restriction dialog appears.
    val deleteActionRestriction = uiState.purgeAccountDomain?.action

    // Only these two restriction types open a dialog. RestrictionDialog then picks its buttons
    // from which of the two it receives.
    if (deleteActionRestriction is DeleteActionRestriction.AcceptOnConfirmation) {
        RestrictionDialog(
            restriction = deleteActionRestriction,
            message = deleteActionRestriction.message,
            onEvent = onEvent
        )
    }

    if (deleteActionRestriction is DeleteActionRestriction.Denied) {
        RestrictionDialog(
            restriction = deleteActionRestriction,
            message = deleteActionRestriction.message,
            onEvent = onEvent
        )
    }

    // The named arguments state and onEvent resolve this call to the three-argument overload
    // declared further down, not to the imported component.
    if (uiState.emailVerificationState.verifyEmailDialog) {
        EmailVerificationDialog(
            state = uiState.emailVerificationState,
            onEvent = onEvent,
            isLoading = uiState.isLoading
        )
    }

    // While loading, the whole body, including the top bar, is swapped for Loader, so neither back
    // navigation nor the delete button can be reached.
    if (uiState.isLoading) {
        Loader()
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(NewAppColors.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BasicTopBar(
                onNavigateBack = DeleteUiEventInvoker(onEvent, 0)
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A card with 8dp corners and a 0.3dp outline holds the two texts and the button,
                // spaced 15dp apart.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 15.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = NewAppColors.white,
                    border = BorderStroke(0.3.dp, NewAppColors.outline)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp, 15.dp),
                        verticalArrangement = Arrangement.spacedBy(15.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        StyledText(
                            text = stringResource(R.string.delete_account_title_1),
                            style = TextStyle(
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        StyledText(
                            text = stringResource(R.string.delete_account_title_2),
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // The button opens nothing itself. The confirmation dialog appears only
                        // once a later uiState has showDialog set.
                        DeleteButton(
                            onClick = DeleteUiEventInvoker(onEvent, 9)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun StyledText(text: String, style: TextStyle) {
    // The copy overrides any color in the passed style, so text here always uses NewAppColors.secondaryText.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = style.copy(color = NewAppColors.secondaryText)
    )
}

@Composable
fun DeleteButton(onClick: () -> Unit) {
    // The container uses a fixed ARGB color literal rather than NewAppColors.destructive, which
    // the dialogs use for confirm. The label comes from buttonContentLambda.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(35.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFFB13737)
        ),
        shape = RoundedCornerShape(8.dp),
        onClick = onClick,
        content = buttonContentLambda
    )
}

@Composable
fun DeleteConfirmDialog(
    onEvent: (DeleteUiEvent) -> Unit
) {
    // Confirm and dismiss each get their own DeleteUiEventInvoker built from the same onEvent,
    // differing only in the number passed.
    confirmDialog(
        R.drawable.ic_change,
        stringResource(R.string.delete_confirm_title),
        stringResource(R.string.delete_confirm_description),
        confirmText = stringResource(R.string.delete),
        dismissText = stringResource(R.string.cancel),
        confirmColor = NewAppColors.destructive,
        onConfirmAction = DeleteUiEventInvoker(onEvent, 1),
        onDismiss = DeleteUiEventInvoker(onEvent, 2)
    )
}

/**
 * The title defaults to a fixed English string, and the calls in DeleteAccountScreen never
 * override it.
 */
@Composable
fun RestrictionDialog(
    restriction: DeleteActionRestriction,
    title: String = "Warning",
    message: String,
    onEvent: (DeleteUiEvent) -> Unit
) {
    // For AcceptOnConfirmation the dialog offers Delete and Cancel. For Denied, confirmText is
    // null and the dismiss text reads OK. Both callbacks are passed in either case.
    confirmDialog(
        R.drawable.ic_change,
        title,
        message,
        confirmText = if (restriction is DeleteActionRestriction.AcceptOnConfirmation) stringResource(R.string.delete) else null,
        dismissText = if (restriction is DeleteActionRestriction.AcceptOnConfirmation) stringResource(R.string.cancel) else stringResource(R.string.ok),
        confirmColor = NewAppColors.destructive,
        onConfirmAction = DeleteUiEventInvoker(onEvent, 3),
        onDismiss = DeleteUiEventInvoker(onEvent, 8)
    )
}

@Composable
fun EmailVerificationDialog(
    state: EmailVerificationState,
    onEvent: (DeleteUiEvent) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean
) {
    // Parameters such as message and email exist only on the imported component, so this call
    // resolves to it and does not recurse into this wrapper. Description, timer text and button
    // text come straight from EmailVerificationState.
    EmailVerificationDialog(
        message = "Delete Account",
        email = state.dialogDescription,
        onCancelClick = DeleteUiEventInvoker(onEvent, 6),
        onGenerateClick = DeleteUiEventInvoker(onEvent, 4),
        onVerifyClick = DeleteUiEventInvoker(onEvent, 5),
        onOtpChange = OtpChangedHandler(onEvent),
        canResend = state.isTimerRunning,
        actionButtonText = state.actionButtonText,
        timerText = state.timerText,
        isLoading = isLoading,
        onDismissRequest = DeleteUiEventInvoker(onEvent, 7)
    )
}
