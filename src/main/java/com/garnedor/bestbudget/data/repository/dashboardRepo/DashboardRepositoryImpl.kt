/*
 * Fetches dashboard statistics for the default budget and turns the HTTP response into a flow of
 * ApiState values. The budget id is resolved as soon as getDashboardStats is called, by blocking
 * on the budget repository, so a missing default budget throws at once rather than inside the
 * flow. The returned cold flow waits briefly, calls the user API, and judges a successful body by
 * its own status field. HTTP error codes either throw, notify SubscriptionExceptionFlow or
 * BudgetExceptionObserver, or emit an error state. The final catch turns anything thrown inside
 * the flow into an ApiState.Error carrying the throwable's message.
 */
package com.garnedor.bestbudget.data.repository.dashboardRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.DashboardStats
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

@Singleton
class DashboardRepositoryImpl(
    private val apiService: UserApi,
    private val budgetRepository: BudgetRepository
) : BaseRepository(), DashboardRepository {

    // Id of the default budget, or an empty string when there is none.
    private fun getBudgetId(): String {
        // runBlocking holds the calling thread until the first item arrives or the flow ends
        // without one.
        return runBlocking {
            budgetRepository.getDefaultBudgetFlow().firstOrNull()?.budgetId ?: ""
        }
    }

    @Throws(InterruptedException::class)
    override fun getDashboardStats(): Flow<*> {
        val budgetId = getBudgetId()
        // This check runs before the flow exists, so the IllegalArgumentException goes straight to
        // the caller and is not turned into an ApiState.Error by catch.
        if (budgetId.isEmpty()) {
            throw IllegalArgumentException("Budget ID is empty")
        }

        return flow<ApiState<DashboardStats>> {
            loadingFlow.setLoading(false)
            delay(400)

            // The budget id looked up above is reused when the flow is collected.
            val response = apiService.getDashboardStats(budgetId)
            when {
                response.isSuccessful -> {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        val jsonBody = Gson().toJson(response.body())

                        val responseStatus = responseBody.status
                        val responseMessage = responseBody.message
                        val responseData = responseBody.apiData

                        // The body's own status field, not the HTTP code, decides the branch: a
                        // 2xx response whose body status is 403 emits the serialized body JSON as
                        // the error message.
                        if (jsonBody?.isNotEmpty() == true  && responseStatus == 200) {
                            loadingFlow.setLoading(false)
                            if (responseData != null) {
                                emit(CommonHelpers.successState(responseData, responseData, responseMessage ?: ""))
                            } else {
                                emit(ApiState.Error("Requested Data not found"))
                            }
                        }else if (jsonBody?.isNotEmpty() == true  && responseStatus == 403) {
                            loadingFlow.setLoading(false)
                            emit(ApiState.Error(jsonBody))
                        } else {
                            loadingFlow.setLoading(false)
                            emit(ApiState.Error(responseMessage ?: "No data available"))
                        }
                    } else {
                        loadingFlow.setLoading(false)
                        emit(ApiState.Error("No data available"))
                    }
                }

                // Errors thrown here are caught by catch below, so a 404 ends up as
                // ApiState.Error("Error 404! not found!").
                response.code() == 404 -> throw Error("Error 404! not found!")
                // For 402, 403, 410 and 409 the flow only signals the shared observers and then
                // completes without emitting a state.
                response.code() == 402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                }
                // The message comes from the error body's message field and defaults to Unknown
                // Error; catch then emits it as an error state.
                response.code() == 401 -> throw TokenExpiredException(
                    CommonHelpers.optJsonString(response.errorBody()?.string() ?: "", "message", "Unknown Error")
                )
                response.code() == 403 -> {
                    SubscriptionExceptionFlow.triggerException()
                }
                response.code() == 410 -> {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())

                }
                response.code() == 409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                }
                response.code() in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    val errorResponse = CommonHelpers.readErrorBody(response)
                    // If the error body is not JSON or has no message field, JSONObject throws,
                    // and catch emits that exception's message instead.
                    val errorObj = JSONObject(errorResponse)
                    val message = errorObj.getString("message")
                    loadingFlow.setLoading(false)

                    emit(ApiState.Error(message.toString()))
                }
            }
        }.catch { e ->
            loadingFlow.setLoading(false)
            emit(ApiState.Error(e.message ?: "Unknown Error"))
        }
    }
}
