/*
 * View-model helpers: one emits a count status, the other loads status-ordered accounts into
 * AccountsStatusCollector.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun AccountsViewModel.setAccountsCountStatus(status: AccountsViewModel.AccountsCountStatus) {
    countStatusFlow.emit(status)
}

suspend fun AccountsViewModel.getAccountsByStatus(
    status: String,
    callback: () -> Unit
) {
    // Only the upstream runs on IO; collection stays in the caller's context.
    accountsRepository.getOrderedAccounts(status)
        .flowOn(Dispatchers.IO)
        .collect(AccountsStatusCollector(this, callback))
}
