/*
 * Sends an edit-account request and turns the response into ApiState values emitted on this
 * collector, or into app-wide signals. The budget id is written into the request first. A failed
 * HTTP response is sorted by status code. 404, 401 and 5xx codes throw. Codes 402, 403, 409 and
 * 410 notify SubscriptionExceptionFlow or BudgetExceptionObserver and return without emitting.
 * Other codes emit ApiState.Error. A successful body needs body status 200 and non-null apiData to
 * produce a success; every other case emits an accounts error state.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.EditAccountReq
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<ApiState<out Unit?>>.editAccountFlow(
    repository: AccountsRepositoryImpl,
    apiRepository: AccountsRepositoryImpl,
    request: EditAccountReq
) {
    repository.loadingFlow.setLoading(false)
    delay(400L)
    // The request is changed in place, so the budget id sent is always apiRepository's, replacing
    // whatever the caller had set.
    request.apply { budgetId = apiRepository.budgetId }
    val result = apiRepository.api.updateAccount(request)
    val responseBody = if (result.isSuccessful) {
        result.body()
    } else {
        // 404, 401 and 5xx throw out of the flow, while the signal-only codes return without
        // emitting anything.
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
        // Any other code is read as a JSON error body whose message key must exist, because
        // getString throws when it is missing.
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

    val myjson = Gson().toJson(result.body())
    val code = baseData.status

    // The body's status field is checked, not the HTTP code, so an HTTP 200 response whose body
    // carries status 403 falls through to the next branch.
    if (myjson.isNullOrEmpty().not() && code != null && code == 200) {
        // When the status is 200 but apiData is null, the result is reported as an error rather
        // than a success.
        baseData.apiData?.let { body ->
            repository.loadingFlow.setLoading(false)

            // A missing message becomes an empty string, so a success always carries text.
            val message = baseData.message.orEmpty()
            emit(CommonHelpers.successState(body, body, message))
            return
        } ?: run {
            emit(CommonHelpers.accountsErrorState(repository, false, "Requested Data not found"))
            return
        }
    }

    if (myjson.isNullOrEmpty().not() && code != null && code == 403) {
        emit(CommonHelpers.accountsErrorState(repository, false, myjson.orEmpty()))
        return
    }

    // For other statuses, the body's message is the error text, with a fixed text used when it is
    // null.
    val responseMessage = baseData.message
    if (responseMessage == null) {
        emit(CommonHelpers.accountsErrorState(repository, false, "No data available"))
        return
    }

    emit(CommonHelpers.accountsErrorState(repository, false, responseMessage));
    return
}
