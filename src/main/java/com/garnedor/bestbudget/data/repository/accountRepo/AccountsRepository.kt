package com.garnedor.bestbudget.data.repository.accountRepo

import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.CloseAccountReq
import com.garnedor.bestbudget.data.model.request.EditAccountReq
import com.garnedor.bestbudget.data.model.request.ReorderAccountReq
import com.garnedor.bestbudget.data.model.request.TransactionPayeeReq
import kotlinx.coroutines.flow.Flow

/**
 * Every operation returns Flow<*>, so this contract fixes no emitted type; whoever collects a flow
 * must check or cast each value, and a wrong cast fails only at runtime.
 */
interface AccountsRepository {

    fun getTransactionPayees(transactionPayeeReq: TransactionPayeeReq): Flow<*>
    fun getAccount(accountId: String): Flow<*>
    fun editAccount(editAccountReq: EditAccountReq): Flow<*>
    fun addAccount(addAccountReq: AddAccountReq): Flow<*>
    fun deleteAccount(accountId: String): Flow<*>
    fun getAccountTransactions(accountId: String): Flow<*>
    fun getAccountBalance(accountId: String): Flow<*>
    fun getAccountSummary(accountId: String): Flow<*>
    fun closeAccount(closeAccountReq: CloseAccountReq): Flow<*>
    fun reorderAccounts(reorderAccountReq: ReorderAccountReq): Flow<*>
    fun getAccountHistory(accountId: String): Flow<*>
}
