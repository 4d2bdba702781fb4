/*
 * Sends an invitation check for userId, groupId and token and turns the reply into ApiState
 * emissions, handling HTTP codes the same way as the user update call. A body status of 200 yields
 * a Success that carries the body's message field as both data and message. The authApi comes from
 * repositoryRef, while loading and errorState come from repository, the reverse of how the update
 * call uses its two parameters.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.readErrorBody
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<ApiState<Any?>>.verifyCliqueUserApiCall(
    repository: ProfileRepoImpl,
    repositoryRef: ProfileRepoImpl,
    userId: String,
    groupId: String,
    token: String
) {
    repository.loadingFlow.setLoading(true)
    // Holds the loading state for 400 ms before verifyInvitation is called.
    delay(400)
    val response = repositoryRef.authApi.verifyInvitation(userId, groupId, token)
    if (!response.isSuccessful) {
        repository.loadingFlow.setLoading(false)
        // Codes 402, 403, 409 and 410 notify observers and return with no emission; 404, 401 and
        // any code from 500 to 599 throw to the collector.
        when (response.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                val errorJson = response.errorBody()?.string().orEmpty()
                val unknownError = "Unknown Error"
                // Uses "Unknown Error" as the fallback when reading the message field from the
                // error body.
                val parsedMessage = CommonHelpers.optJsonString(errorJson, "message", unknownError)
                throw TokenExpiredException(parsedMessage)
            }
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
            else -> {
                val errorBody = response.readErrorBody()
                // Throws a JSONException from getString when the error body lacks a message field.
                val errorMessage = JSONObject(errorBody).getString("message")
                repository.loadingFlow.setLoading(false)
                emit(ApiState.Error(errorMessage))
                return
            }
        }
    }
    val baseResponse = response.body()
    if (baseResponse != null) {
        // The body is serialized to JSON so the 200 branch can read its message and the 403 branch
        // can forward the whole text.
        val jsonBody = Gson().toJson(response.body())
        val statusCode = baseResponse.status
        when {
            !jsonBody.isNullOrEmpty() && statusCode == 200 -> {
                // The message is read from the serialized body rather than from
                // baseResponse.message.
                val responseMessage = jsonBody.getJsonString("message")
                repository.loadingFlow.setLoading(false)
                emit(ApiState.Success(responseMessage, responseMessage))
                return
            }
            // A forbidden status inside a successful response passes the raw body on as the error
            !jsonBody.isNullOrEmpty() && statusCode == 403 -> {
                emit(repository.errorState(false, jsonBody))
                return
            }
            else -> {
                // A null message skips this emit and ends at the "No data available" fallback.
                baseResponse.message?.let {
                    emit(repository.errorState(false, it))
                    return
                }
            }
        }
    }
    emit(repository.errorState(false, "No data available"))
}
