/*
 * Fetches overspent categories from the API using the given query parameters and turns the HTTP
 * response into ApiState values on a flow collector. The invoke operator clears the loading flag,
 * waits 400 ms, then makes one request. HTTP failures go one of three ways: they are thrown, they
 * are sent as a global signal to SubscriptionExceptionFlow or BudgetExceptionObserver with nothing
 * emitted, or they become an ApiState.Error read from the error body. A successful response is
 * then routed on the status field inside the body, and emitNoData supplies the fallback error
 * state. owner provides the loading flow and the error-state context, while repo provides the API
 * service.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.OverSpentCategory
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class OverSpentCategoriesFlow(
    private val owner: CategoryRepositoryImpl,
    private val repo: CategoryRepositoryImpl,
    private val params: Map<String, String>
) {
    /**
     * Emits at most one state per call. For 402, 403, 409 and 410 it returns without emitting, so
     * collectors learn of those cases only through the global observers.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ApiState<ArrayList<OverSpentCategory>>>
    ) {
        // Reset the loading indicator
        owner.loadingFlow.setLoading(false)
        // Short pause before the request
        delay(400)

        // Fetch data from api.
        val response = repo.apiService.getOverSpentCategories(params)

        if (!response.isSuccessful) {
            val status = response.code()

            // Statuses not matched here, such as 400 or 422, fall through to the generic
            // error-body handling below.
            when {
                status == 404 -> throw Error("Error 404! not found!")
                // An expired token is reported by throwing, with the text taken from the "message"
                // key of the error body. The !! throws if optJsonString returns null.
                status == 401 -> {
                    val errorBody = response.errorBody()?.string().orEmpty()
                    throw TokenExpiredException(
                        CommonHelpers.optJsonString(
                            json = errorBody, key1 = "message", base = "Unknown Error"
                        )!!
                    )
                }

                status == 403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return
                }

                status == 402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return
                }

                status == 410 -> {
                    // Budget was deleted
                    BudgetExceptionObserver.emitException(
                        BudgetDeletedException()
                    )
                    return
                }

                status == 409 -> {
                    // User Lost Access to this Budget!
                    BudgetExceptionObserver.emitException(
                        BudgetAccessDeniedException()
                    )
                    return
                }

                status in 500..599 -> throw Error("Internal Server Error!")
            }

            // JSONObject.getString throws a JSONException if the body is not a JSON object or has
            // no "message" key, so that exception escapes the flow instead of becoming an Error
            // state.
            val errBody = CommonHelpers.readErrorBody(response)
            val message: String? = JSONObject(errBody).getString("message")

            owner.loadingFlow.setLoading(false)

            collector.emit(ApiState.Error(message.toString()))
            return
        }

        // A successful response with no body yields the "No data available" error state.
        val body = response.body() ?: run {
            emitNoData(collector)
            return
        }

        val errorJson = Gson().toJson(response.body())

        // Gson turns any non-null body into a non-empty string, so the branch is in practice
        // picked by body.status. A status of 200 gives success or "Requested Data not found", 403
        // passes the whole serialized body as the error message, and any other value falls to the
        // message-based branch.
        when {
            errorJson != null && errorJson.isNotEmpty() && body.status == 200 -> {
                if (body.apiData != null) {
                    owner.loadingFlow.setLoading(false)

                    collector.emit(
                        CommonHelpers.successState(
                            value = body.apiData,
                            data = body.apiData!!,
                            msg = body.message ?: ""
                        )
                    )
                } else {
                    collector.emit(
                        CommonHelpers.categoryErrorState(
                            owner, false,
                            "Requested Data not found"
                        )
                    )
                }
            }

            errorJson != null && errorJson.isNotEmpty() && body.status == 403 -> {
                collector.emit(CommonHelpers.categoryErrorState(owner, false, errorJson))
            }

            else -> {
                // For example, status 500 with message "Quota" emits the error state "Quota". A
                // body with no message ends as "No data available".
                val message = body.message ?: run {
                    emitNoData(collector)
                    return
                }
                collector.emit(CommonHelpers.categoryErrorState(owner, false, message))
            }
        }
    }

    /**
     * Shared fallback for empty bodies and for bodies without a message. Like the other error
     * paths here, it passes false to categoryErrorState.
     */
    private suspend fun emitNoData(
        collector: FlowCollector<ApiState<ArrayList<OverSpentCategory>>>
    ) {
        collector.emit(
            CommonHelpers.categoryErrorState(
                owner,
                false,
                "No data available"
            )
        )
    }
}
