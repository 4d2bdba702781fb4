/*
 * Deletes one transaction by id and reports the result to the collector, using repo for the shared
 * loading flag and apiRepo for the API call. After a 400 ms pause, a failing response is routed by
 * HTTP code: some codes throw, subscription and budget codes go to SubscriptionExceptionFlow or
 * BudgetExceptionObserver without emitting, and the rest emit an error. A successful body is
 * re-serialized to JSON so its message can be read or passed on.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<ApiState<Any>>.deleteSingleTransactionFlow(
    repo: TransactionsRepoImpl, apiRepo: TransactionsRepoImpl, transactionId: String
) {
    repo.loadingFlow.setLoading(true)

    delay(400)

    val response = apiRepo.apiService.deleteTransaction(
        mapOf("transactionId" to transactionId)
    )

    if (!response.isSuccessful) {
        // Only the 402, 403, 409, 410 and fallback branches reset loading; the throwing branches
        // leave it set.
        when (response.code()) {
            404 -> {
                throw Error("Error 404! not found!")
            }

            401 -> {
                // The error body text is read, with an empty string when there is no body.
                throw TokenExpiredException(
                    CommonHelpers.optJsonString(response.errorBody()?.string() ?: "", "message", "Unknown Error")!!
                )
            }

            // These four codes return without emitting anything to the collector.
            403 -> {
                repo.loadingFlow.setLoading(false)
                SubscriptionExceptionFlow.triggerException()
                return
            }

            402 -> {
                repo.loadingFlow.setLoading(false)
                SubscriptionExceptionFlow.triggerResume()
                return
            }

            410 -> {
                repo.loadingFlow.setLoading(false)
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return
            }

            409 -> {
                repo.loadingFlow.setLoading(false)
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return
            }

            in 500..599 -> {
                throw Error("Internal Server Error!")
            }

            else -> {
                val jObjError = JSONObject(CommonHelpers.readErrorBody(response))
                repo.loadingFlow.setLoading(false)
                emit(ApiState.Error(jObjError.getString("message").toString()))
                return
            }
        }
    } else {
        response.body()?.let {
            // The parsed body is turned back into JSON so its message field can be read by key and
            // forwarded whole on a 403.
            val responseJsonData = Gson().toJson(response.body())
            val status = it.status
            if (!responseJsonData.isNullOrEmpty() && status == 200) {
                val message = CommonHelpers.getJsonString(responseJsonData, "message")

                repo.loadingFlow.setLoading(false)
                // The body's message serves as both data and message; the !! throws if the message
                // field is absent.
                emit(ApiState.Success(
                    // data
                    message!!,
                    // message
                    message
                ))
            } else if (!responseJsonData.isNullOrEmpty() && it.status == 403) {
                emit(
                    CommonHelpers.transactionsErrorState(
                        repo, false, responseJsonData
                    )
                )
            } else it.message?.let { err ->
                emit(
                    CommonHelpers.transactionsErrorState(
                        repo, false, err
                    )
                )
            }
        } ?: emit(CommonHelpers.transactionsErrorState(
            repo, false, "No data available"
        ))
    }
}
