/*
 * Turns raw text from an input field into a view-model event, so one class can serve both fields.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation

/**
 * A text change: 0 → [InviteMemberUiEvent.OnEmailChange], otherwise → [InviteMemberUiEvent.OnNameChange].
 */
class InputChangeMapper(
    private val onUiEvent: (InviteMemberUiEvent) -> Unit,
    private val field: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        // Only 0 means email; any other value, even a negative one, goes to the name.
        when (field) {
            0 -> onUiEvent(InviteMemberUiEvent.OnEmailChange(text))
            else -> onUiEvent(InviteMemberUiEvent.OnNameChange(text))
        }
    }
}
