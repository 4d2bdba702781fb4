package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

// Indexes 0-3 send an event through the event callback; any other index runs the target as a plain action.
class UserDetailsEventDispatcher(
    private val target: Function<*>,
    private val action: Int,
) : () -> Unit {

    /**
     * The casts are unchecked. Indexes 0-3 need a target that takes one UserDetailsUiEvent, and
     * any other index needs a no-argument function; otherwise invoke throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (action) {
            0 -> (target as (UserDetailsUiEvent) -> Unit).invoke(UserDetailsUiEvent.CancelInvitationDialog(true))
            1 -> (target as (UserDetailsUiEvent) -> Unit).invoke(UserDetailsUiEvent.DeleteInvitationDialog(true))
            2 -> (target as (UserDetailsUiEvent) -> Unit).invoke(UserDetailsUiEvent.RemoveMemberDialog(true))
            3 -> (target as (UserDetailsUiEvent) -> Unit).invoke(UserDetailsUiEvent.ResendInvitation)
            else -> (target as () -> Unit).invoke()
        }
    }
}
