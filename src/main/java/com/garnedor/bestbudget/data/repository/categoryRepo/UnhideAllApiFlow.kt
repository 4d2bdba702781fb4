/*
 * Sends an unhide-all request for the current budget's category groups and turns the outcome into
 * a state emitted on the caller's collector, an event on a shared observer, or a thrown error. The
 * loading flag is set first, then a 400 ms pause, then a request built from apiRepository's budget
 * id with status "Open". Non-success HTTP codes are resolved first. Only a successful response
 * reaches the body checks, where the body's own status field decides between Success and Error.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UnhideAllReq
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
 * The budget id and API service come from apiRepository, while the loading flag and error states
 * come from repository, so passing two different instances splits those roles.
 */
class UnhideAllApiFlow(
    val repository: CategoryRepositoryImpl,
    val apiRepository: CategoryRepositoryImpl
) {

    /**
     * Suspends on the delay and the network call. Each call emits at most one state, and it emits
     * none for codes 402, 403, 409 and 410.
     */
    suspend fun invoke(emit: FlowCollector<ApiState<Any>>) {
        repository.loadingFlow.setLoading(false)
        delay(400)

        val request = UnhideAllReq(
            budgetId = apiRepository.getBudgetId(),
            status = "Open"
        )

        val response = apiRepository.apiService.unhideAllCategoryGroups(
            unhideAllReq = request
        )

        // Every branch below throws or returns, so body parsing runs only for a successful
        // response.
        if (!response.isSuccessful) {
            when (response.code()) {
                404 -> {
                    throw Error("Error 404! not found!")
                }

                401 -> {
                    // An absent error body is replaced by an empty string, so the message lookup
                    // always gets a string.
                    val errorBody = response.errorBody()?.string() ?: ""

                    throw TokenExpiredException(
                        errorBody.optJsonString(key1 = "message", base = "Unknown Error")
                    )
                }

                // Subscription codes 403 and 402 are reported through SubscriptionExceptionFlow
                // instead of the collector.
                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return
                }

                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return
                }

                // Codes 410 and 409 are reported as budget exceptions through
                // BudgetExceptionObserver and likewise emit nothing.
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
                    // getString throws JSONException if the body is not JSON or has no "message"
                    // key, so this branch can throw instead of emitting.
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

        // The body is serialised back to JSON so its message can be read by key.
        val result = Gson().toJson(response.body())

        // A successful HTTP response can still carry another status in its body. Only 200 yields
        // Success, with the message as both arguments. 403 puts the whole JSON text into the
        // error, and any other status falls through to the body's message.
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

        // A null message gets the same "No data available" text as a null body.
        val message = responseBody.message
        if (message == null) {
            emit.emit(repository.categoryErrorState(false, "No data available"))
        } else {
            emit.emit(repository.categoryErrorState(false, message))
        }
    }
}
