/*
 * Sends a category amount transfer through the repository's apiService and reports the result to a
 * FlowCollector as ApiState values. The invoke operator clears the loading flag on outer, waits,
 * calls the API, and then branches on the HTTP code. For a successful response it branches again
 * on the status field inside the body. Some failures are thrown, some are handed to
 * SubscriptionExceptionFlow or BudgetExceptionObserver without any emission, and the rest are
 * emitted as error states. Loading state is read through outer, while the service is read through
 * repository.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.TransferAmountCategoryReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Sends the category amount transfer request and emits the resulting [ApiState],
 * routing subscription and budget access failures to their observers.
 */
internal class TransferCategoryAmountApiCall(
    private val outer: CategoryRepositoryImpl,
    private val repository: CategoryRepositoryImpl,
    private val request: TransferAmountCategoryReq
) {
    /**
     * Emits at most one ApiState per call. Paths that throw or notify an observer emit nothing, so
     * a collector cannot count on an emission after each invocation.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiState<Any>>) {
        outer.loadingFlow.setLoading(false)
        // This 400 ms delay can be cancelled, so a cancelled collecting coroutine stops here
        // before the request is sent.
        delay(400)
        val response = repository.apiService.transferCategoryAmount(request)
        if (!response.isSuccessful) {
            when (response.code()) {
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    // A missing error body becomes an empty string, so the helper always gets a
                    // string. "Unknown Error" is passed as the fallback message.
                    val errorBody = response.errorBody()?.string().orEmpty()
                    val errorMessage =
                        CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")
                    throw TokenExpiredException(errorMessage)
                }

                // Codes 403 and 402 go to SubscriptionExceptionFlow instead of the collector, so
                // no ApiState is emitted for them.
                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return
                }

                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return
                }

                // Codes 410 and 409 each create a new exception and publish it to
                // BudgetExceptionObserver. The collector sees nothing for them.
                410 -> {
                    val exception = BudgetDeletedException()
                    BudgetExceptionObserver.emitException(exception)
                    return
                }

                409 -> {
                    val exception = BudgetAccessDeniedException()
                    BudgetExceptionObserver.emitException(exception)
                    return
                }

                in 500..599 -> {
                    throw Error("Internal Server Error!")
                }

                else -> {
                    // This branch covers every other failing code, such as 400. The org.json calls
                    // throw a JSONException if the body is not a JSON object or has no "message"
                    // key.
                    val errorMessage =
                        JSONObject(CommonHelpers.readErrorBody(response)).getString("message")
                    outer.loadingFlow.setLoading(false)
                    collector.emit(ApiState.Error(errorMessage))
                }
            }
            // Only the else branch reaches this return, because every other branch has already
            // thrown or returned.
            return
        }
        val baseResponse = response.body()
        if (baseResponse != null) {
            // The body is serialized back to JSON so that the 200 branch can read "message" by
            // key. The fallback branch uses the typed message field instead.
            val rawResponse = Gson().toJson(response.body())
            val status = baseResponse.status
            when {
                // HTTP success is not the final outcome; the body's status decides it. For
                // example, HTTP 200 with status 403 takes the second branch, and status 500 falls
                // to the else branch.
                rawResponse.isNotEmpty() && status == 200 -> {
                    val extractMessage = rawResponse.let { CommonHelpers.getJsonString(it, "message") }
                    outer.loadingFlow.setLoading(false)
                    collector.emit(ApiState.Success(extractMessage, extractMessage))
                }
                rawResponse.isNotEmpty() && status == 403 -> {
                    collector.emit(
                        CommonHelpers.categoryErrorState(outer, false, rawResponse)
                    )
                }

                else -> {
                    // A null message falls back to the same "No data available" text used below
                    // when the body itself is null.
                    val message = baseResponse.message
                    if (message != null) {
                        collector.emit(
                            CommonHelpers.categoryErrorState(outer, false, message)
                        )
                    } else {
                        collector.emit(
                            CommonHelpers.categoryErrorState(outer, false, "No data available")
                        )
                    }
                }
            }
        } else {
            collector.emit(
                CommonHelpers.categoryErrorState(outer, false, "No data available")
            )
        }
    }
}
