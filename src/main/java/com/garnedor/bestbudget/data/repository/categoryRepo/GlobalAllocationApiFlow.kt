/*
 * Sends a GlobalAllocationReq to the allocate-by-stats endpoint and reports the outcome as
 * ApiState values on the caller's FlowCollector. invoke clears outerRepository.loadingFlow, waits
 * 400 ms, then calls allocateByStats through repository.apiService. HTTP failures are handled code
 * by code, and a successful response is judged by the status field in its body.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.GlobalAllocationReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers.categoryErrorState
import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class GlobalAllocationApiFlow(
    private val outerRepository: CategoryRepositoryImpl,
    private val repository: CategoryRepositoryImpl,
    private val request: GlobalAllocationReq
) {

    /**
     * The collector receives at most one state, and throws and observer signals end the call with
     * none emitted.
     */
    suspend fun invoke(collector: FlowCollector<ApiState<Any>>) {
        outerRepository.loadingFlow.value = false
        delay(400L)
        val response = repository.apiService.allocateByStats(request)
        
        if (!response.isSuccessful) {
            when (response.code()) {
                in 500..599 -> throw Error("Internal Server Error!")
                404 -> throw Error("Error 404! not found!")
                // 403 and 402 go to SubscriptionExceptionFlow, and 410 and 409 go to
                // BudgetExceptionObserver, each returning without emitting.
                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return
                }
                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return
                }
                410 -> {
                    // Budget has been deleted
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                    return
                }
                409 -> {
                    // Budget access denied
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    return
                }
                401 -> {
                    // A missing error body becomes an empty string, and optJsonString is given
                    // "Unknown Error" as its default before TokenExpiredException is thrown.
                    val errorBody = response.errorBody()?.string().orEmpty()
                    val message = errorBody.optJsonString("message", "Unknown Error")
                    throw TokenExpiredException(message!!)
                }
                else -> {
                    // Any remaining failure code emits ApiState.Error with the "message" field
                    // read from the error body JSON.
                    val message = JSONObject(response.readErrorBody()).getString("message")
                    outerRepository.loadingFlow.value = false
                    collector.emit(ApiState.Error(message.toString()))
                }
            }
            return
        }
        
        val baseResponse = response.body()
        if (baseResponse != null) {
            // The body is serialized back to JSON so its "message" can be read as a string below
            // and a 403 body can be passed on whole.
            val responseJson = Gson().toJson(response.body())
            
            when {
                !responseJson.isNullOrEmpty() && baseResponse.status == 200 -> {
                    val message = responseJson.getJsonString("message")
                    outerRepository.loadingFlow.value = false
                    // Success here carries no payload object, so the body's message string is used
                    // as both arguments of ApiState.Success.
                    collector.emit(ApiState.Success(message!!, message))
                }
                !responseJson.isNullOrEmpty() && baseResponse.status == 403 -> {
                    collector.emit(outerRepository.categoryErrorState(false, responseJson))
                }
                baseResponse.message != null -> {
                    collector.emit(outerRepository.categoryErrorState(false, baseResponse.message!!))
                }
                else -> {
                    collector.emit(outerRepository.categoryErrorState(false, "No data available"))
                }
            }
        } else {
            collector.emit(outerRepository.categoryErrorState(false, "No data available"))
        }
    }
}
