/*
 * Posts the repo's userId to the first-time-user endpoint and returns the outcome as a cold Flow
 * of ApiState. The response is mapped as in the other profile calls: some failing codes throw,
 * some notify shared observers and end silently, and the rest emit an error state; a successful
 * body gives Success only for status 200. Every emitted state, errors included, passes through
 * emitFirstTimeUserState, which clears isFirstTimeUser in the stored user data before forwarding
 * it.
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
import kotlinx.coroutines.flow.transform
import org.json.JSONObject

internal fun ProfileRepoImpl.updateFirstTimeUserFlow(): Flow<ApiState<*>> =
    flow {

        // Loading is switched on before the call and cleared here for any failing code and on the
        // success path; the body-level error branches pass isLoading = false to profileErrorState
        // instead.
        loadingFlow.setLoading(true)
        delay(400)

        val response = userApi.updateFirstTimeUser(mapOf("userId" to userId))

        if (!response.isSuccessful) {
            loadingFlow.setLoading(false)
            // The throwing branches (404, 401, 5xx) end the flow with an exception, so the
            // transform never runs and the stored first-time flag stays unchanged.
            when (response.code()) {
                404 -> throw Error("Error 404! not found!")

                401 -> {
                    // 401 Unauthorized - token expired
                    val errorBody = response.errorBody()?.string() ?: ""

                    throw TokenExpiredException(
                        errorBody.optJsonString("message", "Unknown Error")!!
                    )
                }

                403 -> {
                    // 402, 403, 409 and 410 emit nothing either, so the collector completes
                    // without a state and the stored flag is not cleared.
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
                    // Other codes need a JSON error body holding message; a non-JSON body or a
                    // missing field throws instead of emitting.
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
                    this@updateFirstTimeUserFlow, isLoading = false,
                    message = "No data available"
                )
            )
            return@flow
        }

        // Gson re-serialises the body so the message can be looked up by key, while the typed
        // status chooses the outcome.
        val jsonResponse = Gson().toJson(response.body())
        val status = responseBody.status

        // Success carries the body's message as both data and message.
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

        // A 403 status inside a successful response reports the entire serialised body as the
        // message.
        if (!jsonResponse.isNullOrEmpty() && status == 403) {
            emit(
                profileErrorState(
                    this@updateFirstTimeUserFlow, isLoading = false,
                    message = jsonResponse
                )
            )
            return@flow
        }

        val errorMessage = responseBody.message

        // For example, a body {status: 500, message: "fail"} passes both checks above and emits an
        // error with the message fail; if message is null, it emits No data available.
        if (errorMessage != null) {
            emit(
                profileErrorState(
                    this@updateFirstTimeUserFlow, isLoading = false,
                    message = errorMessage
                )
            )
            return@flow
        }

        emit(
            profileErrorState(
                this@updateFirstTimeUserFlow, isLoading = false,
                message = "No data available"
            )
        )

    }.transform { state ->
        emitFirstTimeUserState(this@updateFirstTimeUserFlow, state)
    }
