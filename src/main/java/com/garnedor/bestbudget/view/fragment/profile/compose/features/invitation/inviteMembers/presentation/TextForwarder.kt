package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation

import com.garnedor.bestbudget.base.BaseViewModel

/**
 * Passes the string to [BaseViewModel.showMessage]; both modes act the same.
 */
class TextForwarder(
    private val viewModel: InviteMembersVM,
    private val mode: Int,
) : (String) -> Unit {

    /**
     * mode has no effect here. Every string, including an empty one, goes straight to showMessage.
     */
    override fun invoke(value: String) {
        when (mode) {
            0 -> viewModel.showMessage(value)
            else -> viewModel.showMessage(value)
        }
    }
}
