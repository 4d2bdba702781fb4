/*
 * Sends the current userId and the given OTP to the account-deletion endpoint and turns the HTTP
 * result into at most one ApiState emission on a cold flow, so the request runs again on each
 * collection. A failed response is routed by status code: some codes throw to the collector, some
 * signal shared observers and end with no emission, and the rest emit ApiState.Error. A successful
 * body is checked by its own status field, with status 200 becoming Success and other outcomes
 * going through CommonHelpers.profileErrorState.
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
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Verifies the account deactivation OTP and emits the result as an [ApiState].
 */
@Suppress("SENSELESS_COMPARISON")
fun ProfileRepoImpl.verifyOtpDeactivateUserAccountFlow(
    otp: String
) = flow {
    loadingFlow.setLoading(false)

    // Suspends the collecting coroutine for 400 ms before the network call, without blocking a
    // thread.
    delay(400L)

    val response =
        userApi.verifyDeleteUserOtpAndDeleteAccount(mapOf("userId" to userId, "otp" to otp))

    if (!response.isSuccessful) {
        // Arms that return@flow complete the flow with nothing emitted, while 404, 401 and 5xx end
        // it with an exception the collector must catch.
        when (response.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                // A missing error body becomes an empty string, and optJsonString is given
                // "Unknown Error" as its fallback for that case.
                val errorBody = response.errorBody()?.string() ?: ""
                val errorMessage = CommonHelpers.optJsonString(
                    errorBody,
                    "message",
                    "Unknown Error"
                )
                throw TokenExpiredException(errorMessage)
            }

            403 -> {
                // 403 and 402 are reported through the shared SubscriptionExceptionFlow rather
                // than as a flow value.
                SubscriptionExceptionFlow.triggerException()
                return@flow
            }

            402 -> {
                SubscriptionExceptionFlow.triggerResume()
                return@flow
            }

            410 -> {
                // 410 and 409 are published to BudgetExceptionObserver as budget exceptions, again
                // with no emission here.
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return@flow
            }

            409 -> {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return@flow
            }

            in 500..599 -> {
                throw Error("Internal Server Error!")
            }

            else -> {
                val errorBody = CommonHelpers.readErrorBody(response)
                // JSONObject throws JSONException if the body is not JSON or has no "message" key,
                // so such a response ends the flow with an exception.
                val errorMessage = JSONObject(errorBody).getString("message")
                loadingFlow.setLoading(false)
                emit(ApiState.Error(errorMessage))
                return@flow
            }
        }
    }

    val body = response.body()

    if (body != null) {
        // The parsed body is serialized back to JSON text so the message can be read by key, while
        // status is read from the object itself; 200 is tested before 403.
        val responseFromApi = Gson().toJson(response.body())

        if (responseFromApi != null && responseFromApi.isNotEmpty() && body.status == 200) {
            val message =
                CommonHelpers.getJsonString(
                    responseFromApi,
                    "message"
                )

            loadingFlow.setLoading(false)
            // message!! throws if getJsonString returned null, and the same text fills both the
            // data and the message of Success.
            emit(ApiState.Success(message!!, message))
            return@flow
        } else if (responseFromApi != null && responseFromApi.isNotEmpty() && body.status == 403) {
            // For body status 403 the whole serialized JSON becomes the error text.
            emit(
                CommonHelpers.profileErrorState(this@verifyOtpDeactivateUserAccountFlow, false, responseFromApi)
            )
            return@flow
        } else if (body.message != null) {
            emit(
                CommonHelpers.profileErrorState(this@verifyOtpDeactivateUserAccountFlow, false, body.message!!)
            )
            return@flow
        }
    }

    // Reached when the body is null, or when its status is neither handled case and its message is
    // null.
    emit(
        CommonHelpers.profileErrorState(
            this@verifyOtpDeactivateUserAccountFlow,
            false,
            "No data available"
        )
    )
}
