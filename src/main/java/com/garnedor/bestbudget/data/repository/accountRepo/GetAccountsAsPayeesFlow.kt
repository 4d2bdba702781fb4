/*
 * Requests payee options for the repository's current budget and exposes the outcome as a cold
 * flow of ApiState. Before the call, it copies apiRepository.budgetId into the request, so the
 * caller's TransactionPayeeReq object is modified. Error statuses are dispatched as follows:
 * exceptions for 401, 404 and 5xx, the subscription and budget observers for 402, 403, 409 and
 * 410, and an ApiState.Error for other codes. A successful reply is accepted only when its body
 * status is 200 and apiData is present.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.TransactionPayeeReq
import com.garnedor.bestbudget.data.model.response.TransactionAccountType
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun AccountsRepositoryImpl.getAccountsAsPayeesFlow(
    apiRepository: AccountsRepositoryImpl,
    payeeRequest: TransactionPayeeReq
): Flow<ApiState<TransactionAccountType>> = flow {
    this@getAccountsAsPayeesFlow.loadingFlow.value = false
    // Waits 400 ms before the request is touched or sent, and does so again on every collection.
    delay(400)

    // Overwrites any budgetId the caller set, so the payee lookup uses the budget held by
    // apiRepository.
    val bId = apiRepository.budgetId
    payeeRequest.budgetId = bId
    var jsonString = ""
    val payeeResponse = apiRepository.api.getPayeeOptions(payeeRequest)

    // For each non-2xx code, the flow either throws, notifies an observer and ends without
    // emitting, or emits an error state.
    if (!payeeResponse.isSuccessful) {
        when (val code = payeeResponse.code()) {
            404 -> {
                throw Error("Error 404! not found!")
            }

            // Pulls the message field from the error body, defaulting to "Unknown Error", and
            // surfaces it as a TokenExpiredException.
            401 -> {
                val msg = payeeResponse.errorBody()?.string() ?: ""
                val errorMessage = CommonHelpers.optJsonString(msg, "message", "Unknown Error")!!

                throw TokenExpiredException(errorMessage)
            }

            // Subscription statuses produce no emission; the collector's flow simply completes.
            403 -> {
                SubscriptionExceptionFlow.triggerException()
                return@flow
            }

            402 -> {
                SubscriptionExceptionFlow.triggerResume()
                return@flow
            }

            // Deleted or access-denied budgets are reported through BudgetExceptionObserver, and
            // nothing is emitted.
            410 -> {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return@flow
            }

            409 -> {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return@flow
            }

            in (500..599) -> {
                throw Error("Internal Server Error!")
            }

            else -> {
                // Other codes, such as 400, need a JSON body with a message key; otherwise
                // JSONObject.getString throws JSONException.
                val msg = CommonHelpers.readErrorBody(payeeResponse)

                val errorMessage = JSONObject(msg).getString("message")

                // This flow has no completion hook, so the flag is cleared explicitly on this path
                // and on the success path.
                this@getAccountsAsPayeesFlow.loadingFlow.value = false
                emit(ApiState.Error(errorMessage))
                return@flow
            }
        }

    } else {
        val newGson = Gson()
        val response = payeeResponse.body()

        // A null body skips every check below and ends in the "No data available" state.
        if (response != null) {
            val responseString = newGson.toJson(payeeResponse.body())

            // A 2xx reply still needs body status 200 and non-null apiData to succeed; status 200
            // without apiData emits "Requested Data not found".
            if (!responseString.isNullOrEmpty() && response.status != null && response.status == 200) {
                if (response.apiData != null) {
                    this@getAccountsAsPayeesFlow.loadingFlow.value = false

                    val message = response.message ?: jsonString
                    emit(
                        CommonHelpers.successState(
                            value = response.apiData,
                            data = response.apiData!!,
                            msg = message
                        )
                    )
                    return@flow

                } else {
                    emit(
                        CommonHelpers.accountsErrorState(
                            repository = this@getAccountsAsPayeesFlow,
                            isLoading = false, message = "Requested Data not found"
                        )
                    )
                    return@flow
                }
            } else {
                // A body status of 403 reports the full serialized body as the message; other
                // statuses use the body's message if it is set.
                if (!responseString.isNullOrEmpty() && response.status != null && response.status == 403) {
                    emit(
                        CommonHelpers.accountsErrorState(
                            repository = this@getAccountsAsPayeesFlow,
                            isLoading = false,
                            message = responseString
                        )
                    )
                    return@flow
                } else if (response.message != null) {
                    emit(
                        CommonHelpers.accountsErrorState(
                            repository = this@getAccountsAsPayeesFlow,
                            isLoading = false,
                            message = response.message!!
                        )
                    )
                    return@flow
                }
            }
        }

        // Fallback for a null body, or for a status other than 200 or 403 with no message.
        emit(
            CommonHelpers.accountsErrorState(
                repository = this@getAccountsAsPayeesFlow,
                isLoading = false,
                message = "No data available"
            )
        )
        return@flow
    }
}
