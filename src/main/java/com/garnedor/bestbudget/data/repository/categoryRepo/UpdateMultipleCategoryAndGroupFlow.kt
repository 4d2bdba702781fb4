/*
 * Sends a bulk update of category groups and categories, bound to the current budget, and reports
 * the outcome as ApiState emissions. HTTP failure codes are sorted first: 401, 404 and 5xx throw,
 * 402, 403, 409 and 410 notify observers without emitting, and any other code emits an Error from
 * the body's "message". On success, the status field inside the body decides between Success and
 * an error state. It must be collected inside a flow, because it suspends and extends
 * FlowCollector.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UpdateMultipleCategoryAndGroupReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<ApiState<*>>.updateMultipleCategoryAndGroupFlow(
    repository: CategoryRepositoryImpl,
    apiRepository: CategoryRepositoryImpl,
    request: UpdateMultipleCategoryAndGroupReq
) {
    repository.loadingFlow.setLoading(false)
    delay(400)
    // The request is sent with budgetId set from apiRepository.getBudgetId(), whatever value the
    // caller gave.
    val response = apiRepository.apiService.updateMultipleCategoryGroupsAndCategories(
        request.copy(
            budgetId = apiRepository.getBudgetId()
        )
    )
    if (!response.isSuccessful) {
        when (response.code()) {
            404 -> {
                throw Error("Error 404! not found!")
            }
            // An expired token becomes a thrown TokenExpiredException with the server message, or
            // "Unknown Error" if there is none, instead of an emitted state.
            401 -> {
                val errorMessage = response.errorBody()?.string().orEmpty()
                val message = CommonHelpers.optJsonString(errorMessage, "message", "Unknown Error")
                throw TokenExpiredException(message)
            }
            // These four codes only reach the shared observers. Control then falls to the return
            // below, and nothing is emitted.
            403 -> {
                SubscriptionExceptionFlow.triggerException()
            }
            402 -> {
                SubscriptionExceptionFlow.triggerResume()
            }
            410 -> {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
            }
            409 -> {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
            }
            in 500..599 -> {
                throw Error("Internal Server Error!")
            }
            else -> {
                val errorResponse = CommonHelpers.readErrorBody(response)
                // This throws if the error body lacks a "message" string.
                val errorMessage = JSONObject(errorResponse).getString("message")
                repository.loadingFlow.setLoading(false)
                emit(ApiState.Error(errorMessage))

                return
            }
        }
        return
    }

    val responseData = response.body()
    if (null == responseData) {
        emit(CommonHelpers.categoryErrorState(repository, false, "No data available"))

        return
    }
    // The body is serialized again so that "message" can be pulled by key, or, for status 403,
    // sent whole.
    val responseDto = Gson().toJson(response.body())
    val status = responseData.status
    val message = responseData.message

    // The body's status field governs this step. A status of 200 yields Success, and 403 yields an
    // error state carrying the full JSON.
    if (!responseDto.isNullOrEmpty() && status == 200) {
        val message = CommonHelpers.getJsonString(responseDto, "message")

        repository.loadingFlow.setLoading(false)
        val success = ApiState.Success(message, message)
        emit(success)
        return
    } else if (!responseDto.isNullOrEmpty() && status == 403) {
        emit(CommonHelpers.categoryErrorState(repository, false, responseDto))
        return
    } else if (message != null) {
        emit(CommonHelpers.categoryErrorState(repository, false, message))
        return
    } else {
        emit(CommonHelpers.categoryErrorState(repository, false, "No data available"))
        return
    }
}
