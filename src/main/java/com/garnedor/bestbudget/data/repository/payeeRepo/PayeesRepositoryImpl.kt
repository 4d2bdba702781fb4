/*
 * Wraps four payee endpoints of UserApi in cold flows: options for a transaction, an update, a
 * create and the full payee list. Each flow stamps the default budget id from BudgetRepository
 * (through the budgetId property) onto its request or query, waits 400 ms, calls the API, and maps
 * the outcome to at most one ApiState. On a successful response, the status field inside the body
 * picks the branch. HTTP error codes either throw, notify a shared observer, or emit an Error.
 * Anything thrown inside a flow block, including the deliberate throws, reaches makeApiCallCatch
 * from BaseRepository through the catch operator. Nothing runs until the returned flow is
 * collected.
 */
package com.garnedor.bestbudget.data.repository.payeeRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.request.AddPayeeReq
import com.garnedor.bestbudget.data.model.request.EditPayeeReq
import com.garnedor.bestbudget.data.model.request.TransactionPayeeReq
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

/**
 * Keeps no state besides the two injected dependencies, and budgetId is looked up again on every
 * read, so each collection uses whichever default budget is current at that moment rather than one
 * fixed at construction.
 */
@Singleton
class PayeesRepositoryImpl(
    private val apiService: UserApi,
    private val budgetRepository: BudgetRepository,
) : BaseRepository(), PayeesRepository {

    /**
     * Emits a Success built by CommonHelpers.successState from apiData and the body message, or an
     * Error. The caller's req object is mutated: any budgetId already in it is overwritten before
     * the call.
     */
    override fun getTransactionPayees(req: TransactionPayeeReq) = flow {
        getLoadingFlow().setLoading(false)
        // Every collection waits 400 ms before sending, so the earliest possible result arrives
        // after that delay plus the network round trip.
        delay(400)

        // Ensure budgetId is always set
        req.budgetId = budgetId
        // budgetId is assigned before this call, so the request always carries the default budget;
        // when there is no default budget it carries an empty string.
        val response = apiService.getPayeeOptionList(req)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val json = Gson().toJson(response.body())
                // The branch is chosen by the status field in the body, not by the HTTP code. For
                // example, HTTP 200 with body status 200 leads to success. Body status 403 emits
                // the whole serialized body JSON as the Error text. Any other value, such as 400,
                // falls through to the body message.
                if (!json.isNullOrEmpty() && body.status == 200) {
                    val comment = body.message ?: ""
                    val data = body.apiData
                    // Even when the body status is 200, a missing apiData is reported as an Error,
                    // so a Success from this flow always carries non-null data.
                    if (data != null) {
                        getLoadingFlow().setLoading(false)
                        emit(CommonHelpers.successState(data, data, comment))
                    } else {
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error("Requested Data not found"))
                    }
                } else if (!json.isNullOrEmpty() && body.status == 403) {
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Error(json))
                } else {
                    // A body with a non-success status and no message still produces an Error,
                    // using the fixed fallback text.
                    val message = body.message
                    getLoadingFlow().setLoading(false)
                    if (message == null){
                        emit(ApiState.Error("No data available"))
                    }else{
                        emit(ApiState.Error(message))
                    }
                }
            }
            else{
                // Reached when the HTTP call succeeded but Retrofit produced no body, for example
                // an empty 200 response.
                getLoadingFlow().setLoading(false)
                emit(ApiState.Error("No data available"))
            }

        } else {
            // HTTP error
            when (response.code()) {
                // 404, 401 and 5xx throw, so the catch operator below hands them to
                // makeApiCallCatch. 402, 403, 409 and 410 only signal a shared observer, and the
                // flow then completes with nothing emitted. Every other code emits an Error read
                // from the error body.
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val errorJson = response.errorBody()?.string() ?: ""
                    // The message field of the error body becomes the exception text. A missing
                    // body is read as an empty string, and Unknown Error is passed as the
                    // fallback.
                    throw TokenExpiredException(CommonHelpers.optJsonString(errorJson, "message", "Unknown Error")!!)
                }

                // An HTTP 403 is handled differently from a body status of 403 above: this path
                // emits nothing to the collector and signals the subscription flow instead.
                403 -> SubscriptionExceptionFlow.triggerException()
                402 -> SubscriptionExceptionFlow.triggerResume()
                410 -> {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                }

                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                }

                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    // Covers codes not listed above, such as 400 or 422. The error body must be a
                    // JSON object with a message key; otherwise JSONObject or getString throws
                    // JSONException, which the catch operator then receives.
                    val errorMessage = JSONObject(CommonHelpers.readErrorBody(response)).run {
                        getString("message")
                    }
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Error(errorMessage))
                }
            }

        }
    }.catch { exception ->
        makeApiCallCatch(this@PayeesRepositoryImpl, exception)
    }

    /**
     * Unlike the other three flows, success ignores apiData and carries the message string as both
     * Success values, so collectors get only the server's message text after an update.
     */
    override fun updatePayee(req: EditPayeeReq) = flow {
        getLoadingFlow().setLoading(false)
        delay(400)

        // Ensure budgetId is always set
        req.budgetId = budgetId

        // Sent only after budgetId has been written into req, the same as for the other
        // request-object flows.
        val response = apiService.updatePayee(req)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val json = Gson().toJson(response.body())
                if (!json.isNullOrEmpty() && body.status == 200) {
                    // The message is read back from the serialized body. If it is absent, an
                    // empty string is used and the collector still gets Success.
                    val comment = CommonHelpers.optJsonString(json, "message", "")
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Success(comment, comment))
                } else if (!json.isNullOrEmpty() && body.status == 403) {
                    getLoadingFlow().setLoading(false)
                    // A body status of 403 sends the full serialized body as the Error text, as in
                    // the other flows.
                    emit(ApiState.Error(json))
                } else {
                    val message = body.message
                    getLoadingFlow().setLoading(false)
                    if (message == null){
                        emit(ApiState.Error("No data available"))
                    }else{
                        emit(ApiState.Error(message))
                    }
                }
            }
            else{
                getLoadingFlow().setLoading(false)
                emit(ApiState.Error("No data available"))
            }

        } else {
            // HTTP error
            when (response.code()) {
                // The HTTP error mapping is identical to the other three flows, so changes to one
                // branch need to be repeated in all four.
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val errorJson = response.errorBody()?.string() ?: ""
                    throw TokenExpiredException(CommonHelpers.optJsonString(errorJson, "message", "Unknown Error")!!)
                }

                403 -> SubscriptionExceptionFlow.triggerException()
                402 -> SubscriptionExceptionFlow.triggerResume()
                410 -> {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                }

                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                }

                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    val errorMessage = JSONObject(CommonHelpers.readErrorBody(response)).run {
                        getString("message")
                    }
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Error(errorMessage))
                }
            }
        }
    }.catch { exception ->
        makeApiCallCatch(this@PayeesRepositoryImpl, exception)
    }

    /**
     * Follows the same steps as getTransactionPayees, using addPayee. On success, the apiData
     * returned by the server is what collectors receive, and a body status of 200 without apiData
     * becomes an Error.
     */
    override fun createPayee(req: AddPayeeReq) = flow {
        getLoadingFlow().setLoading(false)
        delay(400)

        // Ensure budgetId is always set
        req.budgetId = budgetId

        // req.budgetId has already been replaced with the default budget id, so creating a payee
        // for any other budget through this method is not possible.
        val response = apiService.addPayee(req)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val json = Gson().toJson(response.body())
                if (!json.isNullOrEmpty() && body.status == 200) {
                    val comment = body.message ?: ""
                    val data = body.apiData
                    if (data != null) {
                        getLoadingFlow().setLoading(false)
                        // Both data arguments receive the same apiData, with the body message as
                        // the comment, which matches the list flows.
                        emit(CommonHelpers.successState(data, data, comment))
                    } else {
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error("Requested Data not found"))
                    }
                } else if (!json.isNullOrEmpty() && body.status == 403) {
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Error(json))
                } else {
                    val message = body.message
                    getLoadingFlow().setLoading(false)
                    if (message == null){
                        emit(ApiState.Error("No data available"))
                    }else{
                        emit(ApiState.Error(message))
                    }
                }
            }
            else{
                getLoadingFlow().setLoading(false)
                emit(ApiState.Error("No data available"))
            }

        } else {
            // HTTP error
            when (response.code()) {
                // 404, 401 and 5xx leave the flow by throwing; the remaining listed codes complete
                // it silently after notifying observers.
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val errorJson = response.errorBody()?.string() ?: ""
                    throw TokenExpiredException(CommonHelpers.optJsonString(errorJson, "message", "Unknown Error")!!)
                }

                403 -> SubscriptionExceptionFlow.triggerException()
                402 -> SubscriptionExceptionFlow.triggerResume()
                410 -> {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                }

                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                }

                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    val errorMessage = JSONObject(CommonHelpers.readErrorBody(response)).run {
                        getString("message")
                    }
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Error(errorMessage))
                }
            }
        }
    }.catch { exception ->
        makeApiCallCatch(this@PayeesRepositoryImpl, exception)
    }

    /**
     * The only flow without a request object: the budget id and refreshApi are passed straight to
     * getPayees as arguments, so nothing owned by the caller is mutated.
     */
    override fun getPayees(refreshApi: Boolean) = flow {
        getLoadingFlow().setLoading(false)
        delay(400)

        // refreshApi is forwarded unchanged; this method does not interpret it.
        val response = apiService.getPayees(budgetId, refreshApi)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val json = Gson().toJson(response.body())
                if (!json.isNullOrEmpty() && body.status == 200) {
                    val comment = body.message ?: ""
                    val data = body.apiData
                    if (data != null) {
                        getLoadingFlow().setLoading(false)
                        // Success carries apiData from the list response, with the body message or
                        // an empty string as the comment.
                        emit(CommonHelpers.successState(data, data, comment))
                    } else {
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error("Requested Data not found"))
                    }
                } else if (!json.isNullOrEmpty() && body.status == 403) {
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Error(json))
                } else {
                    val message = body.message
                    getLoadingFlow().setLoading(false)
                    if (message == null){
                        emit(ApiState.Error("No data available"))
                    }else{
                        emit(ApiState.Error(message))
                    }
                }
            }
            else{
                getLoadingFlow().setLoading(false)
                emit(ApiState.Error("No data available"))
            }

        } else {
            // HTTP error
            when (response.code()) {
                // Same HTTP error mapping as the other flows; thrown errors end up in
                // makeApiCallCatch, and observer-only codes emit nothing.
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val errorJson = response.errorBody()?.string() ?: ""
                    throw TokenExpiredException(CommonHelpers.optJsonString(errorJson, "message", "Unknown Error")!!)
                }

                403 -> SubscriptionExceptionFlow.triggerException()
                402 -> SubscriptionExceptionFlow.triggerResume()
                410 -> {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                }

                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                }

                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    // Parsing the error body can throw; that exception is caught by the catch
                    // operator rather than emitted as an Error.
                    val errorMessage = JSONObject(CommonHelpers.readErrorBody(response)).run {
                        getString("message")
                    }
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Error(errorMessage))
                }
            }
        }
    }.catch { exception ->
        makeApiCallCatch(this@PayeesRepositoryImpl, exception)
    }


    /**
     * Every read blocks the calling thread until getDefaultBudgetFlow yields its first value. If
     * that flow completes without a value, or the budget has no budgetId, the result is an empty
     * string. Inside the flows above, this blocking read runs on the collecting coroutine's
     * thread.
     */
    val budgetId: String
        get() = runBlocking {
            budgetRepository.getDefaultBudgetFlow()
                .firstOrNull()?.budgetId ?: ""
        }
}
