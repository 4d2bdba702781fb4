/*
 * Requests the list of category group labels with caller-supplied query parameters and converts
 * the response into ApiState values for the given FlowCollector. HTTP 404, 401 and 5xx are thrown.
 * HTTP 403, 402, 410 and 409 only notify the subscription or budget observers and emit nothing.
 * Other failures emit an error built from the body's "message". A successful response is then
 * classified by the status field inside the body; repository provides the loading flag and
 * error-state context, apiRepository the API service.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryGroupLabel
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CategoryGroupLabelCollector(
    private val repository: CategoryRepositoryImpl,
    private val apiRepository: CategoryRepositoryImpl,
    private val queryParams: Map<String, String>
) {
    /**
     * At most one state is emitted per call; thrown and observer-only paths leave the collector
     * without a value.
     */
    suspend fun collect(collector: FlowCollector<ApiState<ArrayList<CategoryGroupLabel>?>>) {
        repository.loadingFlow.setLoading(false)
        // A fixed 400 ms pause precedes every request, including ones that fail.
        delay(400L)

        // queryParams is passed to the service as is; unlike the group collector, no budget id is
        // added here.
        val response = apiRepository.apiService.getCategoryGroupLabels(queryParams)
        if (!response.isSuccessful) {
            val code = response.code()
            when (code) {
                404 -> throw Error("Error 404! not found!")
                // Token expiry carries the error body's "message", or "Unknown Error" if that
                // cannot be read.
                401 -> throw TokenExpiredException(
                    CommonHelpers.optJsonString(
                        json = response.errorBody()?.string().orEmpty(),
                        key1 = "message",
                        base = "Unknown Error"
                    )
                )
                // HTTP 403 triggers the subscription exception and 402 the resume event; 410 and
                // 409 report a deleted or access-denied budget.
                403 -> { SubscriptionExceptionFlow.triggerException(); return }
                402 -> { SubscriptionExceptionFlow.triggerResume(); return }
                410 -> { BudgetExceptionObserver.emitException(BudgetDeletedException()); return }
                409 -> { BudgetExceptionObserver.emitException(BudgetAccessDeniedException()); return }
                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    // For example, a 422 with {"message":"Bad date"} emits ApiState.Error("Bad
                    // date"); a non-JSON body makes JSONObject throw instead.
                    val errorBodyString = CommonHelpers.readErrorBody(response)
                    val errorMessage = JSONObject(errorBodyString).getString("message")
                    repository.loadingFlow.setLoading(false)
                    collector.emit(ApiState.Error(message = errorMessage))
                    return
                }
            }
        }

        val data = response.body()
        // A null body on a successful response is reported as "No data available".
        if (data == null) {
            collector.emit(CommonHelpers.categoryErrorState(repository, isLoading = false, message = "No data available"))
            return
        }
        val dataString = Gson().toJson(response.body())

        // The repeated body()!! calls return the same body already checked non-null above, so they
        // cannot fail here.
        if (dataString.isNotEmpty() && response.body()!!.status == 200) {
           // A 200 body status with a null apiData list counts as "Requested Data not found", not
           // as an empty success.
           if (response.body()!!.apiData != null) {
               repository.loadingFlow.setLoading(false)
                val message = response.body()!!.message ?: ""
                collector.emit(CommonHelpers.successState(value = response.body()!!.apiData, data = response.body()!!.apiData!!, msg = message))
            } else {
                collector.emit(
                    CommonHelpers.categoryErrorState(
                        repository,
                        isLoading = false,
                        message = "Requested Data not found"
                    )
                )
            }
        } else if (dataString.isNotEmpty() && response.body()!!.status == 403) {
            // A body-level 403 emits the full body JSON as the error text.
            collector.emit(
                CommonHelpers.categoryErrorState(
                    repository,
                    isLoading = false,
                    message = dataString
                )
            )
        } else {
            // Other body statuses emit the body's message when present, else "No data available".
            data.message ?: run { collector.emit(CommonHelpers.categoryErrorState(repository, isLoading = false, message = "No data available")); return}
            collector.emit(CommonHelpers.categoryErrorState(repository, isLoading = false, message = data.message!!))
        }
    }
}
