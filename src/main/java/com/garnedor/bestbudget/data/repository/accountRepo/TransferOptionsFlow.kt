/*
 * Requests the transfer options for a given transfer type and turns the reply into at most one
 * ApiState emission, handling failures the same way as the transaction-accounts request. The query
 * sends only the transfer type, with no budget id. For unlisted HTTP failures, a missing "message"
 * key yields a fallback text instead of an exception. Successful replies are again judged by the
 * body's own status field.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.AccountTransferOption
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiState<AccountTransferOption>>.emitTransferOptions(
    repository: AccountsRepositoryImpl,
    budgetRepository: AccountsRepositoryImpl,
    transferType: String
) {
    repository.loadingFlow.value = false
    // The collector waits 400 ms before the call; cancelling during the wait skips the request
    // entirely.
    delay(400)
    val response = budgetRepository.api.getTransferOptions(transferType)

    if (!response.isSuccessful) {
        when (response.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                // The error body is read once; a null body becomes an empty string before the
                // "message" lookup.
                val errorJson = response.errorBody()?.string().orEmpty()
                val message = CommonHelpers.optJsonString(errorJson, "message", "Unknown Error")
                throw TokenExpiredException(message)
            }
            403 -> {
                // These branches signal through global observers and return without emitting, so
                // the flow completes with no value.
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
                // If the error body lacks "message", the error state carries "Unknown Error". A
                // body that is not JSON still throws.
                val errorMessage = CommonHelpers.optJsonString(CommonHelpers.readErrorBody(response), "message", "Unknown Error")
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
        // Example: HTTP 200 with body status 200 and non-null apiData emits success with the
        // body's message, or an empty string when it has none; with body status 403, the full
        // serialized body becomes the error text.
        if (!rawJson.isNullOrEmpty() && baseResponse.status == 200) {
            if (baseResponse.apiData != null) {
                repository.loadingFlow.value = false
                val message = baseResponse.message ?: ""
                val oracleResponse = baseResponse.apiData
                // The double argument relies on the null check on apiData just above.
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
            // For other body statuses, a present message is emitted as the error; a null message
            // falls through to "No data available".
            val message = baseResponse.message
            if (message != null) {
                emit(
                    CommonHelpers.accountsErrorState(repository, false, message)
                )
                return
            }
        }
    }
    // Also covers a null body on an HTTP success.
    emit(CommonHelpers.accountsErrorState(repository, false, "No data available"))
}
