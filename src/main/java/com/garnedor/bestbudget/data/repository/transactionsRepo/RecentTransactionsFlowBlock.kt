/*
 * Fetches the recent transactions of the repository's current budget and turns the HTTP reply into
 * ApiState values pushed into a flow collector. The invoke method clears the loading flag, pauses,
 * stamps the budget id onto the request and calls the API. It then branches first on the HTTP code
 * and afterwards on the status field inside a successful body. Some failure codes throw, some only
 * notify app-wide observers, and the rest end as one emitted error or success state.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.RecentTransactionReq
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class RecentTransactionsFlowBlock(
    private val repo: TransactionsRepoImpl,
    private val request: RecentTransactionReq,
) {

    /**
     * Emits at most one state per call: every exit either emits once, throws, or signals an
     * observer without emitting.
     */
    suspend fun invoke(collector: FlowCollector<ApiState<Transactions>>) {
        repo.loadingFlow.setLoading(false)
        // The 400 ms pause is cancellable, so cancelling the collecting coroutine here stops the
        // request from ever being sent.
        delay(400)

        // Writes into the caller's request object on every call, so a reused request always
        // carries the repository's current budget id.
        request.budgetId = repo.budgetId()
        val response = repo.apiService.getRecentTransactions(request)

        if (!response.isSuccessful) {
            when {
                // 404 and any 5xx code throw a plain Error instead of emitting, so the collector
                // sees the flow fail rather than an ApiState.Error.
                response.code() == 404 -> throw Error("Error 404! not found!")
                response.code() == 401 -> {
                    // A missing error body becomes an empty string, and optJsonString is given
                    // "Unknown Error" as its fallback message.
                    val errorBody = response.errorBody()?.string() ?: ""

                    throw TokenExpiredException(
                        CommonHelpers.optJsonString(
                            errorBody,
                            "message",
                            "Unknown Error"
                        )
                    )
                }

                // These four codes only notify app-wide observers and emit nothing before the
                // return below.
                response.code() == 403 -> SubscriptionExceptionFlow.triggerException()
                response.code() == 402 -> SubscriptionExceptionFlow.triggerResume()
                response.code() == 410 -> BudgetExceptionObserver.emitException(BudgetDeletedException())
                response.code() == 409 -> BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                response.code() in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    // Any other code, e.g. 422 with body {"message":"Invalid amount"}, emits
                    // ApiState.Error("Invalid amount"); getString throws if the body is not JSON
                    // or lacks the message key.
                    val errorBody = CommonHelpers.readErrorBody(response)
                    val jsonObject = JSONObject(errorBody)
                    val message = jsonObject.getString("message")
                    repo.loadingFlow.setLoading(false)
                    collector.emit(
                        ApiState.Error(message.toString())
                    )
                }
            }
            return
        }

        val responseBody = response.body()
        // A successful HTTP reply with no parsed body is reported as an error state, not as a
        // success with empty data.
        if (responseBody == null) {
            collector.emit(
                CommonHelpers.transactionsErrorState(
                    repo,
                    isLoading = false,
                    "No data available"
                )
            )
            return
        }

        // Serializes the parsed body back to JSON; this string feeds the isNotEmpty guards below
        // and is itself the error message in the status 403 case.
        val errorBody = Gson().toJson(response.body())
        val status = responseBody.status

        // Branches on the status field inside the body, which can differ from the HTTP code; the
        // first matching case wins.
        when {
            errorBody.isNotEmpty() && status == 200 -> {
                // Status 200 without apiData yields "Requested Data not found" instead of a
                // success state.
                if (responseBody.apiData != null) {
                    repo.loadingFlow.setLoading(false)
                    collector.emit(
                        CommonHelpers.successState(
                            value = responseBody.apiData,
                            data = responseBody.apiData!!,
                            msg = responseBody.message ?: ""
                        )
                    )
                } else {
                    collector.emit(
                        CommonHelpers.transactionsErrorState(
                            repo,
                            isLoading = false,
                            message = "Requested Data not found"
                        )
                    )
                }
            }

            errorBody.isNotEmpty() && status == 403 ->
                collector.emit(
                    CommonHelpers.transactionsErrorState(
                        repo,
                        isLoading = false,
                        message = errorBody
                    )
                )

            // Any other status falls back to the body's own message when present, otherwise to "No
            // data available".
            responseBody.message != null ->
                collector.emit(
                    CommonHelpers.transactionsErrorState(
                        repo,
                        isLoading = false,
                        responseBody.message!!
                    )
                )

            else ->
                collector.emit(
                    CommonHelpers.transactionsErrorState(
                        repo,
                        isLoading = false,
                        message = "No data available"
                    )
                )
        }
    }
}
