/*
 * Declares the bank-link data operations as suspend functions that return flows of ApiState, which
 * the use cases consume.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.repository

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.model.LinkTokenDTO
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface PlaidRepository {

    suspend fun getLinkToken(): Flow<ApiState<LinkTokenDTO>>
    /**
     * The caller builds the body; SavePlaidAccountsUseCase sends it as Link metadata JSON with a
     * budgetId.
     */
    suspend fun saveAccounts(metadata: RequestBody): Flow<ApiState<Any>>

}
