/*
 * Asks the invite repository to resend an invitation for the given email and name, then re-wraps
 * the resulting flow. Success messages get their first bracketed timestamp reformatted with the
 * app's date pattern, errors pass through with only their message, and any other state is not
 * emitted.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.SendInviteReq
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepository
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.parseDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResendInvitationUseCase(private val repository: InviteRepository) {
    suspend operator fun invoke(email: String, name: String): Flow<ApiState<Any>> {
        // inviteMember runs as soon as invoke is called; only the collection of its returned flow
        // waits until the outer flow is collected.
        val result = repository.inviteMember(
            SendInviteReq(
                inviteeEmail = email,
                inviteeName = name,
                isReSendInvite = true
            )
        )

        return flow {
            result.collect { apiState ->
                if (apiState is ApiState.Success) {
                    val message = apiState.message

                    // Replaces the bracketed timestamp in the message with a locally formatted date
                    val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    // The lazy group stops at the first closing bracket, so only the first
                    // bracketed span is captured.
                    val dateText = Regex("\\[(.*?)]").find(message)?.groupValues?.get(1)
                    val sourceDate = dateText?.let { parseDate(it, dateFormat) }

                    val resultDate = sourceDate?.let { date -> formatDate(ApplicationData.dateFormat, date) }

                    // The original payload is dropped, so callers get a placeholder Any() and the
                    // rewritten message.
                    emit(
                        ApiState.Success(
                            data = Any(),
                            message = message.replace("[$dateText]", resultDate.orEmpty())
                        )
                    )
                }

                if (apiState is ApiState.Error) {
                    emit(
                        ApiState.Error(
                            message = apiState.message
                        )
                    )
                }
            }
        }
    }
}
