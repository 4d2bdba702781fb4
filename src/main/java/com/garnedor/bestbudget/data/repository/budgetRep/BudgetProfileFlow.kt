package com.garnedor.bestbudget.data.repository.budgetRep

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.BudgetProfileDTO
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Emits at most one state; some HTTP failures throw, and 402, 403, 409 and 410 signal observers
 * and return without emitting.
 */
suspend fun FlowCollector<ApiState<BudgetProfileDTO>>.getBudgetProfileFlow(
    repository: BudgetRepoImpl,
    budgetRepo: BudgetRepoImpl,
    budgetId: String
) {
    // Ensure any active loading is stopped before starting a new fetch
    repository.getLoadingFlow().setLoading(false)
    delay(400)

    // Prepare the request map and perform the API call
    val bodyMap = mapOf(
        "budgetId" to budgetId,
        "userId" to budgetRepo.getUserId().orEmpty()
    )
    val response = budgetRepo.userApi.fetchSameGroupUsers(bodyMap)

    // Check if the response is successful
    if (response.isSuccessful) {
        val limitsResponse = response.body()

        // Early return if there's no data
        limitsResponse ?: run {
            repository.getLoadingFlow().setLoading(false)
            emit(ApiState.Error("No data available"))
            return
        }

        // Convert response to string and extract relevant fields
        val gsonString = Gson().toJson(response.body())
        val responseStatus = limitsResponse.status

        // Early return for valid status and non-empty response
        if (gsonString.isNullOrEmpty().not() && responseStatus == 200) {
            val data = limitsResponse.apiData ?: run {
                repository.getLoadingFlow().setLoading(false)
                emit(ApiState.Error("Requested Data not found"))
                return
            }

            // Stop loading and emit success state
            repository.getLoadingFlow().setLoading(false)
            // A null message is sent as an empty string.
            emit(
                CommonHelpers.successState(
                    data,
                    data,
                    limitsResponse.message ?: ""
                )
            )
            return
        }

        // Handle a 403 status reported in the response body
        if (gsonString.isNullOrEmpty().not() && limitsResponse.status == 403) {
            repository.getLoadingFlow().setLoading(false)
            // For a body status of 403, the whole serialized body becomes the error text.
            emit(ApiState.Error(gsonString))
            return
        }

        // If a message exists, stop loading and emit an error
        val message = limitsResponse.message
        // Any non-null message, even an empty one, becomes the error text.
        if (message != null) {
            repository.getLoadingFlow().setLoading(false)
            emit(ApiState.Error(message))
            return
        }

        // If none of the above conditions are met, stop loading and emit a generic error
        repository.getLoadingFlow().setLoading(false)
        emit(ApiState.Error("No data available"))

    } else {
        // Handle unsuccessful responses based on status codes
        when (response.code()) {
            // 404 and 5xx reach the collector as thrown errors rather than ApiState.Error.
            404 -> throw Error("Error 404! not found!")

            401 -> {
                val err = response.errorBody()?.string() ?: ""
                val msg = CommonHelpers.optJsonString(err, "message", "Unknown Error")
                throw TokenExpiredException(msg)
            }

            // An HTTP 403 differs from a body status of 403: it only triggers the subscription
            // observer.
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

            in 500 until 600 -> throw Error("Internal Server Error!")

            else -> {
                // If response is unsuccessful, stop loading and emit error message
                val jsonError = CommonHelpers.readErrorBody(response)
                // Throws if the error body is not a JSON object or has no "message" key.
                val jsonObj = JSONObject(jsonError)
                val message = jsonObj.getString("message")
                repository.getLoadingFlow().setLoading(false)
                emit(ApiState.Error(message.toString()))
            }
        }
    }
}
