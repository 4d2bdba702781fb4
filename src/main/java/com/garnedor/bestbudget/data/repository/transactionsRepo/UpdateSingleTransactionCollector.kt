/*
 * Sends an edit of a single transaction and reports the result to a flow collector as ApiState
 * values. The caller invokes the instance with a collector; owner supplies the loading flag and
 * repo supplies the budget id and API service. A failed HTTP call is either thrown, handed to
 * app-wide observers, or emitted as an error. A successful call is judged by the status carried in
 * the response body.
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

internal class UpdateSingleTransactionCollector(
    private val owner: TransactionsRepoImpl,
    private val repo: TransactionsRepoImpl,
    private val request: AddTransactionReq
) {
    suspend operator fun invoke(collector: FlowCollector<ApiState<*>>) {
        owner.loadingFlow.setLoading(true)
        delay(400)

        // This overwrites any budgetId already on the request, because the request object is
        // mutated rather than copied.
        request.budgetId = repo.budgetId()
        val response = repo.apiService.updateTransaction(request)

        if (!response.isSuccessful) {
            // Only the listed codes get special handling. Any other non-2xx code reaches the JSON
            // error-body parse after this block.
            when (response.code()) {
                404 -> throw Error("Error 404! not found!")
                // The message is read from the error body, falling back to "Unknown Error" when
                // the body is absent or lacks the key.
                401 -> {
                    val errorBodyString = response.errorBody()?.string() ?: ""
                    val message =
                        CommonHelpers.optJsonString(errorBodyString, "message", "Unknown Error")
                    throw TokenExpiredException(message)
                }

                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return
                }

                // 402, 403, 409 and 410 end the call with no emission and leave the loading flag
                // as it was set above.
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
            // This expects a JSON object with a "message" string and throws otherwise. For
            // example, a 400 with {"message":"Invalid date"} becomes Error("Invalid date").
            val errorMessage = JSONObject(CommonHelpers.readErrorBody(response)).getString("message")
            owner.loadingFlow.setLoading(false)
            collector.emit(ApiState.Error(errorMessage))
        } else {
            val response = response.body()
            if (response != null) {
                val json = Gson().toJson(response)

                when {
                    // Success carries the body's "message" text twice and is emitted only after
                    // the loading flag is cleared.
                    !json.isNullOrEmpty() && response.status == 200 -> {
                        val data = CommonHelpers.getJsonString(json, "message")
                        owner.loadingFlow.setLoading(false)
                        collector.emit(ApiState.Success(data, data))
                        return
                    }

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

                    // For any other body status, a non-null message is used as the error text.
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
            // This is the fallback for a null body, or for a body whose status is neither 200 nor
            // 403 and whose message is null.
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
