/*
 * Sends the new e-mail, the OTP and the current userId to the e-mail update endpoint and emits a
 * single ApiState<UserData> on a cold flow, so the request runs again on each collection. Loading
 * is switched on first and switched off on the failure path and when user data arrives. Failed
 * responses are routed by status code exactly as in the deactivation flow: 404, 401 and 5xx throw,
 * 402/403/409/410 signal shared observers with no emission, and other codes emit ApiState.Error. A
 * successful body must have status 200 and non-null apiData to yield a success state; every other
 * outcome goes through CommonHelpers.profileErrorState.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Verifies the e-mail update OTP and emits the updated [UserData] as an [ApiState].
 */
@Suppress("SENSELESS_COMPARISON")
fun ProfileRepoImpl.verifyOtpForEmailUpdateFlow(
    email: String,
    otp: String
) = flow<ApiState<UserData>> {
    loadingFlow.setLoading(true)

    // Suspends the collecting coroutine for 400 ms before the network call, without blocking a
    // thread.
    delay(400L)

    // displayName is sent as null; the cast to Map<String, String> is unchecked, so that null
    // entry reaches verifyOtpAndUpdateEmail unchanged.
    val response = userApi.verifyOtpAndUpdateEmail(
        mapOf(
            "email" to email, "displayName" to null, "userId" to userId, "otp" to otp
        ) as Map<String, String>
    )

    if (!response.isSuccessful) {
        // Loading is cleared before the status switch, so even the arms that throw or return leave
        // it off.
        loadingFlow.setLoading(false)
        // Returning arms complete with no value, and throwing arms surface to the collector as
        // exceptions.
        when (response.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                // A missing error body becomes an empty string, with "Unknown Error" as the
                // fallback message.
                val errorBody = response.errorBody()?.string() ?: ""
                val errorMessage = CommonHelpers.optJsonString(
                    errorBody,
                    "message",
                    "Unknown Error"
                )
                throw TokenExpiredException(errorMessage)
            }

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

            in 500..599 -> {
                throw Error("Internal Server Error!")
            }

            else -> {
                val errorBody = CommonHelpers.readErrorBody(response)
                // JSONObject throws if the body is not JSON or lacks "message".
                val errorMessage = JSONObject(errorBody).getString("message")
                loadingFlow.setLoading(false)
                emit(ApiState.Error(errorMessage))
                return@flow
            }
        }
    }

    val body = response.body()

    if (body != null) {
        // The parsed body is serialized back to JSON so the 403 case can pass the raw text on.
        val responseFromApi = Gson().toJson(response.body())

        // Cases are tried top-down, and a null responseFromApi makes the first two comparisons
        // false.
        when {
            responseFromApi?.isNotEmpty() == true && body.status == 200 -> {
                // Status 200 with null apiData is turned into the error "Requested Data not found"
                // instead of a success.
                if (body.apiData != null) {
                    loadingFlow.setLoading(false)
                    val message = body.message ?: ""
                    // The same UserData is passed as both data arguments, and a null message
                    // becomes an empty string.
                    val apiData = body.apiData!!
                    emit(
                        CommonHelpers.successState(
                            apiData, apiData, message
                        )
                    )
                } else {
                    emit(
                        CommonHelpers.profileErrorState(
                            this@verifyOtpForEmailUpdateFlow,
                            false,
                            "Requested Data not found"
                        )
                    )
                }
            }

            // For body status 403 the whole serialized JSON is used as the error text.
            responseFromApi?.isNotEmpty() == true && body.status == 403 -> {
                emit(
                    CommonHelpers.profileErrorState(
                        this@verifyOtpForEmailUpdateFlow, false, responseFromApi
                    )
                )
            }

            // Any other status falls back to the server's message when one is present.
            body.message != null -> {
                emit(
                    CommonHelpers.profileErrorState(
                        this@verifyOtpForEmailUpdateFlow, false, body.message!!
                    )
                )
            }

            else -> {
                emit(
                    CommonHelpers.profileErrorState(
                        this@verifyOtpForEmailUpdateFlow,
                        false,
                        "No data available"
                    )
                )
            }
        }
    } else {
        // A successful HTTP response with no parsed body is also reported as "No data available".
        emit(
            CommonHelpers.profileErrorState(
                this@verifyOtpForEmailUpdateFlow,
                false,
                "No data available"
            )
        )
    }
}
