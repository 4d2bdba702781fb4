/*
 * Asks the server for an OTP to confirm changing the current user's email to newEmailId, and turns
 * the reply into ApiState emissions on the receiving collector. It follows the same steps as the
 * deletion OTP request: clear loading, wait 400 ms, call the API, then map failed HTTP codes to
 * throws, observer notifications or an Error emission. For a successful response, the status field
 * in the body decides between Success carrying the server's message and a profile error state.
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

internal suspend inline fun FlowCollector<ApiState<*>>.emitOtpForEmailUpdate(
    owner: ProfileRepoImpl,
    repo: ProfileRepoImpl,
    newEmailId: String
) {
    owner.loadingFlow.setLoading(false)
    delay(400)

    val content = mapOf(
        "newEmailId" to newEmailId,
        "displayName" to null,
        "userId" to repo.userId
    )

    // The cast is unchecked because of generic erasure, so no entry is inspected. The null
    // displayName value stays in the map passed to requestEmailUpdateOtp.
    @Suppress("UNCHECKED_CAST")
    val response = repo.userApi.requestEmailUpdateOtp(
        content as Map<String, String>
    )

    if (!response.isSuccessful) {
        // Codes 401, 404 and 500–599 throw to the flow's collector. A 401 carries the body's
        // "message" when present, or "Unknown Error" otherwise. Codes 402, 403, 409 and 410 notify
        // an observer and end the flow with no emission.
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
                // The fallback branch reads "message" from a JSON error body. A non-JSON body or a
                // missing key makes org.json throw here instead of emitting.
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

    // The already-parsed body is serialised back to JSON text so getJsonString can read "message"
    // from it, and so the 403 branch can forward it whole.
    val rawBody = Gson().toJson(response.body())

    when {
        // A body status of 200 emits Success with the same message as both arguments, for example
        // ("OTP sent", "OTP sent").
        rawBody.isNotEmpty() && apiBody.status == 200 -> {
            val msg = CommonHelpers.getJsonString(rawBody, "message")
            owner.loadingFlow.setLoading(false)
            emit(ApiState.Success(msg, msg))
        }

        rawBody.isNotEmpty() && apiBody.status == 403 -> {
            emit(CommonHelpers.profileErrorState(owner, false, rawBody))
        }

        else -> {
            // For any body status other than 200 or 403, the body's message becomes the error
            // text, and "No data available" is used when it is null.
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
