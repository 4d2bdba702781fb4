/*
 * Sends a category status change to the API and turns the reply into ApiState emissions on the
 * surrounding flow. Non-success HTTP codes are handled first: some throw, some only signal
 * app-wide observers, and any other code emits an Error. A successful reply is serialized back to
 * JSON, and the body's own status field then picks between a Success state and the error states
 * built by CommonHelpers.categoryErrorState. It suspends and extends FlowCollector, so it must run
 * inside a flow builder.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.CategoryStatusUpdateReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * repository supplies loadingFlow and the error states, while apiRepository supplies apiService
 * for the request.
 */
suspend fun FlowCollector<ApiState<*>>.updateCategoryStatusFlow(
    repository: CategoryRepositoryImpl,
    apiRepository: CategoryRepositoryImpl,
    categoryId: String,
    status: String,
    extra: String
) {
    repository.loadingFlow.setLoading(false)
    delay(400)
    val response = apiRepository.apiService.updateCategoryStatus(
        CategoryStatusUpdateReq(
            categoryId,
            status,
            extra
        )
    )
    // For 401, the message is read from the error body with "Unknown Error" as the fallback, and
    // it is thrown as TokenExpiredException, so the collector's caller has to catch it.
    if (!response.isSuccessful) {
        when (response.code()) {
            404 -> {
                throw Error("Error 404! not found!")
            }
            401 -> {
                val errorMessage = response.errorBody()?.string().orEmpty()
                val message = CommonHelpers.optJsonString(errorMessage, "message", "Unknown Error")
                throw TokenExpiredException(message)
            }
            // The 403, 402, 410 and 409 branches only notify shared observers and then reach the
            // return after the when, so the collector gets no ApiState for these codes.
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
                // With org.json, getString throws if the body is not a JSON object or has no
                // "message" key.
                val errorResponse = CommonHelpers.readErrorBody(response)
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
    // The body is turned back into JSON text so that "message" can be read by key, and so the 403
    // case can pass the whole text on.
    val responseDto = Gson().toJson(response.body())
    val status = responseData.status
    val message = responseData.message

    // This checks the body's status field, not the HTTP code. For example, HTTP 200 with a body
    // status of 403 emits an error state that carries the full JSON.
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
