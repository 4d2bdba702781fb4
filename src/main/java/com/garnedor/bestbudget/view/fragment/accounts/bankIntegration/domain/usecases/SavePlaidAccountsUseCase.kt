/*
 * Sends the accounts chosen in a successful Plaid Link session to the repository, tagged with the
 * default budget's id. The Link metadata JSON gets a budgetId field and is posted as an
 * application/json body.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.repository.PlaidRepository
import com.plaid.link.result.LinkSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SavePlaidAccountsUseCase(
    private val plaidRepository: PlaidRepository,
    private val budgetRepository: BudgetRepository
) {

    suspend operator fun invoke(success: LinkSuccess): Flow<ApiState<Any>>{
        // Without a default budget nothing is sent, and the caller gets a flow that emits one
        // error.
        val budget = budgetRepository.getDefaultBudget() ?: return flow { emit(ApiState.Error("No default budget found")) }

        val linkSuccess = JSONObject(success.metadata.metadataJson)
        linkSuccess.put("budgetId", budget.budgetId)

        val body = linkSuccess.toString().toRequestBody("application/json".toMediaType())
        return plaidRepository.saveAccounts(body)
    }
}
