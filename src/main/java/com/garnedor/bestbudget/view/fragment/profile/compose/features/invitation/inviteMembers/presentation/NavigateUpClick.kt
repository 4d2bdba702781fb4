package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation

import androidx.navigation.fragment.findNavController

/**
 * Goes up the navigation through [navigateUp]; both modes act the same.
 */
class NavigateUpClick(private val fragment: InviteMembersFragment, private val mode: Int) : () -> Unit {
    /**
     * mode has no effect here. navigateUp returns false and does nothing when there is no
     * destination to go back to.
     */
    override fun invoke() {
        when (mode) {
            0 -> fragment.findNavController().navigateUp()
            else -> fragment.findNavController().navigateUp()
        }
    }
}
