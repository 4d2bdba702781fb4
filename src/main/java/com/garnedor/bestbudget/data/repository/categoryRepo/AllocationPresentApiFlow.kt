/*
 * Asks the server whether stats exist for one category and turns the answer into ApiState values
 * on the caller's FlowCollector. invoke clears outerRepository.loadingFlow, waits 400 ms, then
 * calls checkCategoryStatsExist through repository.apiService. A failed HTTP code either throws,
 * signals a shared observer, or emits ApiState.Error, and a successful response is sorted by the
 * status field inside its body.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryDeletable
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers.categoryErrorState
import app.helpers.CommonHelpers.successState as handleRequest
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class AllocationPresentApiFlow(
    private val outerRepository: CategoryRepositoryImpl,
    private val repository: CategoryRepositoryImpl,
    private val categoryId: String
) {

    /**
     * Emits at most one ApiState per call, and the collector gets nothing when the request ends in
     * a throw or an observer signal.
     */
    suspend fun invoke(collector: FlowCollector<ApiState<CategoryDeletable>>) {
        outerRepository.loadingFlow.value = false
        delay(400L)
        val response = repository.apiService.checkCategoryStatsExist(categoryId)
        
        if (!response.isSuccessful) {
            when (response.code()) {
                in 500..599 -> throw Error("Internal Server Error!")
                404 -> throw Error("Error 404! not found!")
                // Codes 403, 402, 410 and 409 are reported through app-wide observers, and the
                // method returns with nothing emitted, so the collector sees the flow end empty.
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
                    val errorBody = response.errorBody()?.string().orEmpty()
                    val message = errorBody.optJsonString("message", "Unknown Error")
                    throw TokenExpiredException(message!!)
                }
                else -> {
                    // Every other failing code reads "message" from the error body JSON and emits
                    // it as ApiState.Error.
                    val message = JSONObject(response.readErrorBody()).getString("message")
                    outerRepository.loadingFlow.value = false
                    collector.emit(ApiState.Error(message.toString()))
                }
            }
            return
        }
        
        val baseResponse = response.body()
        if (baseResponse != null) {
            val responseJson = Gson().toJson(response.body())
            
            when {
                // Both branches here test the body's own status field, so an HTTP 200 whose body
                // says status 403 falls to the next branch.
                !responseJson.isNullOrEmpty() && baseResponse.status == 200 -> {
                    val data = baseResponse.apiData
                    if (data != null) {
                        val message = baseResponse.message
                        // handleRequest is CommonHelpers.successState imported under another name,
                        // and a null message is passed to it as an empty string.
                        val payloadJson = (message ?: "")
                        outerRepository.loadingFlow.value = false
                        collector.emit(data.handleRequest(data, payloadJson))
                    } else {
                        collector.emit(outerRepository.categoryErrorState(false, "Requested Data not found"))
                    }
                }
                !responseJson.isNullOrEmpty() && baseResponse.status == 403 -> {
                    // For a body-level 403, the whole serialized body, not just its message,
                    // becomes the error text.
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
