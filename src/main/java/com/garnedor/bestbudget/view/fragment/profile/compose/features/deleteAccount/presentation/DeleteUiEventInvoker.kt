/*
 * Turns an event callback into a no-argument function that sends the DeleteUiEvent chosen by a
 * fixed index.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation

class DeleteUiEventInvoker(
    private val onEvent: (DeleteUiEvent) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Indices 2 and 8 both dismiss the warning, and 6 and 7 both cancel the email dialog; any
        // other value, such as 9 or -1, sends ShowWarning.
        when (index) {
            0 -> onEvent(DeleteUiEvent.NavigateUp)
            1 -> onEvent(DeleteUiEvent.VerifyUserDeletion)
            2 -> onEvent(DeleteUiEvent.DismissWarning)
            3 -> onEvent(DeleteUiEvent.ShowEmailVerificationDialog)
            4 -> onEvent(DeleteUiEvent.GenerateOtp)
            5 -> onEvent(DeleteUiEvent.VerifyOtp)
            6 -> onEvent(DeleteUiEvent.CancelEmailDialog)
            7 -> onEvent(DeleteUiEvent.CancelEmailDialog)
            8 -> onEvent(DeleteUiEvent.DismissWarning)
            else -> onEvent(DeleteUiEvent.ShowWarning)
        }
    }
}
