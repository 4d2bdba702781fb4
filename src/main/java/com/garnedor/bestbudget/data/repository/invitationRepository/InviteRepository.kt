/*
 * Declares the contract for cancelling and sending group invitations, each delivering its outcome
 * as a Flow of ApiState.
 */
package com.garnedor.bestbudget.data.repository.invitationRepository

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.SendInviteReq
import kotlinx.coroutines.flow.Flow

interface InviteRepository {

    fun deleteInvitation(groupId: String, inviteeId: String): Flow<ApiState<*>>

    fun inviteMember(request: SendInviteReq): Flow<ApiState<*>>
}
