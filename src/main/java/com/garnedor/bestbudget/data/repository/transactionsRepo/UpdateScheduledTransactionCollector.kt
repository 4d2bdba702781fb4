/*
 * Sends an edit of a scheduled transaction to the API and turns the outcome into ApiState values
 * on the given collector. The invoke operator raises the loading flag on owner, waits 400 ms and
 * stamps the request with repo's budget id before calling the API. It then branches first on the
 * HTTP code and, for successful calls, on the status field inside the body.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class UpdateScheduledTransactionCollector(
    private val owner: TransactionsRepoImpl,
    private val repo: TransactionsRepoImpl,
    private val request: AddTransactionReq
) {
    suspend operator fun invoke(collector: FlowCollector<ApiState<*>>) {
        owner.loadingFlow.setLoading(true)
        delay(400)

        // The request is changed in place, so the caller's budgetId is overwritten with whatever
        // repo reports at call time.
        request.budgetId = repo.budgetId()
        val response = repo.apiService.updateScheduledTransaction(request)

        if (!response.isSuccessful) {
            // Codes not matched here, such as 400 or 422, fall through to the generic error-body
            // handling below.
            when (response.code()) {
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val errorBodyString = response.errorBody()?.string() ?: ""
                    val message =
                        CommonHelpers.optJsonString(errorBodyString, "message", "Unknown Error")
                    throw TokenExpiredException(message)
                }

                // The subscription and budget cases notify shared observers and return without
                // emitting a state or clearing the loading flag.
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

                in 500..599 -> throw Error("Internal Server Error!")
            }
            // JSONObject throws if the error body is not JSON or has no "message" key. For
            // example, a 422 with {"message":"Amount required"} emits Error("Amount required").
            val errorMessage = JSONObject(CommonHelpers.readErrorBody(response)).getString("message")
            owner.loadingFlow.setLoading(false)
            collector.emit(ApiState.Error(errorMessage))
        } else {
            // This shadows the HTTP response with its parsed body, whose own status field decides
            // the result even on a 2xx reply.
            val response = response.body()
            if (response != null) {
                val json = Gson().toJson(response)

                when {
                    !json.isNullOrEmpty() && response.status == 200 -> {
                        val data = CommonHelpers.getJsonString(json, "message")
                        owner.loadingFlow.setLoading(false)
                        collector.emit(ApiState.Success(data, data))
                        return
                    }

                    // For a body status of 403, the whole serialized body becomes the error text,
                    // not just its message.
                    !json.isNullOrEmpty() && response.status == 403 -> {
                        collector.emit(
                            CommonHelpers.transactionsErrorState(
                                owner,
                                isLoading = false,
                                message = json
                            )
                        )
                        return
                    }

                    response.message != null -> {
                        collector.emit(
                            CommonHelpers.transactionsErrorState(
                                owner,
                                isLoading = false,
                                message = response.message!!
                            )
                        )
                        return
                    }
                }
            }
            // This is reached when the body is null or no branch matched, for example a status of
            // 500 with a null message.
            collector.emit(
                CommonHelpers.transactionsErrorState(
                    owner,
                    isLoading = false,
                    message = "No data available"
                )
            )
        }
    }
}
