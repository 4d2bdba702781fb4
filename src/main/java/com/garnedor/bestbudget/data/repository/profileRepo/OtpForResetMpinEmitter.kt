/*
 * Requests an MPIN-reset OTP for the profile's userId and email and turns the HTTP response into
 * ApiState values emitted to the collector. Failing codes either throw, notify app-wide observers
 * and return silently, or emit ApiState.Error. A successful response emits Success only when its
 * body status is 200; other bodies become profile error states.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<ApiState<Any>>.emitOtpForResetMpin(repo: ProfileRepoImpl, profileRepo: ProfileRepoImpl) {
    repo.loadingFlow.setLoading(false)
    // The 400 ms delay is cancellable, so a cancelled collector stops before any request is sent.
    delay(400)

    val body = mapOf(
        "userId" to profileRepo.userId,
        "emailId" to profileRepo.email
    )

    val response = profileRepo.userApi.requestMpinUpdateOtp(body)

    if (!response.isSuccessful) {
        when (response.code()) {
            // 404 and 5xx throw kotlin.Error, which is not an Exception, so handlers catching
            // Exception let it pass.
            404 -> throw Error("Error 404! not found!")

            401 -> {
                val errorMsg = CommonHelpers.optJsonString(
                    response.errorBody()?.string() ?: "",
                    "message",
                    "Unknown Error"
                )
                throw TokenExpiredException(errorMsg)
            }

            403 -> {
                // The 403, 402, 410 and 409 branches emit nothing here; they only notify shared
                // observers and return.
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
                // Every other code needs a JSON error body with a string message field, or
                // JSONObject throws JSONException.
                val jsonElement =
                    JSONObject(CommonHelpers.readErrorBody(response)).getString("message")
                repo.loadingFlow.setLoading(false)
                emit(ApiState.Error(jsonElement.toString()))
                return
            }
        }
    }

    val result = response.body()
    if (result != null) {
        val jsonElement = Gson().toJson(response.body())
        // Example: body status 200 emits Success with the message; status 403 passes the whole
        // re-serialized body, not just its message, to the error state.
        if (jsonElement != null && jsonElement.isNotEmpty() && result.status != null && result.status == 200) {
            val otpResponse = CommonHelpers.getJsonString(jsonElement, "message")
            repo.loadingFlow.setLoading(false)
            emit(ApiState.Success(data = otpResponse, message = otpResponse))
            return
        } else if (jsonElement != null && jsonElement.isNotEmpty() && result.status != null && result.status == 403) {
            emit(CommonHelpers.profileErrorState(repo, false, jsonElement))
            return
        }
        val message = result.message
        if (message != null) {
            emit(CommonHelpers.profileErrorState(repo, false, message))
            return
        }
    }
    // Reached when the body or its message is missing.
    emit(CommonHelpers.profileErrorState(repo, false, "No data available"))
}
