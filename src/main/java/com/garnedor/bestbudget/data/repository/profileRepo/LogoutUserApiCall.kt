/*
 * Sends a logout request for the current user and turns the reply into ApiState values emitted on
 * the calling flow. Some HTTP failures are thrown (404, 5xx, and 401 as TokenExpiredException).
 * Others go to app-wide observers and end the call without emitting: 402 and 403 to
 * SubscriptionExceptionFlow, 409 and 410 to BudgetExceptionObserver. For a 2xx reply, the status
 * field inside the body decides between success and error. The loading flow of repo is set to
 * false before the request and again before some emits.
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

/**
 * Internal helper function to perform the remote logout operation.
 *
 * This function sends a logout request to the backend and handles various HTTP exceptions
 * such as Token Expiry, Access Denied, and Budget-related status codes.
 */
internal suspend fun FlowCollector<ApiState<Any>>.emitLogoutUser(
    repo: ProfileRepoImpl, authRepo: ProfileRepoImpl
) {
    repo.getLoadingFlow().value = false
    delay(400)
    // The request body carries authRepo's user id, the fixed platform "mobile" and the token from
    // authRepo.getToken().
    val bodyMap = mutableMapOf(
        "userId" to authRepo.userId,
        "platform" to "mobile",
        "token" to authRepo.getToken()
    )
    val response = authRepo.authApi.logout(bodyMap)
    // Only a non-2xx HTTP code is mapped here; a 2xx reply skips this block and is judged by its
    // body below.
    if (!response.isSuccessful) {
        when (response.code()) {
            404     -> throw (Error("Error 404! not found!"))
            401     -> {
                // A missing error body becomes an empty string, and "Unknown Error" is passed as
                // the message fallback.
                val bodyStr = response.errorBody()?.string() ?: ""
                val message = CommonHelpers.optJsonString(bodyStr, "message", "Unknown Error")
                throw TokenExpiredException(message!!)
            }
            403     -> {
                // 403 and 402 return without emitting, so the collector gets no value and the
                // subscription flow handles the outcome.
                SubscriptionExceptionFlow.triggerException()
                return
            }
            402     -> {
                SubscriptionExceptionFlow.triggerResume()
                return
            }
            410     -> {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return
            }
            409     -> { // budget access denied or doesn't have access to budget
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return
            }
            in 500..599
            ->      {throw (Error("Internal Server Error!"))}
            else    -> {
                // Any other code expects a JSON error body with a "message" key;
                // JSONObject.getString throws JSONException when the key is absent.
                val raw = CommonHelpers.readErrorBody(response)
                val err = JSONObject(raw).getString("message")
                repo.getLoadingFlow().value = false
                emit(ApiState.Error(err.toString()))
                return
            }
        }
    }
    // A successful HTTP reply with no body emits an error state and stops.
    val status = response.body() ?: run {
        emit(CommonHelpers.profileErrorState(repo, false, "No data available"))
        return
    }
    val result = Gson().toJson(response.body())
    // Body status 200 emits success with the JSON "message" as both data and text. Body status 403
    // emits the whole serialized body as the error. Any other status emits the body's message, or
    // "No data available".
    if (!result.isNullOrEmpty() && status.status == 200) {
        val message = CommonHelpers.getJsonString(result, "message")
        repo.getLoadingFlow().value = false
        emit(ApiState.Success(message!!, message))
    } else {
        if (!result.isNullOrEmpty() && status.status == 403) {
            emit(CommonHelpers.profileErrorState(repo, false, result))
        } else {
            emit(
                CommonHelpers.profileErrorState(
                    repo, false, status.message ?: "No data available"
                )
            )
        }
    }
}
