/*
 * Requests an account-deletion OTP for the repository's stored user id and email, and reports the
 * result as ApiState values on the receiving collector. It clears the loading flag, waits, and
 * posts the request. On a failed HTTP response it throws, notifies an app-wide observer, or emits
 * an Error, depending on the code. On a successful response it branches on the status field inside
 * the body: 200 becomes Success and anything else becomes a profile error state.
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

internal suspend inline fun FlowCollector<ApiState<*>>.emitDeactivateUserOtp(
    owner: ProfileRepoImpl,
    repo: ProfileRepoImpl
) {
    owner.loadingFlow.setLoading(false)
    // The pause comes after loading is cleared and before the request, so every outcome below
    // waits at least 400 ms.
    delay(400)

    val body = mapOf(
        "userId" to repo.userId,
        "emailId" to repo.email
    )

    val response = repo.userApi.requestAccountDeletionOtp(body)

    if (!response.isSuccessful) {
        // For 401, 404 and 500–599 the exception goes to whoever collects this flow. For 402, 403,
        // 409 and 410 an observer is notified and the function returns without emitting, so the
        // collector gets no ApiState for those codes.
        when (response.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                val rawError = response.errorBody()?.string().orEmpty()
                val message = CommonHelpers.optJsonString(rawError, "message", "Unknown Error")
                throw TokenExpiredException(message)
            }

            403 -> {
                SubscriptionExceptionFlow.triggerException(); return
            }

            402 -> {
                SubscriptionExceptionFlow.triggerResume(); return
            }

            410 -> {
                BudgetExceptionObserver.emitException(BudgetDeletedException()); return
            }

            409 -> {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException()); return
            }

            in 500..599 -> throw Error("Internal Server Error!")
            else -> {
                // Any other failing code, for example 400, expects a JSON error body with a
                // "message" key. JSONObject throws if the body is not JSON, and getString throws
                // if the key is absent.
                val msg = JSONObject(CommonHelpers.readErrorBody(response)).getString("message")
                owner.loadingFlow.setLoading(false)
                emit(ApiState.Error(msg.toString()))
                return
            }
        }
    }

    val apiBody = response.body()
    if (apiBody == null) {
        emit(CommonHelpers.profileErrorState(owner, false, "No data available")); return
    }

    val rawBody = Gson().toJson(response.body())

    when {
        // This status is the field in the parsed body, not the HTTP code, which is already known
        // to be successful here. The body's message is passed as both Success arguments.
        rawBody.isNotEmpty() && apiBody.status == 200 -> {
            val msg = CommonHelpers.getJsonString(rawBody, "message")
            owner.loadingFlow.setLoading(false)
            emit(ApiState.Success(msg, msg))
        }

        // A body status of 403 sends the whole serialised body, not only its message, as the error
        // text.
        rawBody.isNotEmpty() && apiBody.status == 403 -> {
            emit(CommonHelpers.profileErrorState(owner, false, rawBody))
        }

        else -> {
            // Any other body status uses the body's message, or "No data available" when that
            // message is null.
            val status = apiBody.message
            if (status == null) emit(
                CommonHelpers.profileErrorState(
                    owner,
                    false,
                    "No data available"
                )
            )
            else emit(CommonHelpers.profileErrorState(owner, false, status))
        }
    }
}
