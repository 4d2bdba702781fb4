/*
 * Turns the repository's clique-details flow into a flow of CliqueDomain states. Error states pass
 * through with their message. Success data is mapped with toCliqueDomain. The returned flow is
 * cold, so the repository is only collected when the caller collects it.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.toCliqueDomain
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCliqueDetailsUseCase(
    private val repository: CliqueRepository
) {
    suspend fun getCliqueDetails(): Flow<ApiState<CliqueDomain>> {
        return flow{
            repository.getCliqueDetails().collect {
                // Only Error and Success are re-emitted; any other ApiState reaching this flow is
                // dropped.
                when(it){
                    is ApiState.Error -> {
                        emit(ApiState.Error(it.message))
                    }
                    is ApiState.Success -> {
                        // A mapping failure becomes an Error state instead of ending the flow; an
                        // exception without a message gives an empty-string message.
                        val mapped: ApiState<CliqueDomain> = try {
                            ApiState.Success(it.data.toCliqueDomain())
                        }catch (e:Exception){
                            ApiState.Error(e.message?:"")
                        }
                        emit(mapped)
                    }
                }
            }
        }
    }
}
