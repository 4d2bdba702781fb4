/*
 * Wraps a fragment and a fixed index as a no-argument callback, so each call sends one event to
 * the fragment's view model at that moment. Indexes 0, 2 and 4 confirm delete, cancel and remove;
 * 1, 3 and 5 close the matching dialog by passing false.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

import androidx.navigation.fragment.findNavController

// Runs one of the fragment's actions, selected by [action]; any index above 5 navigates up.
class UserDetailsFragmentActions(
    private val fragment: UserDetailsFragment,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        // Negative indexes also fall through to navigateUp.
        when (action) {
            0 -> fragment.viewModel.onEvent(UserDetailsUiEvent.DeleteInvitation)
            1 -> fragment.viewModel.onEvent(UserDetailsUiEvent.DeleteInvitationDialog(false))
            2 -> fragment.viewModel.onEvent(UserDetailsUiEvent.CancelInvitation)
            3 -> fragment.viewModel.onEvent(UserDetailsUiEvent.CancelInvitationDialog(false))
            4 -> fragment.viewModel.onEvent(UserDetailsUiEvent.RemoveMember)
            5 -> fragment.viewModel.onEvent(UserDetailsUiEvent.RemoveMemberDialog(false))
            else -> fragment.findNavController().navigateUp()
        }
    }
}
