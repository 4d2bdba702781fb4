/*
 * Sends a user update and turns the reply into ApiState emissions on the calling flow, toggling
 * the loading flag on repositoryRef. The HTTP code is checked first: some failures throw, some
 * notify app-wide observers and return without emitting, and the rest emit an Error. A successful
 * reply is then judged by the body's own status field. The userId and userApi come from
 * repository, while loading and errorState come from repositoryRef.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UpdateUserDataReq
import com.garnedor.bestbudget.data.model.response.UpdateUserDataRes
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers
import app.helpers.CommonHelpers.readErrorBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<ApiState<UpdateUserDataRes?>>.updateUserApiCall(
    repositoryRef: ProfileRepoImpl,
    repository: ProfileRepoImpl,
    request: UpdateUserDataReq
) {
    // Loading is cleared in this function before the Success emit, the generic error emit and the
    // handling of a failed HTTP reply; other exits do not clear it here.
    repositoryRef.loadingFlow.setLoading(true)
    // Keeps the loading state showing for 400 ms before the request goes out.
    delay(400)
    // Overwrites whatever userId the caller set on request with the repository's own, and the
    // caller's request object keeps that change.
    request.userId = repository.userId
    val response = repository.userApi.updateUser(request)
    var errorMessage: String
    if (!response.isSuccessful) {
        repositoryRef.loadingFlow.setLoading(false)
        // Codes 402, 403, 409 and 410 notify observers and return without emitting, so the
        // collector receives no ApiState for them; 404, 401 and any code from 500 to 599 throw out
        // of the flow.
        when (response.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                val errorJson = response.errorBody()?.string().orEmpty()
                val unknownError = "Unknown Error"
                // Reads the error body's message field, passing "Unknown Error" as the fallback
                // text.
                val parsedMessage = CommonHelpers.optJsonString(errorJson, "message", unknownError)
                throw TokenExpiredException(parsedMessage)
            }
            403 -> {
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
            in 500..599 -> {
                throw Error("Internal Server Error!")
            }
            else -> {
                val errorBody = response.readErrorBody()
                // A code such as 422 lands here; JSONObject.getString throws if the error body has
                // no message field.
                errorMessage = JSONObject(errorBody).getString("message")
                repositoryRef.loadingFlow.setLoading(false)
                emit(ApiState.Error(errorMessage))
                return
            }
        }
    }
    val baseResponse = response.body()
    if (baseResponse != null) {
        // Serializes the body back to JSON; the text is checked for emptiness and is passed on
        // whole in the 403 branch.
        val jsonBody = Gson().toJson(response.body())
        val statusCode = baseResponse.status
        when {
            !jsonBody.isNullOrEmpty() && statusCode == 200 -> {
                val userData = baseResponse.apiData
            if (userData != null) {
                repositoryRef.loadingFlow.setLoading(false)
                emit(
                    ApiState.Success(
                        data = userData,
                        message = baseResponse.message ?: ""
                    )
                )
                return
            } else {
                emit(repositoryRef.errorState(false, "Requested Data not found"))
                return
            }
            }
            // A forbidden status inside a successful response passes the raw body on as the error
            !jsonBody.isNullOrEmpty() && statusCode == 403 -> {
                emit(repositoryRef.errorState(false, jsonBody))
                return
            }
            else -> {
                // With, for example, status 500 in the body and a message, that message becomes
                // the error; a null message falls through to the fallback below.
                baseResponse.message?.let {
                    emit(repositoryRef.errorState(false, it))
                    return
                }
            }
        }
    }
    emit(repositoryRef.errorState(false, "No data available"))
}
