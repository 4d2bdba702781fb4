/*
 * Sends a close-account request and turns the response into ApiState values emitted on this
 * collector, or into app-wide signals. A failed HTTP response is sorted by status code. 404, 401
 * and 5xx codes throw. Codes 402, 403, 409 and 410 notify SubscriptionExceptionFlow or
 * BudgetExceptionObserver and return without emitting anything. Other codes emit ApiState.Error. A
 * successful body is then judged by its own status field, and its message becomes either a Success
 * or an accounts error state.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.CloseAccountReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Helper function to close account flow.
 */
suspend fun FlowCollector<ApiState<out String?>>.closeAccountFlow(repository: AccountsRepositoryImpl, apiRepository: AccountsRepositoryImpl, request: CloseAccountReq) {
    repository.loadingFlow.setLoading(false)
    // Suspends for 400 ms before the request is sent.
    delay(400L)
    val result = apiRepository.api.closeAccount(request)
    val responseBody = if (result.isSuccessful) {
        result.body()
    } else {
        // The throws below end the flow with an exception instead of emitting a state, so the
        // collector's caller has to catch them.
        val code = result.code()
        if (code == 404) {
            throw Error("Error $code! not found!")
        }
        if (code == 401) {
            val errorBody = result.errorBody()?.string().orEmpty()
            val errorMessage = CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")
            throw TokenExpiredException(errorMessage)
        }
        if (code == 403) {
            SubscriptionExceptionFlow.triggerException()
            return
        }
        if (code == 402) {
            SubscriptionExceptionFlow.triggerResume()
            return
        }
        if (code == 410) {
            BudgetExceptionObserver.emitException(BudgetDeletedException())
            return
        }
        if (code == 409) {
            BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
            return
        }
        // Any code that no branch above handles, for example 400 or 422, falls to the else branch.
        // That branch expects a JSON error body with a message key, and JSONObject.getString
        // throws if the key is absent.
        if (code in 500..599) {
            throw Error("Internal Server Error!")
        } else {
            val errorBody = CommonHelpers.readErrorBody(result)
            val errorMessage = JSONObject(errorBody).getString("message")

            repository.loadingFlow.setLoading(false)
            emit(ApiState.Error(errorMessage))
            return
        }
    }

    val baseData = responseBody ?: run {
        emit(CommonHelpers.accountsErrorState(repository, false, "No data available"))
        return
    }

    // The body is serialized back to JSON so that its message field can be looked up by key.
    val myjson = Gson().toJson(result.body())
    val code = baseData.status

    // The status field in the body decides the outcome here, not the HTTP code. For example, an
    // HTTP 200 response whose body has status 403 skips this branch and takes the next one, which
    // reports the whole JSON text as the error.
    if (myjson.isNullOrEmpty().not() && code != null && code == 200) {
        val message = CommonHelpers.getJsonString(myjson, "message")
        repository.loadingFlow.setLoading(false)
        emit(ApiState.Success(message, message))
        return
    }

    if (myjson.isNullOrEmpty().not() && code != null && code == 403) {
        emit(CommonHelpers.accountsErrorState(repository, false, myjson.orEmpty()))
        return
    }

    // For any other body status, the body's own message is the error text, with a fixed text used
    // when it is null.
    val responseMessage = baseData.message
    if (responseMessage == null) {
        emit(CommonHelpers.accountsErrorState(repository, false, "No data available"))
        return
    }

    emit(CommonHelpers.accountsErrorState(repository, false, responseMessage));
    return
}
