/*
 * Removes one member from a clique group via the clique repository.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain

import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepository

class RemoveMemberUseCase(
    private val cliqueRepository: CliqueRepository
) {
    /**
     * Both ids go to removeMemberFromClique in order, and its result is returned directly.
     */
    operator fun invoke(groupId: String, memberId: String) = cliqueRepository.removeMemberFromClique(groupId, memberId)
}
