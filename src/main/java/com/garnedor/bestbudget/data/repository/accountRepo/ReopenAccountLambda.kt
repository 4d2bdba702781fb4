/*
 * Sends a reopen request for one account and turns the HTTP result into at most one ApiState
 * emitted to the caller's collector. The request goes through apiRepository, while repository
 * supplies loadingFlow and the accounts error-state helper. Failed responses pass through a status
 * switch first: some codes throw, some raise app-wide subscription or budget events without
 * emitting, and the rest emit an Error built from the body's message. Successful responses emit
 * Success only when the wrapped status is 200.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.request.ReopenAccountReq
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Reopens an account and maps the HTTP response to [ApiState] values.
 */
class ReopenAccountLambda(
    private val repository: AccountsRepositoryImpl,
    private val apiRepository: AccountsRepositoryImpl,
    private val accountId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiState<Any>>) {
        with(this.repository) {
            loadingFlow.setLoading(false)
            delay(400)
            val response = this@ReopenAccountLambda.apiRepository.api.reopenAccount(ReopenAccountReq(accountId))
            if (!response.isSuccessful) {
                // Codes with no branch here, such as 400 or 422, leave the when and reach the
                // generic error emission below.
                when (response.code()) {
                    404 -> throw Error("Error 404! not found!")
                    401 -> {
                        val error = response.errorBody()?.string() ?: ""
                        // The server's message, defaulting to 'Unknown Error', becomes the
                        // TokenExpiredException text.
                        val msg = CommonHelpers.optJsonString(error, "message", "Unknown Error")
                        throw TokenExpiredException(msg)
                    }

                    // 402 and 403 go to SubscriptionExceptionFlow, and 410 and 409 go to
                    // BudgetExceptionObserver; each of these returns without emitting, so the
                    // collector receives no state.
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
                val error = CommonHelpers.readErrorBody(response)
                // org.json throws JSONException here if the error body is not a JSON object or has
                // no message key.
                val errorMessage = JSONObject(error).getString("message")
                loadingFlow.setLoading(false)
                collector.emit(
                    ApiState.Error(
                        errorMessage
                    )
                )
                return
            }
            val body: BaseResponse<UserAccounts>? = response.body()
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
            // The branch is chosen by the status field inside the body, not by the HTTP code: an
            // HTTP 200 reply carrying status 403 emits the whole serialized body as its error
            // text.
            val status = body.status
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
                // Any other status, such as 500 inside an HTTP 2xx reply, uses the body's message
                // or the fallback text.
                val msg = body.message ?: "No data available"
                collector.emit(CommonHelpers.accountsErrorState(this, false, msg))
            }

            return
        }
    }
}
