/*
 * Sends a create-budget request and turns the result into ApiState values for the collector that
 * calls collectBudget. On HTTP success, the status field inside the body decides between success
 * and error. Failed HTTP codes either throw, raise a shared signal and return, or emit the error
 * body's message.
 */
package com.garnedor.bestbudget.data.repository.budgetRep

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.BudgetDTO
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CreateNewBudgetApiFlow(
    private val repository: BaseRepository,
    private val budgetRepo: BudgetRepoImpl,
    private val request: CreateBudgetReq
) {
    /**
     * Declared as a member extension, so it can only be called where an instance of this class is
     * the receiver, for example through run inside a flow builder.
     */
    suspend fun FlowCollector<ApiState<BudgetDTO>>.collectBudget() {
        repository.loadingFlow.value = false
        delay(400)
        val apiCall = budgetRepo.userApi.createBudget(request)
        if (apiCall.isSuccessful) {
            val response = apiCall.body()
            if (response == null) {
                emitNoData()
                return
            }

            // The body is serialized back to JSON only for the emptiness checks below, and as the
            // error text when the body status is 403.
            val responseJson = Gson().toJson(apiCall.body())

            when {
                // Example: HTTP 200 with body status 200 and null apiData emits Error("Requested
                // Data not found"), not the no-data error.
                !responseJson.isNullOrEmpty() && response.status == 200 -> {
                    val apiData = response.apiData
                    apiData?.let {
                        repository.loadingFlow.value = false
                        emit(CommonHelpers.successState(it, it, response.message ?: ""))
                    } ?: run {
                        repository.loadingFlow.value = false
                        emit(ApiState.Error("Requested Data not found"))
                    }
                }

                !responseJson.isNullOrEmpty() && response.status  == 403 -> {
                    repository.loadingFlow.value = false
                    emit(ApiState.Error(responseJson))
                }

                else -> {
                    // A null message falls back to the generic no-data error.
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
        } else if(apiCall.code() == 403){
            SubscriptionExceptionFlow.triggerException()
            return
        } else if(apiCall.code() == 402){ // payment due
            SubscriptionExceptionFlow.triggerResume()
            return
        } else if(apiCall.code() == 410){
            BudgetExceptionObserver.emitException(BudgetDeletedException())
            return
        } else if(apiCall.code() == 409){
            BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
            return
        } else if (apiCall.code() in 500..599) {
            throw Error("Internal Server Error!")
        } else {
            // Any remaining code, such as 400, needs an error body that is a JSON object with a
            // message key. JSONObject and getString throw otherwise.
            val errorJsonObject = JSONObject(CommonHelpers.readErrorBody(apiCall))
            val errorMessage =  errorJsonObject.getString("message");
            repository.loadingFlow.value = false
            emit(ApiState.Error(errorMessage))
        }
    }

    private suspend fun FlowCollector<ApiState<BudgetDTO>>.emitNoData() {
        repository.loadingFlow.value = false
        emit(ApiState.Error("No data available"))
    }
}
