/*
 * Fetches the user's device list from the remote user API and reports the outcome as ApiState
 * values on the receiving flow collector. It clears the loading flag, pauses, and then sends a
 * request built from the repository's userId and token. A failed HTTP response leads to one of
 * three results: a thrown exception, a signal to the app-wide SubscriptionExceptionFlow or
 * BudgetExceptionObserver with nothing emitted, or an ApiState.Error built from the error body's
 * message. A successful HTTP response is judged by the body's own status field. Status 200 with
 * data emits a success state.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.core.data.models.DeviceDTO
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.profileErrorState
import app.helpers.CommonHelpers.readErrorBody
import app.helpers.CommonHelpers.successState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<ApiState<*>>.emitActiveSessions(
    repository: ProfileRepoImpl,
    apiRepository: ProfileRepoImpl,
) {


    repository.getLoadingFlow().setLoading(false)

    // The wait happens before the request, so if the collecting coroutine is cancelled during
    // these 400 ms, no network call is made.
    delay(400)

    val userId: String = apiRepository.userId
    val token: String = apiRepository.getToken()

    // The user id and token are passed to getDeviceList as a string map.
    val responseRemote: retrofit2.Response<BaseResponse<List<DeviceDTO>>> =
        apiRepository.userApi.getDeviceList(
            mapOf(
                "userId" to userId,
                "token" to token,
            )
        )

    if (!responseRemote.isSuccessful) {

        // The listed codes are checked first. Any other failure code falls through to the 5xx
        // check and then to parsing the error body.
        when (responseRemote.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                // A missing error body becomes "", and optJsonString is given "Unknown Error" as
                // its default.
                val body = responseRemote.errorBody()?.string() ?: ""
                val message = body.optJsonString("message", "Unknown Error")

                throw TokenExpiredException(message!!)
            }

            // Codes 403, 402, 410 and 409 return without emitting. The collector sees no state for
            // this call, and only the observers of those objects react.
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
        }

        // A code such as 503 throws here, while a code such as 400 reaches the body parsing below.
        if (responseRemote.code() in 500..599) {
            throw Error("Internal Server Error!")
        }

        val body = readErrorBody(responseRemote)
        // org.json throws if the body is not a JSON object or has no "message" key.
        val message = JSONObject(body).getString("message")

        repository.getLoadingFlow().setLoading(false)
        emit(ApiState.Error(message.toString()))

        return
    }

    val responseModel = responseRemote.body()

    // This handles an HTTP success that has no parsed body.
    if (responseModel == null) {
        emit(profileErrorState(repository, false, "No data available"))
        return
    }

    // The body is serialized back to JSON only to test that it is non-empty and, for status 403,
    // to use as the error text.
    val responseJsonData = Gson().toJson(responseRemote.body())

    // The HTTP code and the body status are separate. An HTTP 200 whose body status is 403 skips
    // this branch and goes to the 403 check below.
    if (!responseJsonData.isNullOrEmpty() &&
        responseModel.status == 200
    ) {

        val list = responseModel.apiData
        if (list == null) {
            emit(profileErrorState(repository, false, "Requested Data not found"))
            return
        }

        repository.getLoadingFlow().setLoading(false)

        val responseMessage = responseModel.message.orEmpty()

        // The same list is passed as both of the first two arguments, with the server message, or
        // "" if it is absent, as the message.
        emit(successState(list, list, responseMessage))
        return
    }

    if (!responseJsonData.isNullOrEmpty() && responseModel.status == 403) {
        emit(profileErrorState(repository, false, responseJsonData))
        return
    }

    // Any other body status falls back to the body's message if there is one, and otherwise to the
    // fixed text below.
    val messageApp = responseModel.message
    if (messageApp != null) {
        emit(profileErrorState(repository, false, messageApp))
        return
    }

    emit(profileErrorState(repository, false, "No data available"))
}
