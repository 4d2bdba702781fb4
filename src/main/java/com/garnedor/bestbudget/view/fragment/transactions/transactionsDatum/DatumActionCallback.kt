/*
 * Wraps an action on a TransactionsDatum as a function object and picks the action from the
 * integer kind when invoked. Kinds 0 to 4 build CustomDialog instances with different binding
 * factories, 5 inflates the reconcile options layout, and 6 returns a new callback for kind 7. The
 * remaining kinds refresh the lists, go back to the accounts screen after queuing a
 * TransactionMessageTask, reset reconciling, or clear the filter and reload. Any kind outside 0 to
 * 14 pops the navigation back stack.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest
import com.garnedor.bestbudget.data.model.response.TransactionResponse
import com.garnedor.bestbudget.databinding.LayoutReconcileOptionsBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show

class DatumActionCallback(
    val datum: TransactionsDatum,
    val kind: Int
): () -> Any {

    override fun invoke(): Any {

        // The result is a dialog, a binding, a callback or Unit depending on kind, so callers must
        // cast it to the type they expect.
        return when(kind) {

            0 -> CustomDialog.create(
                context = datum.attachedContext, bindingFactory = DeleteTxnDialogInflater
            )

            1 -> CustomDialog.create(
                context = datum.attachedContext, bindingFactory = CloseAccountDialogInflater
            )

            2 -> CustomDialog.create(
                context = datum.attachedContext, bindingFactory = ReopenDialogInflater
            )

            3 -> CustomDialog.create(
                context = datum.attachedContext, bindingFactory = ErrorDialogInflater
            )

            4 -> CustomDialog.create(
                context = datum.attachedContext, bindingFactory = ReconcileDialogInflater
            )

            5 -> LayoutReconcileOptionsBinding.inflate(
                LayoutInflater.from(datum.attachedContext), null, false
            )

            // Nothing is refreshed here; the caller has to invoke the returned callback to redraw
            // both lists.
            6 -> DatumActionCallback(datum = datum, kind = 7)

            7 -> {
                with(datum.binding) {
                    // If either list has no adapter yet, the safe call skips it.
                    dayList.adapter?.notifyDataSetChanged()
                    transactionsList.adapter?.notifyDataSetChanged()
                }
                Unit
            }

            8 -> {
                // The task runs 100 ms later, after this call has returned and popBackStack has
                // been requested. Passing false keeps accountsFragment and removes only the
                // entries above it.
                datum.handler.value.postDelayed(TransactionMessageTask(
                    datum = datum, mode = 0
                ), 100L)
                datum.findNavController().popBackStack(R.id.accountsFragment, false)
                Unit
            }

            9 -> {
                datum.viewModel.refreshTransactions()
                // The stage has to be set before applyReconcileStage so that the call applies
                // STAGE1.
                datum.reconcileStage = TransactionsDatum.ReconcileStages.STAGE1
                datum.applyReconcileStage()
                datum.reconcileController().reset()
                Unit
            }

            10 -> {
                // This task is queued without a delay, but it still runs after refreshTransactions
                // has been called.
                datum.handler.value.post(TransactionMessageTask(
                    datum = datum, mode = 1
                ))
                datum.viewModel.refreshTransactions()
                Unit
            }

            11 -> {
                // This path posts to a new main-looper Handler instead of datum.handler, with the
                // same 100 ms delay and the same pop back to accountsFragment as kind 8.
                Handler(Looper.getMainLooper()).postDelayed(TransactionMessageTask(
                    datum = datum, mode = 2
                ), 100L)
                datum.findNavController().popBackStack(R.id.accountsFragment, false)
                Unit
            }

            // clears the list and the request filter, then reloads the transactions
            12 -> {
                datum.transactionList.clear()
                datum.viewModel.appliedFilter = null
                datum.viewModel.transactionListRequest = GetTransactionListRequest()
                datum.loadTransactions()
                // After reloading, the filter sheet is closed and the add button is shown again.
                datum.binding.filterSheet.root.hide()
                datum.binding.icAdd.show()
                Unit
            }

            // clears the list and the request filter, then reloads the transactions
            13 -> {
                with(datum) {
                    transactionList.clear()
                    viewModel.appliedFilter = null
                    viewModel.transactionListRequest = GetTransactionListRequest()
                    loadTransactions()
                }

                datum.binding.filterSheet.root.hide()
                datum.binding.icAdd.show()
                Unit
            }

            // a mortgage & loans account with a single transaction gets its balances reset to zero
            14 -> {
                datum.handler.value.postDelayed(TransactionMessageTask(
                    datum = datum, mode = 3
                ), 150L)
                with(datum) {
                    // The elvis operator binds tighter than ==, so a null account or category
                    // becomes "" and never matches.
                    if(viewModel.selectedAccount?.accountCategory ?: "" == "Mortgage & Loans") {
                        val txnResponse = viewModel.transactionResponse.value as TransactionResponse?
                        if (txnResponse?.transactionsResult?.size == 1)
                            datum.viewModel.selectedAccount?.apply {
                                accountBalance = 0.0
                                principalAmount = 0.0
                            }
                    }
                }
                // Unlike kinds 12 and 13, this path reloads without clearing the list or resetting
                // the filter.
                datum.loadTransactions()
                datum.binding.filterSheet.root.hide()
                datum.binding.icAdd.show()
                Unit
            }

            else -> {
                datum.findNavController().let { navController ->
                    if (navController.currentBackStackEntry?.destination?.id == R.id.transactionsDatum)
                        navController.popBackStack(R.id.transactionsDatum, true)
                    else navController.popBackStack()
                }
                Unit
            }
        }

    }
}
