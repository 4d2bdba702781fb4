/*
 * Fetches the category groups offered for a transaction and emits the result into a flow of
 * ApiState values. It stamps the current budget id onto the request and calls the API. The outcome
 * ends in a thrown error, a notification on a shared subscription or budget observer with nothing
 * emitted, or one emitted error or success state. Loading state lives on outerRepository, while
 * the API service and budget id come from repository.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<ApiState<List<CategoryGroup>>>.emitCategoryForTransfer(
    outerRepository: CategoryRepositoryImpl,
    repository: CategoryRepositoryImpl,
    req: AddTransactionReq
) {
    // The flag is cleared before the 400 ms pause, so it stays false through the pause and the
    // request.
    outerRepository.loadingFlow.value = false
    delay(400)
    val userApi = repository.apiService
    val budgetId = repository.getBudgetId()
    // This writes into the caller's request object, so req still carries the budget id after this
    // returns.
    req.budgetId = budgetId
    val res = userApi.getCategoryOptions(
        categoryReq = req
    )
    if (!res.isSuccessful) {
        // Failed HTTP codes either throw, notify an observer or emit an error state
        when (res.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                val errorBody = res.errorBody()?.string() ?: ""
                val message = CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")!!
                throw TokenExpiredException(message)
            }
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
            in 500..599 -> {
                throw Error("Internal Server Error!")
            }

            else -> {
                val responeBody = CommonHelpers.readErrorBody(res)
                // The error body must be JSON with a "message" key, since org.json's getString
                // throws JSONException otherwise.
                val jsonObject = JSONObject(responeBody)
                val message = jsonObject.getString("message")
                outerRepository.loadingFlow.value = false
                emit(ApiState.Error(message))
                return
            }
        }
    }
    val responeBody: BaseResponse<List<CategoryGroup>>? = res.body()
    if (responeBody == null) {
        emit(CommonHelpers.categoryErrorState(outerRepository, false, "No data available"))
        return
    }
    val jsonStr = Gson().toJson(res.body())
    val body = responeBody
    // The body's own status is checked apart from the HTTP code. An HTTP 200 whose body says
    // status 403 emits an error whose text is the whole serialized body. Other non-200 statuses
    // use body.message, or "No data available" when it is null.
    if (jsonStr.isNullOrEmpty() || body.status != 200) {
        if (!jsonStr.isNullOrEmpty() && body.status == 403) {
            emit(CommonHelpers.categoryErrorState(outerRepository, false, jsonStr))
        } else {
            val msg = body.message
            if (msg == null) {
                emit(CommonHelpers.categoryErrorState(outerRepository, false, "No data available"))
                return
            } else {
                emit(CommonHelpers.categoryErrorState(outerRepository, false, msg))
            }
        }
    } else if (body.apiData != null) {
        outerRepository.loadingFlow.value = false
        emit(CommonHelpers.successState(body.apiData, body.apiData!!, body.message ?: ""))
    } else {
        emit(CommonHelpers.categoryErrorState(outerRepository, false, "Requested Data not found"))
    }
}
