package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation

/**
 * A click: 0 passes [InviteMemberUiEvent.SendInvitation] to the handler, otherwise it calls [NavigateUpClick].
 */
class SendInvitationClick(private val function: Function<*>, private val mode: Int) :
    () -> Unit {

    /**
     * For mode 0, function must accept InviteMemberUiEvent. For any other mode it must be a
     * NavigateUpClick, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> (function as (InviteMemberUiEvent) -> Unit)(InviteMemberUiEvent.SendInvitation)
            else -> (function as NavigateUpClick)()
        }
    }
}
