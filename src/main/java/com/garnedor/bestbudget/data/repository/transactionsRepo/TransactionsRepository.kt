/*
 * Declares the transaction operations the data layer offers: listing and filtering, fetching one
 * or recent items, creating, updating, deleting, reconciling an account and changing a status.
 * Each call hands back a Flow, so results and failures arrive as ApiState items when the caller
 * collects it, not as a return value.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest
import com.garnedor.bestbudget.data.model.request.RecentTransactionReq
import com.garnedor.bestbudget.data.model.request.ReconcileAccountReq
import com.garnedor.bestbudget.data.model.response.Transactions
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a flow of ApiState; the two updates take the transaction being edited and
 * its AddTransactionReq.
 */
interface TransactionsRepository {

    fun updateTransactions(request: GetTransactionListRequest): Flow<ApiState<*>>

    /**
     * Takes an account id, not a transaction id, together with the new status string.
     */
    fun changeTransactionStatus(accountId: String, status: String): Flow<ApiState<*>>

    fun updateSingleTransaction(transactionId: Transactions?, request: AddTransactionReq): Flow<ApiState<*>>

    fun getRecentTransaction(request: RecentTransactionReq): Flow<ApiState<*>>

    fun reconcileAccount(request: ReconcileAccountReq): Flow<ApiState<*>>

    fun updateScheduledTransaction(transactionId: Transactions?, transaction: AddTransactionReq): Flow<ApiState<*>>

    fun createTransaction(transaction: AddTransactionReq): Flow<ApiState<*>>

    fun getTransactionById(transactionId: String): Flow<ApiState<*>>

    fun getTransactions(dataReq: FilterTransactionReq): Flow<ApiState<*>>

    /**
     * Deletion is keyed by a plain id string, while the updates above take a nullable Transactions
     * object.
     */
    fun deleteSingleTransaction(transactionId: String): Flow<ApiState<*>>

}
