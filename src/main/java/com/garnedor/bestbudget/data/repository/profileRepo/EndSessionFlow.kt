/*
 * Asks the remote user API to end a session on the "mobile" platform for the repository's user,
 * using a token the caller supplies, and reports the result as ApiState values. Failed HTTP
 * responses are routed the same way as in emitActiveSessions: some throw, some signal an observer
 * without emitting, and the rest emit an ApiState.Error carrying the error body's message. On HTTP
 * success, body status 200 emits ApiState.Success. Both of its arguments are the "message" read
 * from the re-serialized body. Status 403 emits the whole body JSON as an error. Other statuses
 * use the body message or the shared emitNoData fallback.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.profileErrorState
import app.helpers.CommonHelpers.readErrorBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<ApiState<*>>.emitEndSession(
    repository: ProfileRepoImpl,
    apiRepository: ProfileRepoImpl,
    token: String
) {


    repository.getLoadingFlow().setLoading(false)

    delay(400)

    // The token is the caller's argument, not apiRepository.getToken(). The body type is Any
    // because only the status and the message are read.
    val responseRemote: retrofit2.Response<BaseResponse<Any>> =
        apiRepository.userApi.endSession(
            mapOf(
                "userId" to apiRepository.userId,
                "platform" to "mobile",
                "token" to token,
            )
        )

    if (!responseRemote.isSuccessful) {

        // The specific codes are checked first, and unmatched codes continue to the 5xx check and
        // then to parsing the error body.
        when (responseRemote.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                val body = responseRemote.errorBody()?.string() ?: ""
                val message = body.optJsonString("message", "Unknown Error")
                throw TokenExpiredException(message!!)
            }

            // These four codes return without emitting, so the collector gets no state and only
            // the shared observers react.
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
        }

        if (responseRemote.code() in 500..599) {
            throw Error("Internal Server Error!")
        }

        // org.json throws if the error body is not a JSON object that has a "message" key.
        val body = readErrorBody(responseRemote)
        val message = JSONObject(body).getString("message")

        repository.getLoadingFlow().setLoading(false)
        emit(ApiState.Error(message.toString()))

        return
    }

    val responseModel = responseRemote.body()

    if (responseModel == null) {
        emitNoData(repository)
        return
    }

    val responseJsonData = Gson().toJson(responseRemote.body())

    // HTTP success alone is not enough. The status field inside the body must also be 200.
    if (!responseJsonData.isNullOrEmpty() && responseModel.status == 200) {

        // The message is read from the serialized JSON text, not from responseModel.message.
        val responseMessage = responseJsonData.getJsonString("message")

        repository.getLoadingFlow().setLoading(false)

        emit(
            ApiState.Success(
                responseMessage!!, responseMessage
            )
        )

        return
    }

    // A body status of 403 on an HTTP success makes the full JSON text the error message.
    if (!responseJsonData.isNullOrEmpty() && responseModel.status == 403) {
        emit(profileErrorState(repository, false, responseJsonData))
        return
    }

    val messageApp = responseModel.message
    if (messageApp != null) {
        emit(profileErrorState(repository, false, messageApp))
        return
    }

    emitNoData(repository)
}

/**
 * This is the shared fallback for a null body and for a body without a message, so both paths emit
 * the same "No data available" error.
 */
private suspend fun FlowCollector<ApiState<*>>.emitNoData(repository: ProfileRepoImpl) {
    emit(profileErrorState(repository, false, "No data available"))
}
