/*
 * Fetches profile details for dataRepo's user id and emits them as ApiState<UserData> on the
 * calling flow. A non-2xx HTTP code either throws or is routed to an app-wide observer. 404 and
 * 5xx throw Error, and 401 throws TokenExpiredException. 402 and 403 go to
 * SubscriptionExceptionFlow, and 409 and 410 go to BudgetExceptionObserver. For a 2xx reply, the
 * body's own status field and its apiData decide between a success state and an error state.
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
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Internal helper function to fetch and emit user profile details.
 *
 * This function performs a remote API call to retrieve the user's profile information
 * and handles various HTTP response codes (401, 403, 404, 402, 409, 410, 5xx).
 */
internal suspend fun FlowCollector<ApiState<UserData>>.emitUserDetails(
    repo: ProfileRepoImpl,
    dataRepo: ProfileRepoImpl
) {
    repo.getLoadingFlow().value = false
    delay(400)
    // The request reads dataRepo.userId; repo is used only for the loading flow and the error
    // states.
    val response = dataRepo.userApi.getUserDetails(dataRepo.userId)
    if (!response.isSuccessful) {
        when (response.code()) {
            404 -> throw (Error("Error 404! not found!"))
            401 -> {
                val bodyStr = response.errorBody()?.string() ?: ""
                // A missing error body becomes an empty string, and "Unknown Error" is passed as
                // the message fallback.
                val message = CommonHelpers.optJsonString(bodyStr, "message", "Unknown Error")
                throw TokenExpiredException(message!!)
            }

            403 -> {
                // These four codes return without emitting anything, leaving the outcome to the
                // observers.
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

            409 -> { // budget access denied or doesn't have access to budget
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return
            }

            in 500..599 -> {
                throw (Error("Internal Server Error!"))
            }

            else -> {
                // For remaining codes, the error body must be JSON with a "message" key, or
                // JSONObject.getString throws JSONException.
                val raw = CommonHelpers.readErrorBody(response)
                val err = JSONObject(raw).getString("message")
                repo.getLoadingFlow().value = false
                emit(ApiState.Error(err.toString()))
                return
            }
        }
    }
    // A 2xx reply without a body emits "No data available" and stops.
    val status = response.body() ?: run {
        emit(CommonHelpers.profileErrorState(repo, false, "No data available"))
        return
    }
    val result = Gson().toJson(response.body())
    if (!result.isNullOrEmpty() && status.status == 200) {
        // Body status 200 still needs apiData. When it is null, "Requested Data not found" is
        // emitted instead of a success state.
        status.apiData?.let {
            repo.getLoadingFlow().value = false
            // The same UserData is passed as both arguments, with the body message or an empty
            // string as the text.
            emit(
                CommonHelpers.successState(
                    it,
                    it,
                    status.message ?: ""
                )
            )
        } ?: run {
            emit(CommonHelpers.profileErrorState(repo, false, "Requested Data not found"))
        }
    } else {
        // Body status 403 emits the whole serialized JSON as the error text. Other statuses use
        // the body message, or "No data available".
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
