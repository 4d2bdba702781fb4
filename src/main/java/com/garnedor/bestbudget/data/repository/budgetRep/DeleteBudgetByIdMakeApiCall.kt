/*
 * Deletes a budget by id for the current user and reports the outcome as ApiState values on the
 * calling flow collector. On HTTP success, the body's own status decides success or error. Failed
 * HTTP codes throw, raise a subscription or budget signal without emitting, or emit the error
 * body's message.
 */
package com.garnedor.bestbudget.data.repository.budgetRep

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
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

class DeleteBudgetByIdMakeApiCall(
    private val repository: BaseRepository,
    private val budgetRepo: BudgetRepoImpl,
    private val budgetId: String,
) {
    /**
     * Thrown exceptions escape to whoever collects the enclosing flow. DeleteBudgetSuspend routes
     * them to BaseRepositoryErrorHandler.
     */
    suspend fun FlowCollector<ApiState<*>>.collectDelete() {
        repository.loadingFlow.value = false

        delay(400L)
        // A missing user id is sent as an empty string instead of being left out.
        val query = mapOf(
            "budgetId" to budgetId,
            "userId" to budgetRepo.getUserId().orEmpty()
        )

        val apiCall = budgetRepo.userApi.deleteBudget(query)
        if (apiCall.isSuccessful) {
            val response = apiCall.body()
            if (response == null) {
                emitNoData()
                return
            }

            val responseJson = Gson().toJson(apiCall.body())

            when {
                !responseJson.isNullOrEmpty() && response.status == 200 -> {
                    // The success message is read from the re-serialized body, not from
                    // response.message. The !! throws if getJsonString returns null, and that
                    // exception leaves the flow instead of being emitted.
                    val message = CommonHelpers.getJsonString(responseJson, "message")
                    repository.loadingFlow.value = false
                    emit(ApiState.Success(message!!,message))
                }

                // Body status 403 on HTTP success emits the whole JSON body as the error text.
                // HTTP 403, by contrast, only triggers SubscriptionExceptionFlow.
                !responseJson.isNullOrEmpty() && response.status == 403 -> {
                    repository.loadingFlow.value = false
                    emit(ApiState.Error(responseJson))
                }

                else -> {
                    response.message?.let {
                        repository.loadingFlow.value = false
                        emit(ApiState.Error(it))
                    } ?: run {
                        emitNoData()
                        return
                    }
                }
            }
        } else if (apiCall.code() == 404) {
            throw Error("Error 404! not found!")
        } else if (apiCall.code() == 401) {
            val errorBody = apiCall.errorBody()?.string() ?: ""
            throw TokenExpiredException(CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")!!)
        } else if (apiCall.code() == 403) {
            SubscriptionExceptionFlow.triggerException()
            return
        } else if (apiCall.code() == 402) { // payment due
            SubscriptionExceptionFlow.triggerResume()
            return
        } else if (apiCall.code() == 410) {
            BudgetExceptionObserver.emitException(BudgetDeletedException())
            return
        } else if (apiCall.code() == 409) {
            BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
            return
        } else if (apiCall.code() in 500..599) {
            throw Error("Internal Server Error!")
        } else {
            // Other codes, such as 400, expect a JSON error body with a message key. org.json
            // throws otherwise.
            val errorJsonObject = JSONObject(CommonHelpers.readErrorBody(apiCall))
            val errorMessage = errorJsonObject.getString("message");

            repository.loadingFlow.value = false
            emit(ApiState.Error(errorMessage))
        }
    }

    private suspend fun FlowCollector<ApiState<*>>.emitNoData() {
        repository.loadingFlow.value = false
        emit(ApiState.Error("No data available"))
    }
}
