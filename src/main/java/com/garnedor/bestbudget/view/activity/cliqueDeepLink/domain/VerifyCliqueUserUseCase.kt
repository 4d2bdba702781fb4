/*
 * Turns the repository's clique verification stream into a Flow of Either values: an
 * ApiState.Error becomes a Left with error content and an ApiState.Success a Right with welcome
 * content. Each message is split on ':' into a title and a body.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain

import arrow.core.Either
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation.CliqueDeepLinkUiState.VerifyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerifyCliqueUserUseCase(
    private val profileRepository: ProfileRepository
) {

    suspend operator fun invoke(
        userId: String,
        token: String,
        cliqueId: String
    ): Flow<Either<VerifyResult.ErrorContent, VerifyResult.WelcomeContent>> {

        // flowOn moves the upstream repository work onto the IO dispatcher, while the wrapping
        // flow below runs in the collector's context.
        val verifyResults = profileRepository.verifyCliqueUser(userId, token, cliqueId)
            .flowOn(Dispatchers.IO)
        return flow {
            verifyResults.collect { state ->
                when(state){
                    is ApiState.Error -> {
                        // The message carries a title and a body; fall back to a generic title if it cannot be split
                        val errorContent = try {
                            // For "Denied:Link expired" this gives title "Denied" and body "Link
                            // expired", and any text after a second colon is dropped; a message
                            // without ':' throws an index error and takes the fallback.
                            VerifyResult.ErrorContent(state.message.split(':')[0], state.message.split(':')[1])
                        } catch (e: Exception) {
                            VerifyResult.ErrorContent("Error", state.message)
                        }
                        emit(Either.Left(errorContent))
                    }
                    is ApiState.Success -> {
                        val successContent = try {
                            val parts = state.message.split(':')
                            VerifyResult.WelcomeContent(
                                parts[0],
                                parts[1]
                            )
                        } catch (e: Exception) {
                            // Reached when the message has no ':', so the whole message becomes
                            // the body under a fixed title.
                            VerifyResult.WelcomeContent("Welcome", state.message)
                        }
                        emit(Either.Right(successContent))
                    }
                }
            }
        }

    }

}
