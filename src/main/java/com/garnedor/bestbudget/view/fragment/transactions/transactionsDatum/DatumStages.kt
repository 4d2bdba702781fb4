/*
 * Suspend wrappers that start each register account action (reopen, status change, close,
 * reconcile) on TransactionsDatumVM and pass on the callback that reports its end; they add no
 * logic, so each returns whatever the view model's call returns.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import com.garnedor.bestbudget.data.model.request.CloseAccountReq

/** The register's account actions as the click listeners start them (each ends in [callback]). */
suspend fun reopenAccountStage(vm: TransactionsDatumVM, accountId: String, callback: DatumActionCallback) =
    vm.reopenAccount(accountId, callback)

suspend fun changeTransactionStatusStage(vm: TransactionsDatumVM, status: String, callback: () -> Any) =
    vm.changeTransactionStatus(status) { callback() }

suspend fun closeAccountStage(vm: TransactionsDatumVM, request: CloseAccountReq, callback: DatumActionCallback) =
    vm.closeAccount(request, callback)

suspend fun reconcileAccountStage(vm: TransactionsDatumVM, callback: DatumActionCallback) =
    vm.reconcileAccount(callback)
