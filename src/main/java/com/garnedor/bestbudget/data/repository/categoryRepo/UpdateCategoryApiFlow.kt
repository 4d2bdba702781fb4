/*
 * Sends a caller-built category update and maps the outcome to a collector state, an observer
 * event or a thrown error. Control follows the same order as the unhide-all flow: set the loading
 * flag, pause 400 ms, call the API, resolve non-success codes, then branch on the body's status
 * field. Unlike that flow, the request is fixed at construction, so each instance always sends the
 * same update.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UpdateCategoryReq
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
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * The API service is taken from apiRepository, while loading and error states go through
 * repository.
 */
class UpdateCategoryApiFlow(
    val repository: CategoryRepositoryImpl,
    val apiRepository: CategoryRepositoryImpl,
    val request: UpdateCategoryReq
) {

    /**
     * At most one state is emitted per call, and none for codes 402, 403, 409 or 410.
     */
    suspend fun invoke(emit: FlowCollector<ApiState<Any>>) {
        repository.loadingFlow.setLoading(false)
        delay(400)

        val response = apiRepository.apiService.updateCategory(
            updateCategoryReq = request
        )

        // Each code branch ends by throwing or returning, so only successful responses reach the
        // body handling.
        if (!response.isSuccessful) {
            when (response.code()) {
                404 -> {
                    throw Error("Error 404! not found!")
                }

                401 -> {
                    // A missing error body becomes an empty string before the message lookup.
                    val errorBody = response.errorBody()?.string() ?: ""

                    throw TokenExpiredException(
                        errorBody.optJsonString(key1 = "message", base = "Unknown Error")
                    )
                }

                // Subscription problems go to SubscriptionExceptionFlow and budget problems go to
                // BudgetExceptionObserver, bypassing the collector.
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
                    val errorBody = response.readErrorBody()
                    // Throws JSONException when the error body is not JSON or lacks "message".
                    val message = JSONObject(errorBody).getString("message")
                    repository.loadingFlow.setLoading(false)
                    emit.emit(ApiState.Error(message.toString()))
                    return
                }
            }
        }

        val responseBody = response.body()

        if (responseBody == null) {
            emit.emit(repository.categoryErrorState(false, "No data available"))
            return
        }

        // Serialised again so that getJsonString can read "message" from it.
        val result = Gson().toJson(response.body())

        // Body status 200 gives Success with the message twice. Status 403 reports the full JSON
        // text, and any other status uses the body's message.
        if (result.isNotEmpty() && responseBody.status == 200) {
            val msg = result.getJsonString("message")
            repository.loadingFlow.setLoading(false)
            emit.emit(ApiState.Success(msg, msg))
            return
        }

        if (result.isNotEmpty() && responseBody.status == 403) {
            emit.emit(repository.categoryErrorState(false, result))
            return
        }

        val message = responseBody.message
        // Falls back to "No data available" when the body has no message.
        if (message == null) {
            emit.emit(repository.categoryErrorState(false, "No data available"))
        } else {
            emit.emit(repository.categoryErrorState(false, message))
        }
    }
}
