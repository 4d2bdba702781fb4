/*
 * Requests category group statistics through getPreviousCategoryGroupStats for the current budget
 * id and a given input date, and converts the response into ApiState values on a flow collector.
 * Each invocation clears the loading flag, waits 400 ms, builds the query and sends one request. A
 * failed HTTP status either throws, notifies a global observer and returns silently, or emits an
 * ApiState.Error built from the error body's message. A successful response is judged by the
 * status field inside the body, with emitNoData as the fallback.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.StatsResult
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class PreviousStatsFlow(
    private val owner: CategoryRepositoryImpl,
    private val repo: CategoryRepositoryImpl,
    private val inputDate: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiState<StatsResult>>
    ) {
        // Reset the loading indicator
        owner.loadingFlow.setLoading(false)
        // Short pause before the request
        delay(400)
        // Fetch data from api.
        val params = mapOf("budgetId" to repo.getBudgetId(), "input_date" to inputDate)
        val response = repo.apiService.getPreviousCategoryGroupStats(params)
        // isSuccessful is false only for codes outside 200 to 299, so only those responses enter
        // this block.
        if (!response.isSuccessful) {
            val status = response.code()
            when {
                status == 404 -> throw Error("Error 404! not found!")
                status == 401 -> {
                    val errorBody = response.errorBody()?.string().orEmpty()
                    throw TokenExpiredException(
                        CommonHelpers.optJsonString(
                            json = errorBody, key1 = "message", base = "Unknown Error"
                        )!!
                    )
                }

                // 403 and 402 are handled as subscription states, and 410 and 409 as budget-level
                // events. None of them emits, so the collector sees the flow end without a value.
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
            // Reached for unmatched codes such as 400. A body that is not JSON, or that lacks a
            // "message" key, makes getString throw instead of emitting.
            val errBody = CommonHelpers.readErrorBody(response)
            val message: String? = JSONObject(errBody).getString("message")
            owner.loadingFlow.setLoading(false)
            collector.emit(ApiState.Error(message.toString()))
            return
        }
        val body = response.body() ?: run {
            emitNoData(
                collector
            )
            return
        }
        // The serialized body is non-empty whenever the body is non-null, so body.status decides
        // the branch. A 403 inside a 200 response emits this JSON text itself as the error
        // message.
        val errorJson = Gson().toJson(response.body())
        when {
            errorJson != null && errorJson.isNotEmpty() && body.status == 200 -> {
                // Status 200 with null apiData is treated as an error, not as an empty success.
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
                            owner,
                            false,
                            "Requested Data not found"
                        )
                    )
                }

            }

            errorJson != null && errorJson.isNotEmpty() && body.status == 403 -> {
                collector.emit(CommonHelpers.categoryErrorState(owner, false, errorJson))
            }

            else -> {
                // For example, status 400 with message "Invalid date" emits that text. With no
                // message, it falls back to emitNoData.
                val message = body.message ?: run {
                    emitNoData(
                        collector
                    )
                    return
                }
                collector.emit(CommonHelpers.categoryErrorState(owner, false, message))
            }

        }
    }

    /**
     * Emits the "No data available" error state, both when the body is null and when it carries no
     * message.
     */
    private suspend fun emitNoData(
        collector: FlowCollector<ApiState<StatsResult>>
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
