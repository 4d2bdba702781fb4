/*
 * Snapshot of the deep-link screen: nulls mean the login status or verification result is not
 * known yet, and VerifyResult splits welcome from error text.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation

data class CliqueDeepLinkUiState(
    val isUserLoggedIn: Boolean?,
    val verifyResult: VerifyResult?,
    val isLoading: Boolean,
) {

    sealed interface VerifyResult {
        data class WelcomeContent(val title: String, val message: String) : VerifyResult
        data class ErrorContent(val title: String, val message: String) : VerifyResult
    }
}
