/*
 * Posts a new account order and reports the outcome to the caller's collector as at most one
 * ApiState. repository provides the loading flow and the error-state helper, and apiRepository
 * provides the API. Non-successful HTTP replies are sorted by code into thrown errors, into
 * subscription or budget events that end the call silently, or into an Error carrying the server
 * message. Successful replies are judged by the status field of the wrapped body.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.request.ReorderAccountReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Sends a new account order and maps the HTTP response to [ApiState] values.
 */
class ReorderAccountsLambda(
    private val repository: AccountsRepositoryImpl,
    private val apiRepository: AccountsRepositoryImpl,
    private val request: ReorderAccountReq,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiState<Any>>) {
        with(this.repository) {
            loadingFlow.setLoading(false)
            // The 400 ms pause runs before the request; delay is cancellable, so cancelling the
            // collecting coroutine here ends the call before anything is sent.
            delay(400)
            val response = this@ReorderAccountsLambda.apiRepository.api.reorderAccounts(request)
            if (!response.isSuccessful) {
                when (response.code()) {
                    // 404 and any 5xx code throw a plain Error, and 401 throws
                    // TokenExpiredException, so these leave invoke as exceptions rather than as
                    // emitted states.
                    404 -> throw Error("Error 404! not found!")
                    401 -> {
                        val error = response.errorBody()?.string() ?: ""
                        val msg = CommonHelpers.optJsonString(error, "message", "Unknown Error")
                        throw TokenExpiredException(msg)
                    }

                    403 -> {
                        SubscriptionExceptionFlow.exceptionTrigger
                        SubscriptionExceptionFlow.triggerException()
                        return
                    }

                    402 -> {
                        SubscriptionExceptionFlow.exceptionTrigger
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

                }
                // Reached for unlisted codes such as 400; the body must be a JSON object with a
                // message key, or org.json throws.
                val error = CommonHelpers.readErrorBody(response)
                val errorMessage = JSONObject(error).getString("message")
                loadingFlow.setLoading(false)
                collector.emit(
                    ApiState.Error(
                        errorMessage
                    )
                )
                return
            }
            // The body is typed as BaseResponse<Any>, so only its status and message are read; a
            // null body emits the 'No data available' error state.
            val body: BaseResponse<Any>? = response.body()
            if (body == null) {
                collector.emit(
                    CommonHelpers.accountsErrorState(
                        this,
                        false,
                        "No data available"
                    )
                )
                return
            }
            val jsonResponse = Gson().toJson(response.body())
            val status = body.status
            // Example: HTTP 200 with status 200 emits Success with the message field as both
            // arguments; status 403 emits the serialized JSON as the error text.
            if (jsonResponse != null && jsonResponse.isNotEmpty() && status == 200) {
                val msg = CommonHelpers.getJsonString(
                    jsonResponse,
                    "message"
                )

                loadingFlow.setLoading(false)
                collector.emit(ApiState.Success(msg, msg))
            } else if (jsonResponse != null && jsonResponse.isNotEmpty() && status == 403) {
                collector.emit(CommonHelpers.accountsErrorState(this, false, jsonResponse))
            } else {
                // Any remaining status falls back to the body's message, or to 'No data available'
                // when that is null.
                val msg = body.message ?: "No data available"
                collector.emit(CommonHelpers.accountsErrorState(this, false, msg))
            }
            return
        }
    }
}
