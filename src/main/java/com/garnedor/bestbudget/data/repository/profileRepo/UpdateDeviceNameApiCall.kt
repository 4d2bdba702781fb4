/*
 * Sends a new display name for a given device of the current user and maps the HTTP result to an
 * emitted ApiState, a thrown error, or a signal on a shared observer. run clears the repository's
 * loading flag, waits 400 ms, and posts userId, deviceName and the caller-supplied deviceId, with
 * no token in the map. A successful body is handled by handleBody, and run emits a "No data
 * available" error state when handleBody returns false or the body is null.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import retrofit2.Response

class UpdateDeviceNameApiCall(private val repository: ProfileRepoImpl,
                              private val apiRepository: ProfileRepoImpl,
                              private val deviceName: String,
                              private val deviceId: String) {

    suspend fun run(flowCollector: FlowCollector<ApiState<*>>) {
        repository.apply {
            loadingFlow.value = false
            delay(400)
        }

        // deviceId comes from the constructor, so any of the user's devices can be renamed, not
        // only the one running this code.
        val data = mapOf(
            "userId" to apiRepository.userId,
            "deviceName" to deviceName,
            "deviceId" to deviceId
        )

        val response = apiRepository.userApi.updateDeviceName(data)
        if (!response.isSuccessful) {
            val code = response.code()
            // 404 and 401 leave run by throwing; the 401 message is read from the error body's
            // "message" field, with "Unknown Error" as the fallback argument.
            if (code == 404) throw Error("Error 404! not found!")
            if (code == 401) throw TokenExpiredException(
                (response.errorBody()?.string() ?: "").optJsonString(
                    "message", "Unknown Error")!!)
            else if (code == 403) {
                // These four codes notify shared observers and return, so the collector gets no
                // state for them.
                SubscriptionExceptionFlow.triggerException()
                return
            }
            else if (code == 402) {
                SubscriptionExceptionFlow.triggerResume()
                return
            }
            else if (code == 410) {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return
            }
            else if (code == 409) {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return
            }
            else if (code in 500..599) throw Error("Internal Server Error!")
            else {
                // Reached for codes such as 400; org.json throws if the error body lacks a
                // "message" string or is not a JSON object.
                val errorJsonObject = JSONObject(response.readErrorBody())
                val errorMessage = errorJsonObject.getString("message")
                repository.loadingFlow.value = false
                flowCollector.emit(ApiState.Error(errorMessage))
            }
        } else {
            // handleBody returning true means a state was already emitted, so returning here stops
            // the fallback emit below.
            response.body()?.let {
                if (handleBody(flowCollector, response, it)) {
                    return
                }
            }
            flowCollector.emit(
                repository.errorState(
                    isVisible = false, message = "No data available"
                )
            )
        }
    }

    // Returns true when a state has been emitted for the body.
    private suspend fun handleBody(flowCollector: FlowCollector<ApiState<*>>, response: Response<BaseResponse<Any>>, it: BaseResponse<Any>): Boolean {
        // Round-tripping the body through Gson lets the "message" field be read from JSON text;
        // for example, status 200 with message "renamed" emits Success("renamed").
        val json = Gson().toJson(response.body())
        val status = it.status
        return if (json.isNotEmpty() && status == 200) {
            val message = json.getJsonString("message")!!
            repository.loadingFlow.value = false
            flowCollector.emit(ApiState.Success(data = message, message = message))
            true
        } else if (json.isNotEmpty() && status == 403) {
            flowCollector.emit(repository.errorState(isVisible = false, message = json))
            true
        } else {
            // For other statuses a non-null message is emitted as an error state; a null message
            // returns false and leaves the fallback to run.
            val message = it.message
            if (message != null) {
                flowCollector.emit(repository.errorState(isVisible = false, message = message))
                true
            } else false
        }
    }

}
