/*
 * Turns an event callback into a text callback that wraps each OTP string in OtpChanged.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation

class OtpChangedHandler(
    private val listener: (DeleteUiEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(otp: String) {
        listener(DeleteUiEvent.OtpChanged(otp))
    }

}
