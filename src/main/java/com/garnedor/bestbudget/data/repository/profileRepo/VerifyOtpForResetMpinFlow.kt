/*
 * Builds a cold flow that sends the user id and an entered OTP to the mPin verification endpoint
 * and turns the reply into at most one ApiState. Nothing runs until the flow is collected. On
 * collection it sets loading off, waits 400 ms, then calls the API using the id and client from
 * repositorySource. HTTP failures either throw to the collector, signal an app-wide observer and
 * finish without emitting, or emit ApiState.Error. A successful HTTP reply is then judged again by
 * the status field inside its body.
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
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

// -------------------- Top-level functions --------------------

internal fun verifyOtpForResetMpinFlow(
    repository: ProfileRepoImpl,
    repositorySource: ProfileRepoImpl,
    otp: String
): Flow<ApiState<*>> = kotlinx.coroutines.flow.flow {
    repository.loadingFlow.setLoading( false)
    delay(400)
    val requestBody = mapOf(
        "userId" to repositorySource.userId,
        "otp" to otp
    )

    val response = repositorySource.userApi.verifyMpin(
        requestBody
    )

    // Non-2xx codes are handled here: 404 and any code from 500 to 599 throw Error, and 401 throws
    // TokenExpiredException, so the collector gets an exception instead of an emitted state.
    if (!response.isSuccessful) {
        when (response.code()) {

            404 -> throw Error("Error 404! not found!")

            401 -> {
                // The 401 message is the error body's "message" field, falling back to "Unknown
                // Error"; a missing body is passed as an empty string.
                val errorMsg =
                    CommonHelpers.optJsonString(
                        response.errorBody()?.string() ?: "",
                        "message",
                        "Unknown Error"
                    )

                throw TokenExpiredException(errorMsg)
            }

            // Codes 403, 402, 410 and 409 are reported through shared observers, and the flow then
            // completes without emitting anything, so callers must not wait for a state.
            403 -> {
                SubscriptionExceptionFlow
                    .triggerException()
                return@flow
            }

            402 -> {
                SubscriptionExceptionFlow
                    .triggerResume()
                return@flow
            }

            410 -> {
                BudgetExceptionObserver
                    .emitException(
                        BudgetDeletedException()
                    )

                return@flow
            }

            409 -> {
                BudgetExceptionObserver
                    .emitException(
                        BudgetAccessDeniedException()
                    )

                return@flow
            }

            in 500..599 -> {
                throw Error("Internal Server Error!")
            }

            else -> {
                // Any other code, such as 400, expects a JSON error body with a "message" key;
                // org.json's getString throws if the key is absent.
                val errorMessage =
                    JSONObject(
                        CommonHelpers.readErrorBody(
                            response
                        )
                    ).getString("message")

                repository.loadingFlow.setLoading( false)
                emit(
                    ApiState.Error(
                        errorMessage
                    )
                )

                return@flow
            }
        }
    }

    val baseResponse = response.body()

    if (baseResponse != null) {

        // The body is serialised back to JSON so its message can be read as text and, for status
        // 403, passed on whole.
        val responseData = Gson().toJson(response.body())

        // SUCCESS CASE 1
        if (responseData.isNotEmpty()
            && baseResponse.status == 200
        ) {
            // A body status of 200 counts as success, and the message fills both the data and the
            // message of ApiState.Success.
            val successMessage =
                CommonHelpers.getJsonString(
                    responseData,
                    "message"
                )

            repository.loadingFlow.setLoading( false)

            emit(
                ApiState.Success(
                    successMessage,
                    successMessage
                )
            )

            return@flow
        }

        // ERROR CASE 1
        else if (responseData.isNotEmpty()
            && baseResponse.status == 403
        ) {

            // An HTTP-successful reply whose body status is 403 emits an error carrying the entire
            // JSON text, not just its message.
            emit(
                CommonHelpers.profileErrorState(
                    repository,
                    false,
                    responseData
                )
            )

            return@flow
        }

        // ERROR CASE 2
        else if (baseResponse.message != null) {

            emit(
                CommonHelpers.profileErrorState(
                    repository,
                    false,
                    baseResponse.message!!
                )
            )

            return@flow
        }
    }

    // Reached when the body is null, or when its status is neither 200 nor 403 and it has no
    // message, because every other branch returns first.
    emit(
        CommonHelpers.profileErrorState(
            repository,
            false,
            "No data available"
        )
    )
}
