/*
 * Maps the repository's deletion check into domain form. Each Success DTO's action string becomes
 * a DeleteActionRestriction inside PurgeAccountDomain, and Error states pass through untouched.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.model.PurgeAccountDomain
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteActionRestriction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VerifyUserDeletionUseCase(
    private val repository: ProfileRepository
) {
    suspend operator fun invoke(): Flow<ApiState<PurgeAccountDomain>> {
        // Each state the repository emits is mapped one at a time, in order, as the flow is
        // collected.
        return repository.verifyUserDeletion().map { apiState ->
            when (apiState) {
                is ApiState.Success -> {
                    // ACCEPTED_ON_CONFIRMATION and DENIED need a message. If it is null, error()
                    // throws IllegalStateException, which ends collection instead of emitting
                    // Error. So "DENIED" with a null message fails, but "ACCEPTED" with a null
                    // message still gives Accept.
                    val dto = apiState.data
                    // Unknown or missing actions map to NoAction
                    val action = when (dto.action) {
                        "ACCEPTED"                -> DeleteActionRestriction.Accept
                        "ACCEPTED_ON_CONFIRMATION"
                                                  -> DeleteActionRestriction.AcceptOnConfirmation(
                            dto.message ?: error("Invalid Warning")
                        )
                        "DENIED"                  -> DeleteActionRestriction.Denied(
                            dto.message ?: error("Invalid Warning")
                        )
                        else                      -> DeleteActionRestriction.NoAction
                    }
                    // The raw message is kept for every action, so it may be null for Accept or
                    // NoAction.
                    ApiState.Success(
                        PurgeAccountDomain(
                            action,
                            dto.message
                        )
                    )
                }

                is ApiState.Error -> apiState
            }
        }
    }
}
