/*
 * Loads the over-funded groups for the given query parameters and emits the outcome as at most one
 * ApiState holding a list. The steps match the category statistics collector: clear the loading
 * flag, wait, call the service, sort non-success HTTP codes into throws, global events or an Error
 * state, then inspect the body's status before emitting success. Codes 402, 403, 409 and 410 only
 * raise global notifications and emit nothing.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.OverFundedGroups
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * queryParams go to the service unchanged; no budget id is added here, so the caller must include
 * any key the endpoint needs.
 */
internal suspend fun FlowCollector<ApiState<ArrayList<OverFundedGroups>>>.collectOverFundedGroups(
    repository: CategoryRepositoryImpl,
    apiRepository: CategoryRepositoryImpl,
    queryParams: Map<String, String>
) {
    repository.loadingFlow.setLoading(false)
    delay(400)
    // The request starts only after the 400 ms delay, and cancelling the coroutine during that
    // delay means no call is made.
    val response = apiRepository.apiService.getOverFundedCategories(queryParams)

    if (!response.isSuccessful) {
        // HTTP error codes are mapped to exceptions, global events or an error state
        when (response.code()) {
            // These throws and the 5xx throw below end the flow with an exception instead of an
            // emitted state.
            404 -> throw java.lang.Error("Error 404! not found!")
            401 -> throw TokenExpiredException(
                CommonHelpers.optJsonString(
                    response.errorBody()?.string() ?: "",
                    "message", "Unknown Error"
                )!!
            )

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
                // The error body must be a JSON object with a "message" string, or the org.json
                // lookup throws before any state is emitted.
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
                // json comes from re-serializing the parsed body with Gson. A body that is not
                // null produces non-empty text, so in practice the body's status field decides the
                // branch.
                json.isNullOrEmpty() || responseBody.status == null || responseBody.status != 200 -> {
                    when {
                        // Reached only when the status is not 200. For example, status 500 in the
                        // body emits its message or "No data available", while status 403 emits
                        // the serialized body.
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
                    // The loading flag is cleared again just before success is emitted, and an
                    // empty but non-null list still counts as success.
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
