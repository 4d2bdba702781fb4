/*
 * Domain form of the purge-account check: a parsed deletion restriction plus the server's optional
 * message.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.model

import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteActionRestriction

data class PurgeAccountDomain(
    val action: DeleteActionRestriction,
    val message : String?
)
