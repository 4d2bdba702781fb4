/*
 * Fetches the statistics of one category in the current budget and turns the HTTP result into at
 * most one ApiState on the receiving flow. The loading flag is cleared and the code waits 400 ms
 * before the request. Non-success codes are turned into thrown errors, global subscription or
 * budget events, or an Error state. For a successful response, the body's own status field decides
 * between an error state and a success state that carries apiData. Codes 402, 403, 409 and 410
 * finish without emitting anything.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryStatsDatum
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * repository supplies the loading flag and the error-state helper, while apiRepository supplies
 * the budget id and the API service; callers may pass the same instance for both.
 */
internal suspend fun FlowCollector<ApiState<CategoryStatsDatum>>.collectCategoryStats(
    repository: CategoryRepositoryImpl,
    apiRepository: CategoryRepositoryImpl,
    categoryId: String,
    inputDate: String
) {
    repository.loadingFlow.setLoading(false)
    delay(400)
    // The query keys are sent exactly as written, so a renamed key changes the request the server
    // receives.
    val mapValues = mapOf(
        "budgetId" to apiRepository.getBudgetId(),
        "categoryId" to categoryId,
        "input_date" to inputDate
    )
    val response = apiRepository.apiService.getCategoryStats(mapValues)

    if (!response.isSuccessful) {
        // HTTP error codes are mapped to exceptions, global events or an error state
        when (response.code()) {
            // Both 404 and any 5xx code throw, so the exception reaches whoever collects the flow
            // rather than becoming an Error state.
            404 -> throw java.lang.Error("Error 404! not found!")
            // A missing error body becomes an empty string, and the message falls back to "Unknown
            // Error" when the body has no "message" key.
            401 -> throw TokenExpiredException(
                CommonHelpers.optJsonString(
                    response.errorBody()?.string() ?: "",
                    "message", "Unknown Error"
                )!!
            )

            // This branch and the three below it only notify global observers and return, so the
            // collector sees the flow complete with no value.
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

            in 500..599 -> throw java.lang.Error("Internal Server Error!")
            else -> {
                // Any other code, such as 400, needs a JSON error body with a "message" key,
                // because org.json throws when the body is not JSON or the key is missing.
                val error = JSONObject(CommonHelpers.readErrorBody(response)).getString("message")
                repository.loadingFlow.setLoading(false)
                emit(ApiState.Error(error.toString()))
                return
            }
        }
    }
    when (val responseBody = response.body()) {
        null -> {
            emit(CommonHelpers.categoryErrorState(repository, false, "No data available"))
        }

        else -> {
            val json = Gson().toJson(response.body())
            when {
                // A transport-level success can still carry a failure status in the body, so any
                // body status other than 200 is handled as an error.
                json.isNullOrEmpty() || responseBody.status == null || responseBody.status != 200 -> {
                    when {
                        // The status is already known not to be 200 here, so the else branch runs
                        // only for status 403. A body with status 404 emits its message, or "No
                        // data available" when the message is null, while status 403 emits the
                        // whole serialized body as the error text.
                        json.isNullOrEmpty() || responseBody.status == null || responseBody.status != 403 -> {
                            val message = responseBody.message
                            message?.let {
                                emit(CommonHelpers.categoryErrorState(repository, false, message))
                            }
                                ?: emit(CommonHelpers.categoryErrorState(repository, false, "No data available"))
                        }

                        else -> {
                            emit(CommonHelpers.categoryErrorState(repository, false, json))
                        }
                    }
                }

                else -> {
                    // A status of 200 with null apiData still yields an error state.
                    responseBody.apiData?.let {
                        repository.loadingFlow.setLoading(false)
                        emit(
                            CommonHelpers.successState(
                                responseBody.apiData,
                                it,
                                responseBody.message.orEmpty()
                            )
                        )
                    }
                        ?: emit(CommonHelpers.categoryErrorState(repository, false, "Requested Data not found"))
                }
            }
        }
    }
}
