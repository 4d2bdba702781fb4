/*
 * Exposes the account operations of the current default budget as flows of ApiState. Every
 * operation except addAccounts hands its UserApi call to makeApiCall from BaseRepository.
 * addAccounts builds its own flow and turns each HTTP status and response body into an emitted
 * state, a global signal or a thrown error. Queries keyed by budget, account creation and edits
 * and payee requests all read budgetId, which blocks while the default budget is loaded.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.CloseAccountReq
import com.garnedor.bestbudget.data.model.request.EditAccountReq
import com.garnedor.bestbudget.data.model.request.ReopenAccountReq
import com.garnedor.bestbudget.data.model.request.ReorderAccountReq
import com.garnedor.bestbudget.data.model.request.TransactionPayeeReq
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import org.json.JSONObject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

@Singleton
class AccountsRepositoryImpl(
    val api: UserApi,
    private val budgetRepository: BudgetRepository
) :
    AccountsRepository, BaseRepository() {

    /**
     * budgetId is read again each time this line runs, so every call blocks briefly. With no
     * default budget the query is sent with an empty budgetId.
     */
    override fun getOrderedAccounts(status: String) = makeApiCall { api.getAccountsForMobile(mapOf("budgetId" to budgetId, "status" to status)) }

    override fun reopenAccount(accountId: String) = makeApiCall { api.reopenAccount(ReopenAccountReq(accountId)) }

    override fun getMortgageReports(accountId: String) = makeApiCall { api.getMortgageSummary(mapOf("accountId" to accountId)) }

    override fun reorderAccounts(req:  ReorderAccountReq) = makeApiCall { api.reorderAccounts(req) }

    override fun closeAccount(req: CloseAccountReq) = makeApiCall { api.closeAccount(req) }

    override fun getAccountById(accountId: String) = makeApiCall { api.getAccountDetails(mapOf("accountId" to accountId)) }

    override fun getTransactionAccounts(directionType: String) = makeApiCall { api.getAccountsForTransactions(mapOf("budgetId" to budgetId, "directionType" to directionType)) }

    /**
     * Each collection of the returned flow sends one request. Callers get at most one ApiState,
     * and none when a subscription or budget signal ends the flow early.
     */
    override fun addAccounts(req: AddAccountReq): Flow<ApiState<Unit>> = flow {
        loadingFlow.setLoading(false)
        // Waits 400 ms before the request goes out, and cancelling the collector during this pause
        // stops the call from being sent.
        delay(400)
        // Reads the blocking getter once, so the request and any later use share the same id.
        val budgetId = this@AccountsRepositoryImpl.budgetId
        req.budgetId = budgetId
        val data = api.addAccount(req)
        var errorResponse = ""
        // Status codes are checked in a fixed order. For 404, 401 and 5xx the code throws, and the
        // catch below turns that into ApiState.Error. For example, a 500 gives Error("Internal
        // Server Error!"). For 403, 402, 410 and 409 the code signals the app-wide observers and
        // ends without emitting.
        if (!data.isSuccessful) {
            if (data.code() == 404) {
                throw kotlin.Error("Error 404! not found!")
            }
            if (data.code() == 401) {
                val message =
                    CommonHelpers.optJsonString(data.errorBody()?.string() ?: "", "message", "Unknown Error")
                throw TokenExpiredException(message)
            }
            if (data.code() == 403) {
                SubscriptionExceptionFlow.triggerException()
                return@flow
            }
            if (data.code() == 402) {
                SubscriptionExceptionFlow.triggerResume()
                return@flow
            }
            if (data.code() == 410) {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return@flow
            }
            if (data.code() == 409) {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return@flow
            }
            if (data.code() in 500..599) throw kotlin.Error("Internal Server Error!")
            // Any other failing code must carry a JSON body with a "message" field. If it does
            // not, JSONObject throws, and the catch emits that exception's message instead.
            errorResponse = CommonHelpers.readErrorBody(data)
            errorResponse = JSONObject(errorResponse).getString("message")
            loadingFlow.setLoading(false)
            emit(ApiState.Error(errorResponse.toString()))
            return@flow
        }
        // After an HTTP success, the status field inside the body decides the outcome, not the
        // HTTP code.
        val response = data.body()
        if (response != null) {
            val res = Gson().toJson(data.body())
            val status = response?.status
            // The body is serialized only to check that it is non-empty. Status 200 with apiData
            // emits success, while 200 without apiData emits "Requested Data not found".
            if (res.isNotEmpty() && status == 200) {
                if (response?.apiData != null) {
                    loadingFlow.setLoading(false)

                    emit(
                        CommonHelpers.successState(
                            response?.apiData,
                            response?.apiData ?: Unit,
                            response?.message ?: errorResponse
                        )
                    )
                } else
                    emit(
                        CommonHelpers.accountsErrorState(
                            this@AccountsRepositoryImpl,
                            isLoading = false,
                            message = "Requested Data not found"
                        )
                    )
            } else if (res.isNotEmpty() && status == 403) {
                // When the body reports 403, the whole serialized body becomes the error message.
                emit(
                    CommonHelpers.accountsErrorState(
                        this@AccountsRepositoryImpl,
                        isLoading = false,
                        message = res
                    )
                )
            } else if (response?.message != null) {
                // For any other body status, the body's own message is used when present.
                emit(
                    CommonHelpers.accountsErrorState(
                        this@AccountsRepositoryImpl,
                        isLoading = false,
                        message = response?.message!!
                    )
                )
            } else {
                // The body has neither a 200 or 403 status nor a message.
                emit(
                    CommonHelpers.accountsErrorState(
                        this@AccountsRepositoryImpl,
                        isLoading = false,
                        message = "No data available"
                    )
                )
            }
        } else {
            // The call succeeded at the HTTP level but the body was null.
            emit(
                CommonHelpers.accountsErrorState(
                    this@AccountsRepositoryImpl,
                    isLoading = false,
                    message = "No data available"
                )
            )
        }
    }.catch { e ->
        loadingFlow.setLoading(false)
        // A throwable with no message yields Error with an empty string.
        emit(ApiState.Error(e.message ?: ""))
    }

    /**
     * apply writes budgetId into the caller's own request object before sending, so the caller
     * sees the change.
     */
    override fun editAccount(req: EditAccountReq) = makeApiCall { api.updateAccount(req.apply { budgetId = this@AccountsRepositoryImpl.budgetId }) }

    override fun getTransferOptions(transferType: String) = makeApiCall { api.getTransferOptions(transferType) }

    override fun getAccountsAsPayees(req: TransactionPayeeReq) =
        makeApiCall { api.getPayeeOptions(req.apply { budgetId = this@AccountsRepositoryImpl.budgetId }) }

    // Blocks until the default budget is read; empty when there is none.
    val budgetId: String
        get() {
            // runBlocking holds the calling thread until the default-budget flow emits its first
            // value or completes. firstOrNull gives null for a flow that completes empty, which
            // maps to "".
            return runBlocking {
                val defaultBudgetId = budgetRepository.getDefaultBudgetFlow().firstOrNull()?.budgetId ?: ""
                defaultBudgetId
            }
        }
}
