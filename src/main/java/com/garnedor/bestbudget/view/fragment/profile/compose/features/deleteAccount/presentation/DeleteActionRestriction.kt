/*
 * Models the four outcomes a delete request can have as a closed set, so a when over it can cover
 * every case.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation

sealed interface DeleteActionRestriction {
    data object NoAction : DeleteActionRestriction
    data class Denied(val message: String) : DeleteActionRestriction
    data object Accept : DeleteActionRestriction
    data class AcceptOnConfirmation(val message: String) : DeleteActionRestriction
}
