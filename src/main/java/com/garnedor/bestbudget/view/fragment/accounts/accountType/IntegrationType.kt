/*
 * Two singleton account-integration choices, each carrying a fixed title and description.
 * openIntegration compares the chosen value against these objects to pick its path.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accountType

sealed class IntegrationType(val title: String, val description: String) {
    data object ConnectedAccounts :
        IntegrationType(
            "Connected Accounts",
            "Accounts which are connected with financial institutions and transactions are imported automatically."
        )

    data object OfflineAccounts :
        IntegrationType(
            "Offline Accounts",
            "Accounts which you can create and record transactions manually."
        )
}
