/*
 * Requests the category groups for one budget and date and emits the result into a flow of
 * ApiState values. The budget id comes from repository and the date string goes to the API
 * unchanged, while the loading flag belongs to outerRepository. Each call ends in exactly one of
 * three ways: a thrown error, a call to a shared subscription or budget observer with no emission,
 * or one emitted error or success state.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<ApiState<CategoryGroupRes>>.emitCategoryGroupByDate(
    outerRepository: CategoryRepositoryImpl,
    repository: CategoryRepositoryImpl,
    date: String
) {
    // loadingFlow is set false here before the 400 ms pause, and again just before emitting
    // success or the generic HTTP error.
    outerRepository.loadingFlow.value = false
    delay(400)
    val userApi = repository.apiService
    val budgetId = repository.getBudgetId()
    val res = userApi.getCategoryGroupsForDate(
        budgetId = budgetId,
        inputDate = date
    )

    if (!res.isSuccessful) {
        // Failed HTTP codes either throw, notify an observer or emit an error state
        when (res.code()) {
            404 -> throw Error("Error 404! not found!")
            401 -> {
                val errorBody = res.errorBody()?.string() ?: ""
                // A missing error body becomes an empty string before the lookup, with "Unknown
                // Error" passed as the default message.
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
                val jsonObject = JSONObject(responeBody)
                val message = jsonObject.getString("message")
                outerRepository.loadingFlow.value = false
                emit(ApiState.Error(message))
                return
            }
        }
    }
    // A successful response with no parsed body emits "No data available" rather than throwing.
    val responeBody: BaseResponse<CategoryGroupRes>? = res.body()
    if (responeBody == null) {
        emit(CommonHelpers.categoryErrorState(outerRepository, false, "No data available"))
        return
    }
    val jsonStr = Gson().toJson(res.body())
    val body = responeBody
    if (jsonStr.isNullOrEmpty() || body.status != 200) {
        // Only a body status of 403 uses the serialized JSON as the error text. For example,
        // status 500 with message "Failed" emits "Failed".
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
