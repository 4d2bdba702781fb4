/*
 * Turns a Retrofit response carrying a BaseResponse into ApiState values emitted on a flow, or
 * into thrown errors and notifications to shared observers. emitResponse runs with a FlowCollector
 * receiver, so it can only be called from inside a flow builder. Failed HTTP codes are split by a
 * when on the status code. Successful responses must also carry a body status of 200 before a
 * Success is emitted.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import retrofit2.Response

class UpdateCategoryGroupApiCall {
    /**
     * Declared as a member extension, so a caller needs both an instance of this class in scope
     * and a FlowCollector receiver.
     */
    suspend fun FlowCollector<ApiState<Any>>.emitResponse(response: Response<BaseResponse<*>>) {
        if (!response.isSuccessful) {
            when (response.code()) {
                404 -> {
                    throw Error("Error 404! not found!")
                }

                401 -> {
                    // A missing error body becomes an empty string, and "Unknown Error" is passed
                    // as the fallback for the "message" lookup.
                    val msg = CommonHelpers.optJsonString(
                        response.errorBody()?.string() ?: "",
                        "message",
                        "Unknown Error"
                    )
                    throw TokenExpiredException(msg)
                }

                403 -> {
                    // The 403, 402, 410 and 409 branches emit nothing, so the collector gets no
                    // value from this call; the outcome reaches only the shared observers.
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
                    // Errors thrown here and for 404 are Error, not Exception, so a catch of
                    // Exception around the collection will not intercept them.
                    throw Error("Internal Server Error!")
                }

                else -> {
                    // Any other failure code, such as 400, needs a JSON error body with a
                    // "message" key; otherwise JSONObject or getString throws.
                    val errorBody = CommonHelpers.readErrorBody(response)
                    val msg = JSONObject(errorBody).getString("message")
                    emit(ApiState.Error(msg))
                    return
                }
            }
        } else {
            val responsBody = response.body()
            if (responsBody != null) {
                val jsonData = Gson().toJson(response.body())
                // HTTP success alone is not enough: for example, HTTP 200 with a body status of
                // 500 falls through to the message branch below.
                if (jsonData.isNotEmpty() && responsBody.status != null && responsBody.status == 200) {
                    if (responsBody.apiData != null) {
                        emit(ApiState.Success(responsBody.message, responsBody.apiData))
                    } else {
                        emit(CommonHelpers.categoryErrorState(null, false, "Requested Data not found"))
                    }
                } else if (jsonData.isNotEmpty() && responsBody.status != null && responsBody.status == 403) {
                    // A body status of 403 uses the whole serialized body as the error text, not
                    // just its message.
                    emit(CommonHelpers.categoryErrorState(null, false, jsonData))
                } else {
                    // Any other body status uses the body's message, or "No data available" when
                    // that message is null.
                    responsBody.message?.let {
                        emit(CommonHelpers.categoryErrorState(null, false, it))
                    } ?: emit(CommonHelpers.categoryErrorState(null, false, "No data available"))
                }
            } else {
                // A success code with a null body, such as 204, also ends here.
                emit(CommonHelpers.categoryErrorState(null, false, "No data available"))
            }
        }
    }
}
