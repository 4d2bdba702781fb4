/*
 * Fetches one account's details from the backend as a cold flow of ApiState, raising the
 * repository's loading flag while the request runs. The request goes through
 * apiRepository.api.getAccountDetails with the id in a single-entry map. HTTP failures are routed
 * by status code to exceptions, to the subscription and budget observers, or to an ApiState.Error.
 * A successful HTTP reply is checked again on its own status field before a success state is
 * emitted. The onCompletion hook clears the loading flag on every exit, including thrown errors
 * and early returns that emit nothing.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import org.json.JSONObject

 internal fun AccountsRepositoryImpl.getAccountByIdFlow(
    apiRepository: AccountsRepositoryImpl,
    accountId: String
): Flow< ApiState<UserAccounts>> = flow {
    // The flag is set on the receiver, while the request is sent through apiRepository.api, so the
    // two repositories passed in may differ.
    this@getAccountByIdFlow.loadingFlow.value  = true
    // Waits 400 ms before sending the request; because this runs inside the flow builder, the wait
    // repeats on every collection.
    delay(400)
    var jsonString = ""
    val accountResponse = apiRepository.api.getAccountDetails(mapOf("accountId" to accountId))

    // For each non-2xx code, the flow either throws out to the collector, notifies a global
    // observer and ends without emitting, or emits an error state.
    if (!accountResponse.isSuccessful) {
        when (val code = accountResponse.code()) {
            404 -> {
                throw Error("Error 404! not found!")
            }

            // Reads the error body's message field, falling back to "Unknown Error", and throws
            // TokenExpiredException so the collector sees the expired session as an exception.
            401 -> {
                val msg = accountResponse.errorBody()?.string() ?: ""
                val errorMessage = CommonHelpers.optJsonString(msg, "message", "Unknown Error")!!

                throw TokenExpiredException(errorMessage)
            }

            // Both subscription statuses end the flow with no emission, so collectors learn of
            // them only through SubscriptionExceptionFlow.
            403 -> {
                SubscriptionExceptionFlow.triggerException()
                return@flow
            }

            402 -> {
                SubscriptionExceptionFlow.triggerResume()
                return@flow
            }

            // Both budget statuses report through BudgetExceptionObserver and likewise complete
            // without emitting.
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
                // Other codes, such as 400, expect a JSON error body with a message field;
                // JSONObject.getString throws JSONException if the body is not JSON or lacks that
                // key.
                val msg = CommonHelpers.readErrorBody(accountResponse)
                val errorMessage = JSONObject(msg).getString("message")

                this@getAccountByIdFlow.loadingFlow.value = false
                emit(ApiState.Error(errorMessage))
                return@flow

            }
        }

    } else {
        val newGson = Gson()
        val response = accountResponse.body()

        // A 2xx reply can still carry an application-level failure, so the body's own status field
        // decides; a null body falls through to the "No data available" state below.
        if (response != null) {
            val responseString = newGson.toJson(accountResponse.body())

            // Success needs body status 200 and non-null apiData; for example, status 200 with
            // null apiData emits "Requested Data not found" instead.
            if (!responseString.isNullOrEmpty() && response.status != null && response.status == 200)  {
                if (response.apiData != null) {
                    this@getAccountByIdFlow.loadingFlow.value = false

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
                            repository = this@getAccountByIdFlow,
                            isLoading = false, message = "Requested Data not found"
                        )
                    )
                    return@flow
                }
            } else {
                // A body status of 403 uses the whole serialized body as the error message; any
                // other status uses the body's message if there is one.
                if (!responseString.isNullOrEmpty() && response.status != null && response.status == 403) {
                    emit(
                        CommonHelpers.accountsErrorState(
                            repository = this@getAccountByIdFlow,
                            isLoading = false,
                            message = responseString
                        )
                    )
                    return@flow
                } else if (response.message != null) {
                    emit(
                        CommonHelpers.accountsErrorState(
                            repository = this@getAccountByIdFlow,
                            isLoading = false,
                            message = response.message!!
                        )
                    )
                    return@flow
                }
            }
        }

        // Reached when the body is null, or when its status is neither 200 nor 403 and it has no
        // message.
        emit(
            CommonHelpers.accountsErrorState(
                repository = this@getAccountByIdFlow,
                isLoading = false,
                message = "No data available"
            )
        )
        return@flow
    }
}.onCompletion { this@getAccountByIdFlow.loadingFlow.value = false }
