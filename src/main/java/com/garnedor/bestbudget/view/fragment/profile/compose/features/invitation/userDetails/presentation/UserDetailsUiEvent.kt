/*
 * Defines the closed set of events the user details screen raises and its view model handles, also
 * reachable through the UserDetailsAction alias.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

/** What UserDetailsScreen sends through onAction: the same events. */
typealias UserDetailsAction = UserDetailsUiEvent

sealed interface UserDetailsUiEvent {
    data object DeleteInvitation : UserDetailsUiEvent

    /**
     * Passing true opens the delete dialog and false closes it; the cancel and remove dialog
     * events use the same flag.
     */
    data class DeleteInvitationDialog(val show: Boolean) : UserDetailsUiEvent

    data object CancelInvitation : UserDetailsUiEvent

    data class CancelInvitationDialog(val show: Boolean) : UserDetailsUiEvent

    data object ResendInvitation : UserDetailsUiEvent

    data object RemoveMember : UserDetailsUiEvent
    data class RemoveMemberDialog(val show: Boolean) : UserDetailsUiEvent
}
