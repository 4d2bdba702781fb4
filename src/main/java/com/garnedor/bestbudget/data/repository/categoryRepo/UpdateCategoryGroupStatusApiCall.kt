/*
 * Sends a status change for one category group and turns the reply into ApiState values on a flow.
 * emitStatusUpdate clears the repository's loading flag and waits 400 ms. It then builds a
 * CategoryGroupUpdateReq from groupId and newStatus and calls updateCategoryGroupStatus on owner's
 * apiService. Failed codes are handled as in UpdateCategoryGroupApiCall: they throw, notify a
 * shared observer, or emit Error. A body status of 200 yields a Success. The loading flag and
 * categoryErrorState use repository, while the API service comes from owner, so the two may be
 * different instances.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.request.CategoryGroupUpdateReq
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class UpdateCategoryGroupStatusApiCall(
    private val repository: CategoryRepositoryImpl,
    private val owner: CategoryRepositoryImpl,
    private val groupId: String,
    private val newStatus: String
) {
    /**
     * Suspends for the delay and the network call, and emits, so it must run inside a flow builder
     * on a collecting coroutine.
     */
    suspend fun FlowCollector<ApiState<Any>>.emitStatusUpdate() {
        // The flag is set false here and again before the Error and Success emissions; the 403,
        // 402, 410 and 409 branches leave it as set at this line.
        repository.getLoadingFlow().value = false
        // delay is cancellable, so cancelling the collector during these 400 ms stops before any
        // request is sent.
        delay(400)
        val apiService = owner.apiService
        val req = CategoryGroupUpdateReq(groupId, newStatus)
        val apiResponse = apiService.updateCategoryGroupStatus(req)

        if (!apiResponse.isSuccessful) {
            when (apiResponse.code()) {

                404 -> {
                    // 404 and 500–599 throw Error, which passes through a catch of Exception and
                    // propagates to the collector.
                    throw Error("Error 404! not found!")
                }

                401 -> {
                    val msg = CommonHelpers.optJsonString(
                        apiResponse.errorBody()?.string() ?: "",
                        "message",
                        "Unknown Error"
                    )
                    throw TokenExpiredException(msg)
                }

                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return
                }

                // 402 Payment Required
                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return
                }

                // 410 Gone - budget is deleted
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
                    // Other failure codes need a JSON error body with a "message" key; otherwise
                    // JSONObject or getString throws before the flag reset and emit.
                    val errorBody = CommonHelpers.readErrorBody(apiResponse)
                    val msg = JSONObject(errorBody).getString("message")
                    repository.getLoadingFlow().value = false
                    emit(ApiState.Error(msg))
                    return
                }
            }
        } else {
            // The body is typed as CategoryGroup data, but no branch below reads apiData.
            val respBody: BaseResponse<CategoryGroup>? = apiResponse.body()
            if (respBody != null) {
                val jsonData = Gson().toJson(apiResponse.body())

                if (jsonData.isNotEmpty() && respBody.status != null && respBody.status == 200) {
                    // The message is read back from the serialized JSON, and the same string fills
                    // both Success arguments. For example, a message of "Updated" gives
                    // Success("Updated", "Updated").
                    val message = CommonHelpers.getJsonString(jsonData, "message")
                    repository.getLoadingFlow().value = false
                    emit(ApiState.Success(message, message))
                } else if (jsonData.isNotEmpty() && respBody.status != null && respBody.status == 403) {
                    // Unlike UpdateCategoryGroupApiCall, which passes null, these error states
                    // receive the repository. A body status of 403 sends the whole serialized body
                    // as the text.
                    emit(CommonHelpers.categoryErrorState(repository, false, jsonData))
                } else {
                    respBody.message?.let {
                        emit(CommonHelpers.categoryErrorState(repository, false, it))
                    } ?: emit(CommonHelpers.categoryErrorState(repository, false, "No data available"))
                }
            } else {
                // A success code with no body is reported the same way as a body with a null
                // message.
                emit(CommonHelpers.categoryErrorState(repository, false, "No data available"))
            }
        }

    }
}
