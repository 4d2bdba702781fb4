/*
 * Loads the accounts of the current budget, filtered by a status string, and emits the outcome as
 * `ApiState` values on the receiving flow collector. The loading flow is set to false and a 400 ms
 * delay runs before the request. HTTP failure codes either throw, raise a subscription or budget
 * signal without emitting, or emit an error built from the response's `message` field. On HTTP
 * success, the body's own status picks between a success state, a data-missing error, the
 * serialized body as error text, or the body's message.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers.accountsErrorState
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import app.helpers.CommonHelpers.successState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<ApiState<AccountsByOrder>>.emitOrderedAccounts(
    loadingRepository: AccountsRepositoryImpl,
    apiRepository: AccountsRepositoryImpl,
    status: String,
) {
    loadingRepository.getLoadingFlow().emit(false)
    delay(400)
    // The budget id is read from `apiRepository` at call time rather than passed in, so the
    // request targets whichever budget that repository holds then.
    val reportParam = mapOf("budgetId" to apiRepository.budgetId, "status" to status)

    val response = apiRepository.api.getAccountsForMobile(reportParam)
    if (!response.isSuccessful) {
        when (response.code()) {
            // A 404 or any code from 500 to 599 throws `Error`, which propagates to whoever
            // collects this flow instead of becoming an emitted state.
            404 -> throw Error("Error 404! not found!")
            401 -> {
                val responseBody = response.errorBody()?.string().orEmpty()
                val message = optJsonString(responseBody, "message", "Unknown Error")
                throw TokenExpiredException(message)
            }

            403 -> {
                SubscriptionExceptionFlow.triggerException()
                return
            }

            402 -> {
                SubscriptionExceptionFlow.triggerResume()
                return
            }

            410 -> {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return
            }

            409 -> {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return
            }

            in 500..599 -> {
                throw Error("Internal Server Error!")
            }

            else -> {
                // The error body must be JSON with a string `message` key; otherwise `getString`
                // or the `JSONObject` constructor throws.
                val errorBody = response.readErrorBody()
                val message = JSONObject(errorBody).getString("message")
                loadingRepository.getLoadingFlow().emit(false)
                emit(ApiState.Error(message))
                return
            }
        }
    }

    val accountsResponse = response.body()
    if (accountsResponse != null) {
        val jData = Gson().toJson(response.body())
        if (!jData.isNullOrEmpty() && accountsResponse.status == 200) {
            // A body with status 200 but null `apiData` is reported as "Requested Data not found"
            // rather than as success.
            if (accountsResponse.apiData != null) {
                loadingRepository.getLoadingFlow().emit(false)
                val apiData = accountsResponse.apiData
                emit(
                    successState(
                        apiData,
                        apiData!!,
                        accountsResponse.message ?: ""
                    )
                )
                return
            } else {
                emit(
                    loadingRepository.accountsErrorState(
                        loading = false,
                        "Requested Data not found"
                    )
                )
                return
            }
        } else if (!jData.isNullOrEmpty() && accountsResponse.status == 403) {
            // A 403 inside a successful HTTP response emits an error state, whereas an HTTP 403
            // above only triggers the subscription signal.
            emit(loadingRepository.accountsErrorState(loading = false, jData))
            return
        } else {
            accountsResponse.message?.let {
                emit(loadingRepository.accountsErrorState(loading = false, it))
                return
            }
        }
    }
    // Reached when the body is null, or when its status is neither 200 nor 403 and it carries no
    // message.
    emit(loadingRepository.accountsErrorState(loading = false, "No data available"))
    return
}
