/*
 * Lists the actions the invite-member screen reports: navigate up, send, and edits to the email
 * and name carrying the new text.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation

sealed interface InviteMemberUiEvent {
    data object NavigateUp : InviteMemberUiEvent
    data object SendInvitation : InviteMemberUiEvent
    data class OnEmailChange(val email: String) : InviteMemberUiEvent
    data class OnNameChange(val name: String) : InviteMemberUiEvent
}
