/*
 * Loads a single transaction by its id and reports the HTTP reply to a flow collector as ApiState
 * values. The invoke method clears the loading flag, pauses, posts the id in a one-entry map and
 * then classifies the response. It classifies first by HTTP code and then by the status field
 * inside a parsed body. Failure codes either throw, notify app-wide observers without emitting, or
 * emit one error state; a readable body emits exactly one success or error state.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class TransactionByIdFlowBlock(
    private val repo: TransactionsRepoImpl,
    private val transactionId: String
) {

    /**
     * Each call emits no more than one state; throwing and observer-only paths return without
     * emitting.
     */
    suspend fun invoke(collector: FlowCollector<ApiState<Transactions>>) {
        repo.loadingFlow.setLoading(false)
        // Cancelling the collecting coroutine during this 400 ms pause prevents the request from
        // being sent.
        delay(400)

        // The id travels as the sole "transactionId" entry of the request body; no budget id is
        // attached here.
        val requestData = mapOf("transactionId" to transactionId)
        val response = repo.apiService.getTransactionById(
            requestBody = requestData
        )

        if (!response.isSuccessful) {
            when {
                // 404 and 5xx codes throw a plain Error, so the collector's flow fails instead of
                // receiving an error state.
                response.code() == 404 -> throw Error("Error 404! not found!")
                response.code() == 401 -> {
                    // An absent error body is read as an empty string, and optJsonString receives
                    // "Unknown Error" as the fallback message.
                    val errorBody = response.errorBody()?.string() ?: ""

                    throw TokenExpiredException(
                        CommonHelpers.optJsonString(
                            errorBody,
                            "message",
                            "Unknown Error"
                        )
                    )
                }

                // Subscription and budget codes only signal shared observers; the collector gets
                // nothing for them.
                response.code() == 403 -> SubscriptionExceptionFlow.triggerException()
                response.code() == 402 -> SubscriptionExceptionFlow.triggerResume()
                response.code() == 410 -> BudgetExceptionObserver.emitException(BudgetDeletedException())
                response.code() == 409 -> BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                response.code() in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    // Remaining codes, e.g. 400 with {"message":"Bad id"}, emit
                    // ApiState.Error("Bad id"); getString throws when the body is not JSON or has
                    // no message key.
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
        // A successful reply whose body could not be parsed emits "No data available" rather than
        // a success.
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

        // Re-serializes the parsed body to JSON, used both by the isNotEmpty guards and as the
        // message text when the status is 403.
        val errorBody = Gson().toJson(response.body())
        val status = responseBody.status

        // The in-body status is checked, not the HTTP code, and only the first matching branch
        // runs.
        when {
            errorBody.isNotEmpty() && status == 200 -> {
                // A status of 200 with null apiData becomes the error "Requested Data not found".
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

            // For other statuses the body's message is preferred; with no message the state reads
            // "No data available".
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
