/*
 * Runs a category transfer as a cold flow, posting the given string map unchanged and turning the
 * reply into ApiState values, with the request sent again on every collection. The loading flag is
 * cleared up front, and the call waits 400 ms first. Success replies are split by the status field
 * the server puts in the body. Failure replies are split by HTTP code: some throw, some only
 * notify shared observers, and the rest carry the server's message as ApiState.Error.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers.categoryErrorState
import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import java.net.HttpURLConnection

internal fun CategoryRepositoryImpl.transferCategoryFlow(params: Map<String, String>) = flow<ApiState<Any>> {
        // Reset the loading state
        loadingFlow.setLoading(false)

        // Delay for 400 milliseconds
        delay(400)

        // Send the category transfer request
        val response = apiService.transferCategory(params)

        if (response.isSuccessful) {
            // Without a body, one error state is emitted and the flow stops there.
            val responseBody = response.body()
                ?: return@flow emit(categoryErrorState(false, "No data available"))


            // Re-serializing the body gives JSON text for getJsonString and for the 403 branch,
            // which hands the whole text to categoryErrorState.
            val resString = Gson().toJson(response.body())

            val resStatus = responseBody.status
            when {
                // If the status code indicates success and the response body is not null or empty
                !resString.isNullOrEmpty() && resStatus == 200 -> {
                    val message = getJsonString(resString, "message")

                    loadingFlow.setLoading(false)
                    // The extracted message fills both arguments of Success.
                    emit(ApiState.Success(message!!, message))
                }

                // If the status code is 403 Forbidden and the response is successful.
                !resString.isNullOrEmpty() && responseBody.status == 403 -> {
                    emit(categoryErrorState(false, resString))
                }

                else -> {
                    // Any other body status uses the body's message field, or a fixed text when it
                    // is null.
                    val message =  responseBody.message
                        ?: return@flow emit(categoryErrorState(false, "No data available"))

                    // Emit a ErrorState state with the error message.
                    emit(categoryErrorState(false, message))
                }
            }

        } else {
            when (response.code()) {
                404 -> {
                    throw Error("Error 404! not found!")
                }

                401 -> {
                    // The error body is read once here, and optJsonString is passed "Unknown
                    // Error" as its third argument.
                    val errorJson = response.errorBody()?.string().orEmpty()

                    val errorMessage = optJsonString(
                        errorJson,
                        "message",
                        "Unknown Error"
                    )

                    throw TokenExpiredException(errorMessage!!)
                }

                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                }

                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                }

                // Handle HTTP 410 errors (resource permanently deleted)
                HttpURLConnection.HTTP_GONE -> {
                    // Deleted and access-denied budgets go to BudgetExceptionObserver, and the
                    // flow ends without a value.
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                }

                // Handle HTTP 409 errors (budget access denied)
                HttpURLConnection.HTTP_CONFLICT -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                }



                in 500..<600 -> {
                    // Every code from 500 through 599 ends here.
                    throw Error("Internal Server Error!")
                }

                else -> {
                    val errorBody = readErrorBody(response)
                    // The error body must be a JSON object with a message key, or JSONObject or
                    // getString throws.
                    val errorMessage = JSONObject(errorBody).getString("message")

                    loadingFlow.setLoading(false)

                    emit(ApiState.Error(errorMessage))
                }
            }
        }
    }
