/*
 * Sends an updated budget to the server and maps the response to at most one ApiState carrying a
 * BudgetDTO. Status codes 500 to 599, 404 and 401 throw to the collector, while 403, 402, 410 and
 * 409 notify shared observers and end the flow with nothing emitted. Other failures become an
 * Error built from the body's message field. On success the body is re-serialized with Gson to
 * check that it is non-empty, and its status decides between Success and Error. The hasEmitted
 * flag adds a single fallback Error when nothing else was sent.
 */
package com.garnedor.bestbudget.data.repository.budgetRep

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.BudgetDTO
import com.garnedor.bestbudget.data.model.request.UpdateBudgetReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun updateBudgetFlow(
    repository: BaseRepository,
    budgetRepo: BudgetRepoImpl,
    req: UpdateBudgetReq
): Flow<ApiState<BudgetDTO>> = flow {
    repository.loadingFlow.setLoading(false)
    delay(400)

    val res = budgetRepo.userApi.updateBudget(req)
    if (!res.isSuccessful) {
        when (res.code()) {
            in 500..599 -> throw Error("Internal Server Error!")
            404 -> throw Error("Error 404! not found!")
            // Reads the error body's message field, or Unknown Error if it is absent, and raises
            // it as a token expiry.
            401 -> {
                val errorBody = res.errorBody()?.string().orEmpty()
                val message = CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")
                throw TokenExpiredException(message)
            }

            403 -> {
                SubscriptionExceptionFlow.triggerException()
                return@flow
            }

            402 -> {
                SubscriptionExceptionFlow.triggerResume()
                return@flow
            }

            410 -> {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return@flow
            }

            409 -> {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return@flow
            }

            else -> {
                // Assumes the error body is JSON with a message key, and passes that text on
                // unchanged as the Error message.
                val errorMessage = CommonHelpers.readErrorBody(res)
                val msg = JSONObject(errorMessage).getString("message")
                repository.loadingFlow.setLoading(false)
                emit(ApiState.Error(msg.toString()))
                return@flow
            }
        }
    }

    // handle body
    val apiResponse = res.body()
    var hasEmitted = false

    if (apiResponse != null) {
        val apiResponseData = Gson().toJson(res.body())

        if (apiResponseData.isNotEmpty() && apiResponse.status?.toInt() == 200) {
            // A status of 200 with no data still counts as emitted, as an Error, so the fallback
            // is skipped.
            if (apiResponse.apiData != null) {
                repository.loadingFlow.setLoading(false)
                val message = apiResponse.message.orEmpty()
                val apiData = apiResponse.apiData!!
                emit(CommonHelpers.successState(apiData, apiData, message))
            } else {
                repository.loadingFlow.setLoading(false)
                emit(ApiState.Error("Requested Data not found"))
            }
            hasEmitted = true
        } else if (apiResponseData.isNotEmpty() && apiResponse.status?.toInt() == 403) {
            repository.loadingFlow.setLoading(false)
            emit(ApiState.Error(apiResponseData))
            hasEmitted = true
        } else {
            // If the body has no message either, nothing is emitted here and the fallback Error
            // follows.
            apiResponse.message?.let {
                repository.loadingFlow.setLoading(false)
                emit(ApiState.Error(it))
                hasEmitted = true
            }
        }
    }

    if (!hasEmitted) {
        repository.loadingFlow.setLoading(false)
        emit(ApiState.Error("No data available"))
    }
}
