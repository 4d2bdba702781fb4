package com.garnedor.bestbudget.data.repository.transactionsRepo

import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest
import com.garnedor.bestbudget.data.model.request.RecentTransactionReq
import com.garnedor.bestbudget.data.model.request.ReconcileAccountReq
import com.garnedor.bestbudget.data.model.response.Transactions
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns Flow<*>, so callers must cast what is emitted. Create and update take both
 * the Transactions model and its AddTransactionReq.
 */
interface TransactionsRepository {

    fun getTransactionList(request: GetTransactionListRequest): Flow<*>

    fun getTransactionsByPair(startDate: String,endDate: String): Flow<*>

    fun updateTransaction(request: Transactions, receiver: AddTransactionReq): Flow<*>

    fun getRecentTransactions(request: RecentTransactionReq): Flow<*>

    fun reconcileAccount(request: ReconcileAccountReq): Flow<*>

    fun createTransaction(request: Transactions, receiver: AddTransactionReq): Flow<*>

    fun addTransaction(request: AddTransactionReq): Flow<*>

    fun getTransactionById(request: String): Flow<*>

    fun filterTransactions(request: FilterTransactionReq): Flow<*>

    fun deleteTransactionById(request: String): Flow<*>

}
