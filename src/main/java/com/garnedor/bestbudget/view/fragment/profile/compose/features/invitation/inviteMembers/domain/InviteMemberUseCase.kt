/*
 * Wraps an InviteRepository in a public property and defines no methods of its own.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.domain

import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepository

class InviteMemberUseCase(val repository: InviteRepository)
