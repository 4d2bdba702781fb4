/*
 * Registers the device it runs on for the current user and turns the HTTP result into an emitted
 * ApiState, a thrown error, or a signal on a shared observer. run clears the repository's loading
 * flag and pauses 400 ms. It then builds the request from apiRepository's userId and token plus
 * the device details, and branches on the status code. A successful body goes to handleBody, and
 * if that emits nothing, run emits a "No data available" error state instead.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.utils.extensions.deviceId
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import retrofit2.Response

class RegisterNewDeviceApiCall(private val repository: ProfileRepoImpl,
                               private val apiRepository: ProfileRepoImpl,
                               private val deviceName: String,
                               private val modelName: String) {

    suspend fun run(flowCollector: FlowCollector<ApiState<*>>) {
        repository.apply {
            loadingFlow.value = false
            delay(400)
        }

        // deviceId is read from the application context rather than passed in, so the request
        // describes the device this code runs on.
        val data = mapOf(
            "userId" to apiRepository.userId,
            "token" to apiRepository.getToken(),
            "deviceName" to deviceName,
            "deviceId" to ApplicationData.getApplicationContext().deviceId(),
            "modelName" to modelName
        )

        val response = apiRepository.userApi.registerNewDevice(data)
        if (!response.isSuccessful) {
            val code = response.code()
            // 404 and 401 throw out of run, so the collector receives no state; for 401 the
            // message is the error body's "message" field, with "Unknown Error" passed as the
            // fallback.
            if (code == 404) throw Error("Error 404! not found!")
            if (code == 401) throw TokenExpiredException(
                (response.errorBody()?.string() ?: "").optJsonString(
                    "message", "Unknown Error")!!)
            else if (code == 403) {
                // 403, 402, 410 and 409 are reported through shared observers and return without
                // emitting anything to the collector.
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
                // Only codes not matched above, such as 400 or 422, reach here; org.json throws a
                // JSONException if the error body is not a JSON object or has no "message" key.
                val errorJsonObject = JSONObject(response.readErrorBody())
                val errorMessage = errorJsonObject.getString("message")
                repository.loadingFlow.value = false
                flowCollector.emit(ApiState.Error(errorMessage))
            }
        } else {
            // A null body skips handleBody and falls through to the fallback emit below, as does a
            // body for which handleBody returns false.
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
        // The body is serialized back to JSON so that its "message" field can be read as a string;
        // for example, {"status":200,"message":"ok"} emits Success with data and message both
        // "ok".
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
            // For any other status the body's own message is used; if it is null, handleBody
            // returns false and run emits its fallback.
            val message = it.message
            if (message != null) {
                flowCollector.emit(repository.errorState(isVisible = false, message = message))
                true
            } else false
        }
    }

}
