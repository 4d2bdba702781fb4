/*
 * Fetches a YouTube link string from the user API as a cold flow of ApiState values. The HTTP
 * status code is checked first. Some codes throw, some are handed to app-wide observers and end
 * the flow without emitting, and any other failure emits the message from the error body. A
 * successful response is then judged by the status field inside its body, and the trailing catch
 * turns every thrown exception into ApiState.Error.
 */
package com.garnedor.bestbudget.data.repository.externalLinksRepository

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class ExternalLinksRepoImpl(
    apiService: UserApi
) : BaseRepository(), ExternalLinksRepository {

    private val userApi = apiService

    override fun getYoutubeLink(): Flow<ApiState<String>> = flow<ApiState<String>> {
        loadingFlow.value = false
        delay(400)
        val response = userApi.getYoutubeLink()
        if (!response.isSuccessful) {
            when (response.code()) {
                // Errors thrown for 404, 401 and 5xx codes reach the collector only as
                // ApiState.Error carrying their message, through the catch below.
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val errorBody = response.errorBody()?.string() ?: ""
                    val errorMessage = CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")
                    throw TokenExpiredException(errorMessage)
                }

                in 500..599 -> {
                    throw Error("Internal Server Error!")
                }

                // For 403, 402, 410 and 409 the flow completes with no emission, so a collector
                // gets no value and depends on those observers.
                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return@flow
                }

                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return@flow
                }

                410 -> {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                    return@flow
                }

                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    return@flow
                }

                else -> {
                    val errorBody = CommonHelpers.readErrorBody(response)
                    // getString throws if the body is not a JSON object with a message key, and
                    // the catch then emits that exception's message instead.
                    val errorMessage = JSONObject(errorBody).getString("message")
                    loadingFlow.value = false
                    emit(ApiState.Error(errorMessage))
                    return@flow
                }
            }
        }

        response.body()?.let {
            val rawResponse = Gson().toJson(response.body())
            // For example, a body status of 200 with non-null apiData emits success, while a body
            // status of 200 with null apiData emits "Requested Data not found".
            if (!rawResponse.isNullOrEmpty() && it.status == 200) {
                if (it.apiData != null) {
                    loadingFlow.value = false
                    emit(CommonHelpers.successState(it.apiData, it.apiData!!, it.message ?: ""))
                } else {
                    loadingFlow.value = false
                    emit(ApiState.Error("Requested Data not found"))
                }
                return@flow
            } else if (!rawResponse.isNullOrEmpty() && it.status == 403) {
                loadingFlow.value = false
                emit(ApiState.Error(rawResponse))
                return@flow
            } else {
                // Any other body status emits its message, and a null message falls through to the
                // final error below.
                it.message?.let { message ->
                    loadingFlow.value = false
                    emit(
                        ApiState.Error(
                            message
                        )
                    )
                    return@flow
                }
            }
        }
        // Reached when the body is null, or when a body with a status other than 200 or 403 has no
        // message.
        loadingFlow.value = false
        emit(ApiState.Error("No data available"))
    }
        .catch { throwable ->
            loadingFlow.value = false
            // A null exception message becomes an empty error string.
            emit(ApiState.Error(throwable.message ?: ""))
        }
}
