/*
 * Gathers the account-deletion actions under one sealed type, so a single callback taking
 * DeleteUiEvent covers warning, navigation, deletion, OTP and timer actions.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation

sealed interface DeleteUiEvent {
    // Warning
    data object ShowWarning : DeleteUiEvent
    data object DismissWarning : DeleteUiEvent


    //Nav actions
    data object NavigateUp : DeleteUiEvent

    // Delete action
    data object VerifyUserDeletion : DeleteUiEvent

    // OTP action
    data object GenerateOtp : DeleteUiEvent
    data object VerifyOtp : DeleteUiEvent
    /**
     * The only event that carries data: the OTP string passed in by the caller.
     */
    data class OtpChanged(val otp: String) : DeleteUiEvent
    data object ShowEmailVerificationDialog : DeleteUiEvent
    data object CancelEmailDialog : DeleteUiEvent

    // Timer
    data object StartTimer : DeleteUiEvent
    data object StopTimer : DeleteUiEvent
}
