/*
 * Sends a GetTransactionListRequest update to the server and turns the reply into ApiState items
 * emitted on the calling flow. A successful HTTP reply is judged again by the status field in its
 * body, and only 200 yields Success. A failed reply is sorted by code: some codes throw, some
 * notify app-wide observers and emit nothing, and the rest emit an Error with the server's
 * message.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * repo and apiRepo are both TransactionsRepoImpl: repo supplies the loading flag and the error
 * states, apiRepo only the apiService used for the request.
 */
suspend fun FlowCollector<ApiState<*>>.emitUpdateTransactions(repo: TransactionsRepoImpl,apiRepo: TransactionsRepoImpl,request: GetTransactionListRequest) {

    repo.loadingFlow.setLoading(false)
    delay(400)

    val response = apiRepo.apiService.updateMultipleTransactions(request)

    if (response.isSuccessful) {

        val responseBody = response.body()

        if (responseBody != null) {

            // The body is serialized back to JSON so its message can be read by key below, and so
            // a body status of 403 can be reported with the whole payload as its text.
            val successResStr = Gson().toJson(response.body())

            val status = responseBody.status

            // Example: a body status of 200 takes the success branch; status 500 with message "x"
            // emits an error carrying "x"; a null status acts like any non-200 value.
            if (successResStr.isNullOrEmpty() || (status == null || status != 200)) {

                // Only a body status of exactly 403 skips this block; that case emits the full
                // JSON string as the error text.
                if ((successResStr.isNullOrEmpty() || (status == null || status != 403))) {

                    val message = responseBody.message

                    if (message != null) emit(
                        CommonHelpers.transactionsErrorState(
                            repo,false,message
                        )
                    )
                    else emit(
                        CommonHelpers.transactionsErrorState(
                            repo,false,"No data available"
                        )
                    )

                }
                else emit(
                    CommonHelpers.transactionsErrorState(
                        repo,false,successResStr
                    )
                )

            }
            else {

                val message = CommonHelpers.getJsonString(successResStr, "message")

                repo.loadingFlow.setLoading(false)

                // Success carries the same message string in both arguments.
                emit(ApiState.Success(message, message))

            }

        }
        else emit(
            CommonHelpers.transactionsErrorState(
                repo,false,"No data available"
            )
        )

    }
    else {

        // The 402, 403, 409 and 410 branches emit nothing, so the flow completes without any
        // ApiState and the outcome reaches the UI only through the shared observers.
        when (response.code()) {

            404 -> {

                throw Error("Error 404! not found!")

            }

            401 -> {

                val errorBody = response.errorBody()?.string() ?: ""

                val errorMessage =
                    CommonHelpers.optJsonString(
                        errorBody,
                        "message",
                        "Unknown Error"
                    )

                throw TokenExpiredException(errorMessage)

            }

            403 -> {

                SubscriptionExceptionFlow.triggerException()

            }

            402 -> {

                SubscriptionExceptionFlow.triggerResume()

            }

            410 -> {

                val bError = BudgetDeletedException()
                BudgetExceptionObserver.emitException(bError)

            }

            409 -> {

                val bError = BudgetAccessDeniedException()
                BudgetExceptionObserver.emitException(bError)

            }

            in 500..599 -> {

                throw Error("Internal Server Error!")

            }

            else -> {

                // The error body must be a JSON object with a "message" key; otherwise JSONObject
                // or getString throws out of the flow.
                val errorResponse = CommonHelpers.readErrorBody(response)

                val post = JSONObject(errorResponse)

                val message = post.getString("message")

                repo.loadingFlow.setLoading(false)

                emit(ApiState.Error(message.toString()))

            }

        }

    }

}
