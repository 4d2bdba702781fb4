/*
 * Exposes a transaction repository that turns each transaction operation into a Flow of ApiState
 * by calling UserApi endpoints. Most methods hand a request lambda to makeApiCall from
 * BaseRepository, while changeTransactionStatus builds its own flow and maps HTTP status codes
 * itself. Several requests are stamped with the default budget's id, which budgetId() reads from
 * BudgetRepository by blocking the calling thread. Requests that are EMI or part-pay have
 * mortgageType cleared before sending, and blank filter values are turned into null.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest
import com.garnedor.bestbudget.data.model.request.RecentTransactionReq
import com.garnedor.bestbudget.data.model.request.ReconcileAccountReq
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * A single instance is injected. Its methods return cold flows, so no request is made until a
 * caller collects the returned Flow.
 */
@Singleton
class TransactionsRepoImpl @Inject constructor(
    val apiService: UserApi,
    private val budgetRepository: BudgetRepository,
) : BaseRepository(), TransactionsRepository {

    override fun updateTransactions(request: GetTransactionListRequest): Flow<ApiState<*>> {
        return makeApiCall { apiService.updateMultipleTransactions(request) }
    }

    override fun changeTransactionStatus(
        accountId: String,
        status: String
    ): Flow<ApiState<*>> {
        // Each collection runs the whole block again: it waits 400 ms, then sends a map of
        // budgetId, accountId and status.
        return flow<ApiState<*>> {
            loadingFlow.setActive(false)
            delay(400)
            val response = apiService.updateAccountRelatedTransactionStatus(
                hashMapOf(
                    "budgetId" to budgetId(),
                    "accountId" to accountId,
                    "status" to status
                )
            )
            // The 404, 401 and 5xx cases throw, and the catch below turns them into
            // ApiState.Error. For example, a 503 throws Error("Internal Server Error!"), so that
            // message is emitted. The 403, 402, 410 and 409 cases only signal a global observer
            // and return, so the flow completes without emitting anything.
            if (!response.isSuccessful) {
                if (response.code() == 404) {
                    val errorMessage = "Error 404! not found!"
                    throw Error(errorMessage)
                } else if (response.code() == 401) {
                    val errorMessage =
                        CommonHelpers.optJsonString(response.errorBody()?.string() ?: "", "message", "Unknown Error")
                    throw TokenExpiredException(errorMessage)
                } else if (response.code() == 403) {
                    SubscriptionExceptionFlow.triggerException()
                    return@flow
                } else if (response.code() == 402) {
                    SubscriptionExceptionFlow.triggerResume()
                    return@flow
                } else if (response.code() == 410) {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                    return@flow
                }else if (response.code() == 409) {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    return@flow
                } else if (response.code() in 500..599) {
                    throw Error("Internal Server Error!")
                } else {
                    // Any other failing code is expected to carry a JSON body with a "message"
                    // key. If that parse fails, the exception reaches the catch below.
                    val responseBody =
                        CommonHelpers.readErrorBody(response)
                    val jsonObject = JSONObject(responseBody)
                    val errorMessage = jsonObject.getString("message")
                    loadingFlow.setActive(false)
                    emit(ApiState.Error(errorMessage))
                    return@flow
                }
            }
            val responseBody = response.body()
            responseBody?.let { body ->
                val jsonResponse = Gson().toJson(response.body())
                // The body is serialized back to JSON so that its "message" can be read. Success
                // needs a status field of 200 inside the body, not only a successful HTTP code.
                if (jsonResponse.isNullOrEmpty().not() && (body.status == 200)) {
                    val name = CommonHelpers.getJsonString(jsonResponse, "message")
                    loadingFlow.setActive(false)
                    emit(ApiState.Success(name, name))
                } else if (jsonResponse.isNullOrEmpty().not() && (body.status == 403)) {
                    emit(CommonHelpers.transactionsErrorState(this@TransactionsRepoImpl, false, message = jsonResponse!!))
                } else if (body.message != null) {
                    emit(CommonHelpers.transactionsErrorState(this@TransactionsRepoImpl, false, message = body.message!!))
                } else {
                    emit(CommonHelpers.transactionsErrorState(this@TransactionsRepoImpl, false, message = "No data available"))
                }
            } ?: run {
                emit(CommonHelpers.transactionsErrorState(this@TransactionsRepoImpl, false, message = "No data available"))
            }
        }.catch { e ->
            loadingFlow.setActive(false)
            emit(ApiState.Error(e.message.toString()))
        }
    }

    override fun updateSingleTransaction(
        transactionId: Transactions?,
        request: AddTransactionReq
    ): Flow<ApiState<*>> {
        // When transactionId is null the caller's request object is used and changed; otherwise
        // the changes go to request.copy().
        val transaction = if (transactionId == null) request else request.copy()
        if (transaction.isEmiOrPartPay) {
            transaction.mortgageType = null
        }
        // budgetId is set inside the lambda, so the default budget is looked up whenever the
        // lambda runs.
        return makeApiCall(true) { apiService.updateTransaction(transaction.apply { budgetId = budgetId() }) }
    }

    override fun getRecentTransaction(request: RecentTransactionReq): Flow<ApiState<*>> {
        return makeApiCall { apiService.getRecentTransactions(request.apply { budgetId = budgetId() }) }
    }

    override fun reconcileAccount(request: ReconcileAccountReq): Flow<ApiState<*>> {
        return makeApiCall { apiService.reconcileAccount(request) }
    }

    override fun updateScheduledTransaction(
        transactionId: Transactions?,
        transaction: AddTransactionReq
    ): Flow<ApiState<*>> {
        // Same preparation as updateSingleTransaction: the object chosen here gets mortgageType
        // cleared and budgetId stamped.
        val request = if (transactionId == null) transaction else transaction.copy()
        if (request.isEmiOrPartPay) {
            request.mortgageType = null
        }
        return makeApiCall(true) { apiService.updateScheduledTransaction(request.apply { budgetId = budgetId() }) }
    }

    override fun createTransaction(transaction: AddTransactionReq): Flow<ApiState<*>> {
        // Unlike the update methods, this clears mortgageType on the caller's object right away,
        // when the method is called rather than when the flow is collected.
        if (transaction.isEmiOrPartPay) {
            transaction.mortgageType = null
        }
        // Wrapping the call in flow {} delays it until the flow is collected. Each collection
        // starts a new call.
        return flow { createTransactionFlow(this@TransactionsRepoImpl, transaction) }
    }

    override fun getTransactionById(transactionId: String): Flow<ApiState<*>> {
        return makeApiCall { apiService.getTransactionById(mapOf("transactionId" to transactionId)) }
    }

    /**
     * The request is changed in place: empty accountId, categoryId and payeeId become null. For
     * example, accountId "" becomes null, while "abc" is kept.
     */
    override fun getTransactions(dataReq: FilterTransactionReq): Flow<ApiState<*>> {
        if (dataReq.accountId.isNullOrEmpty()) {
            dataReq.accountId = null
        }
        if (dataReq.categoryId.isNullOrEmpty()) {
            dataReq.categoryId = null
        }
        if (dataReq.payeeId.isNullOrEmpty()) {
            dataReq.payeeId = null
        }
        // A null status or direction is left alone; only a present but empty value is cleared
        // through the setters.
        if (dataReq.getStatus()?.isEmpty() == true) {
            dataReq.setStatusAsNull()
        }
        if (dataReq.getDirectionType()?.isEmpty() == true) {
            dataReq.setDirectionAsNull()
        }
        return makeApiCall { apiService.getFilteredTransactions(dataReq) }
    }

    override fun deleteSingleTransaction(transactionId: String): Flow<ApiState<*>> {
        return makeApiCall(true) { apiService.deleteTransaction(mapOf("transactionId" to transactionId)) }
    }

    // Blocks until the default budget is read; empty when there is none.
    fun budgetId(): String {
        // firstOrNull takes the first value the default budget flow emits. A flow that ends
        // without emitting, or a null budget, gives "".
        return runBlocking {
            budgetRepository.getDefaultBudgetFlow().firstOrNull()?.budgetId ?: ""
        }
    }
}
