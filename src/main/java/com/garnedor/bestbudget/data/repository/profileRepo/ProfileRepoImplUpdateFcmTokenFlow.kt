/*
 * Sends the given FCM token with the repo's userId to the server and returns the outcome as a cold
 * Flow of ApiState. Each collection makes one call after a 400 ms pause. Failing HTTP codes either
 * throw, signal a shared observer and end without emitting, or emit ApiState.Error. A successful
 * response is judged by its body status: 200 yields Success, and anything else yields a single
 * error state from profileErrorState.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun ProfileRepoImpl.updateFcmTokenApi(
    token: String
): Flow<ApiState<*>> =
    flow {

        loadingFlow.setLoading(false)
        delay(400)

        val response = userApi.updateFcmToken(
            mapOf(
                "userId" to userId,
                "fcmToken" to token,
            )
        )

        if (!response.isSuccessful) {
            when (response.code()) {
                // 404, 401 and 5xx throw rather than emit, so the collector gets an exception
                // instead of an ApiState.
                404 -> throw Error("Error 404! not found!")

                401 -> {
                    // 401 Unauthorized - token expired
                    val errorBody = response.errorBody()?.string() ?: ""

                    // A missing error body is passed on as an empty string, with Unknown Error
                    // given to optJsonString as the fallback message.
                    throw TokenExpiredException(
                        errorBody.optJsonString("message", "Unknown Error")!!
                    )
                }

                403 -> {
                    // 402, 403, 409 and 410 only notify global observers and end the flow, so the
                    // collector completes with no state.
                    SubscriptionExceptionFlow.triggerException()
                    return@flow
                }

                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return@flow
                }

                410 -> {
                    // 410 Gone - budget deleted
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                    return@flow
                }

                409 -> {
                    // 409 Conflict - budget access denied
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    return@flow
                }

                in 500..599 -> throw Error("Internal Server Error!")

                else -> {
                    val errorBody = response.readErrorBody()
                    // Any other failing code needs a JSON error body with a message field; if that
                    // field is missing or the body is not JSON, org.json throws instead of
                    // emitting.
                    val errorMessage = JSONObject(errorBody).getString("message")

                    loadingFlow.setLoading(false)
                    emit(
                        ApiState.Error(
                            message = errorMessage
                        )
                    )
                    return@flow
                }
            }
        }

        val responseBody = response.body()

        if (responseBody == null) {
            emit(
                profileErrorState(
                    this@updateFcmTokenApi, isLoading = false,
                    message = "No data available"
                )
            )
            return@flow
        }

        // The body is turned back into JSON so that its message can be read by key, while the
        // typed status field picks the branch.
        val jsonResponse = Gson().toJson(response.body())
        val status = responseBody.status

        // For example, a body {status: 200, message: "ok"} emits Success(data = "ok", message =
        // "ok"); the !! throws if getJsonString returns null.
        if (!jsonResponse.isNullOrEmpty() && status != null && status == 200) {
            val message = jsonResponse.getJsonString("message")!!

            loadingFlow.setLoading(false)
            emit(
                ApiState.Success(
                    data = message,
                    message = message
                )
            )
            return@flow
        }

        // A body status of 403 uses the whole serialised body as the error message, not only its
        // message field.
        if (!jsonResponse.isNullOrEmpty() && status == 403) {
            emit(
                profileErrorState(
                    this@updateFcmTokenApi, isLoading = false,
                    message = jsonResponse
                )
            )
            return@flow
        }

        val errorMessage = responseBody.message

        // Any other status falls back to the body's message, or to No data available when that is
        // null.
        if (errorMessage != null) {
            emit(
                profileErrorState(
                    this@updateFcmTokenApi, isLoading = false,
                    message = errorMessage
                )
            )
            return@flow
        }

        emit(
            profileErrorState(
                this@updateFcmTokenApi, isLoading = false,
                message = "No data available"
            )
        )

    }
