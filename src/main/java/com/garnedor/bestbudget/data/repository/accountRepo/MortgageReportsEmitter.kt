/*
 * Fetches the mortgage summary for one account and turns the HTTP result into `ApiState` values
 * emitted on the receiving flow collector. It sets the loading flow of `loadingRepository` to
 * false and pauses 400 ms before calling `apiRepository.api`. Failed HTTP responses are sorted by
 * status code into thrown errors, app-wide exception signals, or an emitted error. A successful
 * response is then sorted again by the `status` field inside its body, and every path emits at
 * most one state before returning.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.MortgageSummaryRes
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

internal suspend fun FlowCollector<ApiState<MortgageSummaryRes>>.emitMortgageReports(
    loadingRepository: AccountsRepositoryImpl,
    apiRepository: AccountsRepositoryImpl,
    accountId: String,
) {
    loadingRepository.getLoadingFlow().emit(false)
    delay(400)
    val reportParam = mapOf("accountId" to accountId)

    val response = apiRepository.api.getMortgageSummary(reportParam)
    if (!response.isSuccessful) {
        when (response.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                val responseBody = response.errorBody()?.string().orEmpty()
                val message = optJsonString(responseBody, "message", "Unknown Error")
                throw TokenExpiredException(message)
            }

            // Codes 403, 402, 410 and 409 only raise a signal on a shared observer and then
            // return, so the collector receives no state at all for them.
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
                val errorBody = response.readErrorBody()
                // `org.json` throws a `JSONException` here if the body is not a JSON object or
                // lacks a `message` key, so such responses end the flow with an exception instead
                // of an `Error` state.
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
        // An HTTP success can still carry a failure in the body's own status field; for example,
        // HTTP 200 with body status 403 takes the branch below.
        if (!jData.isNullOrEmpty() && accountsResponse.status == 200) {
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
            emit(loadingRepository.accountsErrorState(loading = false, jData))
            return
        } else {
            // Any other body status emits the body's message. When `message` is null, control
            // falls through to the generic error below, so body status 500 with no message yields
            // "No data available".
            accountsResponse.message?.let {
                emit(loadingRepository.accountsErrorState(loading = false, it))
                return
            }
        }
    }
    // Also reached when the response body is null.
    emit(loadingRepository.accountsErrorState(loading = false, "No data available"))
    return
}
