/*
 * Fetches three budget reports from the remote API, each as a cold flow that emits at most one
 * ApiState. Two methods first clean up the request filters; then, on each collection, every method
 * turns on the shared loading indicator from BaseRepository, waits 400 ms, stamps the request with
 * the default budget id from BudgetRepository, calls UserApi and maps the reply to a success or
 * error state. A failed HTTP reply goes one of three ways: it is thrown to the
 * BaseRepositoryMakeApiCall2 handler attached to each flow, announced on an app-wide observer with
 * the flow ending silently, or emitted as an error message.
 */
package com.garnedor.bestbudget.data.repository.reportsRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.base.BaseRepositoryMakeApiCall2
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.ReportsReq
import com.garnedor.bestbudget.data.model.response.FinancialRecord
import com.garnedor.bestbudget.data.model.response.ReportStats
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
import org.json.JSONObject

/**
 * Keeps no state of its own beyond the two injected dependencies; the loading state it toggles is
 * reached through getLoadingFlow from BaseRepository.
 */
@Singleton
class ReportsRepositoryImpl(
    private val apiService: UserApi,
    val budgetRepository: BudgetRepository
) : BaseRepository(), ReportsRepository {

    /**
     * Changes the caller's req in place: empty filters become null at call time, and budgetId is
     * overwritten on every collection, so a reused req object carries those values afterwards.
     */
    override fun getSpendingAnalysis(req: ReportsReq): Flow<ApiState<ReportStats?>> {
        // Sends an empty account list as null rather than as an empty list; for example accountIds
        // = [] becomes null, while [3] is left unchanged.
        if(req.accountIds.isNullOrEmpty()) {
            req.accountIds = null
        }

        // getCategoryIds and getGroupIds read a null set as empty.
        if(req.getCategoryIds().isEmpty()) {
            // Runs only when no category ids are set and passes null instead of an empty
            // collection; the group ids below follow the same rule.
            req.addAllCategoryIds(null)
        }

        if(req.getGroupIds().isEmpty()) {
            req.addAllGroupsIds(null)
        }

        // Nothing inside this builder runs until a collector subscribes, and each new collection
        // repeats the budget lookup and the network call.
        return flow {
            try {
                // Each branch that emits turns loading off just before it emits. A failed HTTP
                // response turns loading off before its status code is handled.
                getLoadingFlow().setLoading(true)
                // Pauses 400 ms after loading is switched on and before the budget lookup, so
                // every report request takes at least that long.
                delay(400)
                // firstOrNull reads one value and stops collecting; an empty flow or a null budget
                // falls back to an empty string, and the request is still sent.
                val budgetId = budgetRepository.getDefaultBudgetFlow().firstOrNull()?.budgetId ?: ""
                req.budgetId = budgetId
                val response = apiService.getSpendAnalysisReport(req)
                // isSuccessful covers HTTP 2xx only; the body's own status field is then checked
                // separately.
                if (response.isSuccessful) {
                    response.body()?.let { it ->
                        val serializable = Gson().toJson(response.body())
                        // This status comes from the response body, not the HTTP code; for example
                        // HTTP 200 with body status 403 takes the branch below that emits an error
                        // and does not reach the subscription observer.
                        if (serializable.isNotEmpty() && it.status == 200) {
                            // A body status of 200 with non-null apiData is the only path that
                            // emits a success state; a null message is passed as an empty string.
                            it.apiData?.let { data ->
                                getLoadingFlow().setLoading(false)
                                emit(
                                    CommonHelpers.successState(
                                        data,
                                        data,
                                        it.message ?: ""
                                    )
                                )
                            } ?: run {
                                getLoadingFlow().setLoading(false)
                                // Covers a body status of 200 whose apiData is null.
                                emit(ApiState.Error("Requested Data not found"))
                            }
                        } else if (serializable.isNotEmpty() && it.status == 403) {
                            getLoadingFlow().setLoading(false)
                            // Emits the whole Gson-serialized body as the error message, not just
                            // its message field.
                            emit(ApiState.Error(serializable))
                        } else {
                            // Any other body status emits the body's message, or the fixed
                            // fallback text when that message is null.
                            it.message?.let {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error(it))
                            } ?: run {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error("No data available"))
                            }
                        }
                    } ?: run {
                        // Reached when a 2xx reply has no body, for example a 204.
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error("No data available"))
                    }
                } else {
                    // Loading is turned off once before the status code is examined, so the
                    // branches that throw or return early leave it off too.
                    getLoadingFlow().setLoading(false)
                    if (response.code() == 404) {
                        // kotlin.Error is not an Exception, so the catch block below does not see
                        // it; the catch operator on the flow still receives it, because it handles
                        // any Throwable.
                        throw Error("Error 404! not found!")
                    } else if (response.code() == 401) {
                        // The error body can be read only once; optJsonString returns "Unknown
                        // Error" when no message field can be taken from it.
                        val errorBody = response.errorBody()?.string() ?: ""
                        val errorMessage =
                            CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")
                        throw TokenExpiredException(errorMessage)
                    }else if (response.code() == 403) {
                        // HTTP 403 emits no state: the collector just sees completion, while the
                        // subscription observer is told. This differs from a body status of 403,
                        // which emits an error.
                        SubscriptionExceptionFlow.triggerException()
                        return@flow
                    }else if (response.code() == 402) {
                        // HTTP 402 likewise ends the flow without an emission after signalling the
                        // subscription observer.
                        SubscriptionExceptionFlow.triggerResume()
                        return@flow
                    } else if (response.code() == 410) { // 410 Gone: budget deleted
                        // The collector gets no state; the deleted-budget case reaches the UI only
                        // through BudgetExceptionObserver.
                        BudgetExceptionObserver.emitException(BudgetDeletedException())
                        return@flow
                    } else if (response.code() == 409) { // 409 Conflict: access denied
                        // As with 410, the flow ends silently after the observer is notified.
                        BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                        return@flow
                    } else if (response.code() in 500..599) {
                        // All 5xx codes map to the same message, so the exact status is not passed
                        // on.
                        throw Error("Internal Server Error!")
                    } else {
                        // Any other code, such as 400 or 422, expects a JSON error body with a
                        // "message" key; getString throws JSONException when the key is missing or
                        // the body is not JSON, and that exception goes to the catch handler.
                        val parsedError = CommonHelpers.readErrorBody(response)
                        val errorMessage = JSONObject(parsedError).getString("message")
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error(errorMessage))
                    }
                }
            } catch (e: Exception) {
                // Rethrows unchanged, so every exception reaches the catch operator, which hands
                // it to a BaseRepositoryMakeApiCall2 built with this repository.
                throw e
            }
        }.catch(BaseRepositoryMakeApiCall2(this@ReportsRepositoryImpl))
    }

    /**
     * Follows the same steps as the spending analysis, but calls the income-versus-expense
     * endpoint, and its success data is a list of FinancialRecord.
     */
    override fun getIncomeVsExpense(req: ReportsReq): Flow<ApiState<ArrayList<FinancialRecord>?>> {
        // Same filter cleanup as the spending analysis: empty accounts, categories and groups are
        // sent as null.
        if(req.accountIds.isNullOrEmpty()) {
            req.accountIds = null
        }

        if(req.getCategoryIds().isEmpty()) {
            req.addAllCategoryIds(null)
        }

        if(req.getGroupIds().isEmpty()) {
            req.addAllGroupsIds(null)
        }

        return flow {
            try {
                getLoadingFlow().setLoading(true)
                delay(400)
                // Re-read on each collection, so a change to the default budget between
                // collections is picked up by the next request.
                val budgetId = budgetRepository.getDefaultBudgetFlow().firstOrNull()?.budgetId ?: ""
                req.budgetId = budgetId
                val response = apiService.getIncomeVsExpense(req)
                if (response.isSuccessful) {
                    response.body()?.let { it ->
                        val serializable = Gson().toJson(response.body())
                        // Branch order and messages match the spending analysis; only the payload
                        // type differs.
                        if (serializable.isNotEmpty() && it.status == 200) {
                            it.apiData?.let { data ->
                                getLoadingFlow().setLoading(false)
                                emit(
                                    CommonHelpers.successState(
                                        data,
                                        data,
                                        it.message ?: ""
                                    )
                                )
                            } ?: run {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error("Requested Data not found"))
                            }
                        } else if (serializable.isNotEmpty() && it.status == 403) {
                            getLoadingFlow().setLoading(false)
                            emit(ApiState.Error(serializable))
                        } else {
                            it.message?.let {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error(it))
                            } ?: run {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error("No data available"))
                            }
                        }
                    } ?: run {
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error("No data available"))
                    }
                } else {
                    getLoadingFlow().setLoading(false)
                    // Status routing is the same as in the spending analysis: 404, 401 and 5xx
                    // throw, 402, 403, 409 and 410 end silently, and other codes emit their
                    // message.
                    if (response.code() == 404) {
                        throw Error("Error 404! not found!")
                    } else if (response.code() == 401) {
                        val errorBody = response.errorBody()?.string() ?: ""
                        val errorMessage =
                            CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")
                        throw TokenExpiredException(errorMessage)
                    }else if (response.code() == 403) {
                        SubscriptionExceptionFlow.triggerException()
                        return@flow
                    }else if (response.code() == 402) {
                        SubscriptionExceptionFlow.triggerResume()
                        return@flow
                    } else if (response.code() == 410) { // 410 Gone: budget deleted
                        BudgetExceptionObserver.emitException(BudgetDeletedException())
                        return@flow
                    } else if (response.code() == 409) { // 409 Conflict: access denied
                        BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                        return@flow
                    } else if (response.code() in 500..599) {
                        throw Error("Internal Server Error!")
                    } else {
                        val parsedError = CommonHelpers.readErrorBody(response)
                        val errorMessage = JSONObject(parsedError).getString("message")
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error(errorMessage))
                    }
                }
            } catch (e: Exception) {
                throw e
            }
        }.catch(BaseRepositoryMakeApiCall2(this@ReportsRepositoryImpl))
    }

    /**
     * Unlike the other two methods, this one leaves the filters as they are, so empty account,
     * category or group lists are sent as given. It calls getSpendAnalysis, not
     * getSpendAnalysisReport.
     */
    override fun getCategorySpendingAnalysis(req: ReportsReq): Flow<ApiState<ReportStats?>> {
        return flow {
            try {
                getLoadingFlow().setLoading(true)
                // Same 400 ms wait after loading is turned on as the other reports.
                delay(400)
                val budgetId = budgetRepository.getDefaultBudgetFlow().firstOrNull()?.budgetId ?: ""
                req.budgetId = budgetId
                // Sent with whatever budgetId the default budget lookup produced, including the
                // empty fallback.
                val response = apiService.getSpendAnalysis(req)
                if (response.isSuccessful) {
                    response.body()?.let { it ->
                        val serializable = Gson().toJson(response.body())
                        // Success needs a non-null body, a body status of 200 and non-null
                        // apiData, as in the other reports.
                        if (serializable.isNotEmpty() && it.status == 200) {
                            it.apiData?.let { data ->
                                getLoadingFlow().setLoading(false)
                                emit(
                                    CommonHelpers.successState(
                                        data,
                                        data,
                                        it.message ?: ""
                                    )
                                )
                            } ?: run {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error("Requested Data not found"))
                            }
                        } else if (serializable.isNotEmpty() && it.status == 403) {
                            getLoadingFlow().setLoading(false)
                            emit(ApiState.Error(serializable))
                        } else {
                            it.message?.let {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error(it))
                            } ?: run {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error("No data available"))
                            }
                        }
                    } ?: run {
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error("No data available"))
                    }
                } else {
                    // Turned off before any status-specific handling, matching the other two
                    // methods.
                    getLoadingFlow().setLoading(false)
                    if (response.code() == 404) {
                        throw Error("Error 404! not found!")
                    } else if (response.code() == 401) {
                        val errorBody = response.errorBody()?.string() ?: ""
                        val errorMessage =
                            CommonHelpers.optJsonString(errorBody, "message", "Unknown Error")
                        throw TokenExpiredException(errorMessage)
                    }else if (response.code() == 403) {
                        SubscriptionExceptionFlow.triggerException()
                        return@flow
                    }else if (response.code() == 402) { // 402 Payment Required
                        SubscriptionExceptionFlow.triggerResume()
                        return@flow
                    } else   if (response.code() == 410) { // 410 Gone: budget deleted
                        BudgetExceptionObserver.emitException(BudgetDeletedException())
                        return@flow
                    } else if (response.code() == 409) { // 409 Conflict: access denied
                        BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                        return@flow
                    } else if (response.code() in 500..599) {
                        throw Error("Internal Server Error!")
                    } else {
                        // A non-JSON error body here throws instead of emitting, which leaves the
                        // outcome to the catch handler.
                        val parsedError = CommonHelpers.readErrorBody(response)
                        val errorMessage = JSONObject(parsedError).getString("message")
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error(errorMessage))
                    }
                }
            } catch (e: Exception) {
                // Every exception thrown above, including JSON parsing failures, leaves the flow
                // through the catch operator.
                throw e
            }
        }.catch(BaseRepositoryMakeApiCall2(this@ReportsRepositoryImpl))
    }
}
