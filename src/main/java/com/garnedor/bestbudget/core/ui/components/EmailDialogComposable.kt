/*
 * Packs the arguments of an email verification dialog into an object that is itself a composable
 * lambda, so the dialog can be passed as content and composed later with the captured values.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composable

class EmailDialogComposable(

    private val email: String?,
    private val otp: String?,
    private val onGenerateClick: () -> Unit,
    private val onVerifyClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val onOtpChange: (String) -> Unit,
    private val isSending: Boolean,
    private val actionButtonText: String,
    private val timerText: String,
    private val isLoading: Boolean,
    private val onDismissRequest: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // All eleven fields go by position, so their order must match EmailVerificationDialog's
        // parameters; swapping two same-typed lambdas would still compile.
        EmailVerificationDialog(
            email,
            otp,
            onGenerateClick,
            onVerifyClick,
            onCancelClick,
            onOtpChange,
            isSending,
            actionButtonText,
            timerText,
            isLoading,
            onDismissRequest,
        )
    }
}
