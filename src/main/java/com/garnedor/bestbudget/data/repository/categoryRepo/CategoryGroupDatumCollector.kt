/*
 * Fetches one category group for the current budget, keyed by groupId, and turns the HTTP response
 * into ApiState values emitted to the given FlowCollector. HTTP 404, 401 and 5xx are thrown. HTTP
 * 403, 402, 410 and 409 only signal the subscription or budget observers and emit nothing. Other
 * failures emit an error carrying the server's message. Successful responses are judged by the
 * status field inside the body, not the HTTP code; repository supplies the loading flag and
 * error-state context, apiRepository the API service and budget id.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CategoryGroupDatumCollector(
    private val repository: CategoryRepositoryImpl,
    private val apiRepository: CategoryRepositoryImpl,
    private val groupId: String
) {
    /**
     * Emits at most one state per call; on thrown or observer-only paths the collector receives
     * nothing, so callers must handle exceptions and those observers separately.
     */
    suspend fun collect(collector: FlowCollector<ApiState<CategoryGroupRes?>>) {
        repository.loadingFlow.setLoading(false)
        // Suspends for 400 ms before the request, so every call takes at least that long, even on
        // failure.
        delay(400L)

        // groupId is sent as the inputDate argument, and the budget id is read from apiRepository
        // at call time.
        val response = apiRepository.apiService.getCategoryGroups(
            budgetId = apiRepository.getBudgetId(),
            inputDate = groupId
        )

        // Map unsuccessful HTTP status codes to errors or budget/subscription events
        if (!response.isSuccessful) {
            val code = response.code()
            when (code) {
                404 -> throw Error("Error 404! not found!")
                // The message comes from the error body's "message" key, falling back to "Unknown
                // Error" when it cannot be read.
                401 -> throw TokenExpiredException(
                    CommonHelpers.optJsonString(
                        json = response.errorBody()?.string().orEmpty(),
                        key1 = "message",
                        base = "Unknown Error"
                    )
                )
                // HTTP 403 here differs from the body-level 403 handled further down, which emits
                // an error state instead.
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
                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    // Any other code, e.g. 400, expects a JSON error body with a "message" string;
                    // org.json throws JSONException if the body is not an object or the key is
                    // absent.
                    val errorBodyString = CommonHelpers.readErrorBody(response)
                    val errorMessage = JSONObject(errorBodyString).getString("message")
                    repository.loadingFlow.setLoading(false)
                    collector.emit(ApiState.Error(message = errorMessage))
                    return
                }
            }
        }

        val data = response.body()
        // A successful HTTP response with no body becomes an error state rather than a success.
        if (data == null) {
            collector.emit(CommonHelpers.categoryErrorState(repository, isLoading = false, message = "No data available"))
            return
        }

        val dataString = Gson().toJson(response.body())
        // From here the body's own status decides: 200 with apiData gives success, 200 without
        // apiData gives "Requested Data not found".
        if (dataString.isNotEmpty() && response.body()?.status == 200) {
            if (response.body()?.apiData != null) {
                repository.loadingFlow.setLoading(false)
                val message = response.body()?.message ?: ""
                // The !! on apiData cannot fail because the enclosing branch already checked it is
                // non-null.
                val state = CommonHelpers.successState(
                    value = response.body()?.apiData,
                    data = response.body()?.apiData!!,
                    msg = message
                )
                collector.emit(state)
            } else {
                collector.emit(
                    CommonHelpers.categoryErrorState(
                        repository,
                        isLoading = false,
                        message = "Requested Data not found"
                    )
                )
            }
        } else if (dataString.isNotEmpty() && response.body()?.status == 403) {
            // With body status 403 the error text is the whole body serialized back to JSON, not
            // just its message field.
            collector.emit(
                CommonHelpers.categoryErrorState(
                    repository,
                    isLoading = false,
                    message = dataString
                )
            )
        } else {
            // Any other body status, e.g. 500 with message "Group locked", emits an error with
            // that message; a null message gives "No data available".
            data.message ?: run {
                collector.emit(CommonHelpers.categoryErrorState(repository, isLoading = false, message = "No data available"))
                return
            }
            collector.emit(CommonHelpers.categoryErrorState(repository, isLoading = false, message = data.message!!))
        }
    }
}
