/*
 * Holds one snapshot of the bank-linking screen: Plaid link data, an error message, and flags for
 * launch, loading and navigation back.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation

import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.result.LinkResult

data class PlaidUiState(
    val linkResult: LinkResult?,
    val linkTokenConfiguration: LinkTokenConfiguration?,
    val error: String?, // Optional error message
    val launchPlaidFlow: Boolean,
    val isLoading: Boolean,
    val navigateUp: Boolean,
)
