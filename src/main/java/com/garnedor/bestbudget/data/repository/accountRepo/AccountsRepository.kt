/*
 * Declares the account data operations: each method takes either a plain string or a request model
 * and returns a Flow of ApiState, so callers collect results rather than receive them directly.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.CloseAccountReq
import com.garnedor.bestbudget.data.model.request.EditAccountReq
import com.garnedor.bestbudget.data.model.request.ReorderAccountReq
import com.garnedor.bestbudget.data.model.request.TransactionPayeeReq
import com.garnedor.bestbudget.data.model.response.AccountTransferOption
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.data.model.response.MortgageSummaryRes
import com.garnedor.bestbudget.data.model.response.TransactionAccountType
import com.garnedor.bestbudget.data.model.response.UserAccounts
import kotlinx.coroutines.flow.Flow

/**
 * Every operation returns a flow of ApiState with the payload its endpoint answers.
 */
interface AccountsRepository {

    /**
     * The status filter is passed as a raw string, and the contract itself fixes no allowed
     * values.
     */
    fun getOrderedAccounts(status: String): Flow<ApiState<AccountsByOrder>>
    /**
     * Reopening answers with the account as UserAccounts, the same type getAccountById yields.
     */
    fun reopenAccount(accountId: String): Flow<ApiState<UserAccounts>>
    fun getMortgageReports(accountId: String): Flow<ApiState<MortgageSummaryRes>>
    /**
     * Since the payload type is Any, a collector can rely only on the state, not on a typed
     * result.
     */
    fun reorderAccounts(req: ReorderAccountReq): Flow<ApiState<Any>>
    fun closeAccount(req: CloseAccountReq): Flow<ApiState<String>>
    fun getAccountById(accountId: String): Flow<ApiState<UserAccounts>>
    fun getTransactionAccounts(directionType: String): Flow<ApiState<TransactionAccountType>>
    /**
     * With a Unit payload, success or failure travels in the ApiState alone; editAccount below
     * works the same way.
     */
    fun addAccounts(req: AddAccountReq): Flow<ApiState<Unit>>
    fun editAccount(req: EditAccountReq): Flow<ApiState<Unit>>
    fun getTransferOptions(transferType: String): Flow<ApiState<AccountTransferOption>>
    /**
     * Yields the same TransactionAccountType as getTransactionAccounts, so both results fit one
     * consumer.
     */
    fun getAccountsAsPayees(req: TransactionPayeeReq): Flow<ApiState<TransactionAccountType>>
}
