/*
 * Cancels a pending invitation by passing the group and invitee ids to the invite repository's
 * deleteInvitation.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain

import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepository

class CancelInvitationUseCase(
    private val repository: InviteRepository
) {
    /**
     * There is no extra handling here, so callers get deleteInvitation's own result.
     */
    operator fun invoke(groupId: String, inviteeId: String) = repository.deleteInvitation(groupId, inviteeId)
}
