/*
 * Requests the accounts usable for transactions in the current budget, filtered by a direction
 * type, and turns the reply into at most one ApiState emission on the receiving collector. The
 * budget id and API client come from budgetRepository, while the loading flag is written on
 * repository. HTTP failures split three ways. Codes 401, 404 and 5xx throw. Codes 402, 403, 409
 * and 410 only notify app-wide observers and end without emitting. Any other code emits an
 * ApiState.Error. A successful HTTP reply is then judged again by the status field inside its
 * body.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.TransactionAccountType
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<ApiState<TransactionAccountType>>.emitTransactionAccounts(
    repository: AccountsRepositoryImpl,
    budgetRepository: AccountsRepositoryImpl,
    directionType: String
){
    repository.loadingFlow.value = false
    // Suspends 400 ms before the request; delay is cancellable, so a collector cancelled during
    // this wait never reaches the API call.
    delay(400)
    val budgetId = budgetRepository.budgetId
    val queryParams = mapOf(
        "budgetId" to budgetId,
        "directionType" to directionType
    )

    val response = budgetRepository.api.getAccountsForTransactions(queryParams)
    if (!response.isSuccessful) {
        when (response.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                // A missing error body becomes an empty string here, and "Unknown Error" is the
                // fallback text given to optJsonString.
                val errorJson = response.errorBody()?.string().orEmpty()
                val message = CommonHelpers.optJsonString(errorJson, "message", "Unknown Error")
                throw TokenExpiredException(message)
            }
            403 -> {
                // These four codes emit no ApiState, so the collector sees the flow finish empty
                // and learns of the failure only through these observers.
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
            in 500..599 -> throw Error("Internal Server Error!")
            else -> {
                // The body must be a JSON object holding a "message" string; otherwise JSONObject
                // or getString throws JSONException instead of emitting.
                val jsonErrorResponse = JSONObject(CommonHelpers.readErrorBody(response))
                val errorMessage = jsonErrorResponse.getString("message")
                repository.loadingFlow.value = false
                emit(
                    ApiState.Error(
                        message = errorMessage
                    )
                )
                return
            }
        }
    }


    val baseResponse = response.body()
    if (baseResponse != null) {
        val rawJson = Gson().toJson(response.body())
        // The body status is checked separately from the HTTP code. For example, HTTP 200 with
        // body status 403 emits the whole serialized body as the error text, and body status 200
        // with null apiData emits "Requested Data not found".
        if (!rawJson.isNullOrEmpty() && baseResponse.status == 200) {
            if (baseResponse.apiData != null) {
                repository.loadingFlow.value = false
                val message = baseResponse.message ?: ""
                val oracleResponse = baseResponse.apiData
                // apiData was checked non-null just above, and it is passed twice to successState,
                // once as is and once asserted non-null.
                emit(CommonHelpers.successState(oracleResponse, oracleResponse!!, message))
                return
            } else {
                emit(
                    CommonHelpers.accountsErrorState(repository, false, "Requested Data not found")
                )
                return
            }
        } else if (!rawJson.isNullOrEmpty() && baseResponse.status == 403) {
            emit(
                CommonHelpers.accountsErrorState(repository, false, rawJson)
            )
            return
        } else {
            // Any other body status, for example 500, forwards the body's message when present;
            // without one, control falls through to the final emission.
            val message = baseResponse.message
            if (message != null) {
                emit(
                    CommonHelpers.accountsErrorState(repository, false, message)
                )
                return
            }
        }
    }
    // Reached when the body is null, or when its status is neither 200 nor 403 and it carries no
    // message.
    emit(CommonHelpers.accountsErrorState(repository, false, "No data available"))
}
