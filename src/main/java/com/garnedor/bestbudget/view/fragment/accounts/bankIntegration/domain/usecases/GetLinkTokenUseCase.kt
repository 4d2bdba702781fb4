/*
 * Turns the repository's link-token result into a Plaid LinkTokenConfiguration. Errors pass
 * through unchanged. A success is unwrapped, checked, and emitted again as a configuration with
 * verbose logging.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.repository.PlaidRepository
import com.plaid.link.configuration.LinkLogLevel
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.linkTokenConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class GetLinkTokenUseCase(
    private val plaidRepository: PlaidRepository
){

    suspend operator fun invoke(): Flow<ApiState<LinkTokenConfiguration>> =
        plaidRepository.getLinkToken().transform { state ->
            when(state){
                is ApiState.Error -> emit(state)
                is ApiState.Success -> {
                    // A null DTO and a null token both become an empty string, so one check covers
                    // both cases.
                    val linkToken = state.data?.linkToken ?: ""
                    // This throws rather than emitting ApiState.Error, so the exception reaches
                    // whoever collects the flow.
                    if (linkToken.isEmpty()) throw Exception("received invalid link token")
                    emit(ApiState.Success(linkTokenConfiguration {
                        logLevel(LinkLogLevel.VERBOSE)
                        token(linkToken)
                    }))
                }
            }
        }
}
