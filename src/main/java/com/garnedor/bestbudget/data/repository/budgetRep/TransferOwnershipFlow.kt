/*
 * Sends a request to hand a budget over to another user and turns the HTTP outcome into at most
 * one ApiState for the collector. Failed responses are split by status code: some throw to the
 * collector, some raise an app-wide signal and end the flow without emitting, and the rest become
 * an Error. A successful body is re-serialized with Gson so its fields can be read as JSON, and a
 * flag adds one fallback Error when no branch emitted.
 */
package com.garnedor.bestbudget.data.repository.budgetRep

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun transferOwnershipFlow(
    repository: BaseRepository,
    budgetRepo: BudgetRepoImpl,
    budgetId: String,
    newUserId: String
): Flow<ApiState<Any>> = flow {
    repository.loadingFlow.setLoading(false)
    delay(400)

    // A missing current user id is sent as an empty string rather than stopping the request.
    val params = mapOf(
        "budgetId" to budgetId,
        "userId" to budgetRepo.getUserId().orEmpty(),
        "newUserId" to newUserId
    )

    val response = budgetRepo.userApi.transferBudgetOwnership(params)
    if (!response.isSuccessful) {
        // Codes 500 to 599, 404 and 401 throw, so the collector sees an exception; for example, a
        // 503 lands in the range branch.
        when (response.code()) {
            in 500..599 -> throw Error("Internal Server Error!")
            404 -> throw Error("Error 404! not found!")
            401 -> {
                val errorBody = response.errorBody()?.string().orEmpty()
                val message = CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")
                throw TokenExpiredException(message)
            }

            // Codes 403, 402, 410 and 409 report through shared observers and then return, so the
            // flow completes with no emitted value.
            403 -> {
                SubscriptionExceptionFlow.triggerException()
                return@flow
            }

            402 -> {
                SubscriptionExceptionFlow.triggerResume()
                return@flow
            }

            410 -> {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return@flow
            }

            409 -> {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return@flow
            }

            else -> {
                // Any other code expects a JSON error body with a message field, and that text
                // becomes the Error state.
                val errorMessage = CommonHelpers.readErrorBody(response)
                val msg = JSONObject(errorMessage).getString("message")
                repository.loadingFlow.setLoading(false)
                emit(ApiState.Error(msg.toString()))
                return@flow
            }
        }
    }

    // handle body
    val apiResponse = response.body()
    // Each branch that emits sets this flag, so the fallback below fires only when the body is
    // null or no branch had anything to send.
    var hasEmitted = false

    if (apiResponse != null) {
        val apiResponseData = Gson().toJson(response.body())

        if (apiResponseData.isNotEmpty() && apiResponse.status?.toInt() == 200) {
            val message = CommonHelpers.getJsonString(apiResponseData, "message")
            repository.loadingFlow.setLoading(false)
            emit(ApiState.Success(message, message))
            hasEmitted = true
        } else if (apiResponseData.isNotEmpty() && apiResponse.status?.toInt() == 403) {
            repository.loadingFlow.setLoading(false)
            emit(ApiState.Error(apiResponseData))
            hasEmitted = true
        } else {
            apiResponse.message?.let {
                repository.loadingFlow.setLoading(false)
                emit(ApiState.Error(it))
                hasEmitted = true
            }
        }
    }

    if (!hasEmitted) {
        repository.loadingFlow.setLoading(false)
        emit(ApiState.Error("No data available"))
    }
}
