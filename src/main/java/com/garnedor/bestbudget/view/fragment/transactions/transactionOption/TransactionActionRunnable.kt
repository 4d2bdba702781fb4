/*
 * Runs one deferred action chosen by actionType: a deleted or edited message bar over the expense
 * form's root view, or the submit step of a category selection. On submit, the selection either
 * creates a transaction through its view model or pops itself off the back stack. A created
 * transaction uses the request of the form class the selection was opened for.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.utils.snackbar.MessageBar

// actionType: 0 = expense deleted message, 1 = expense edited message, anything else = category selection submit
class TransactionActionRunnable(
    private val fragment: BaseFragment<*, *>,
    private val actionType: Int
) : Runnable {
    override fun run() {
        when(actionType) {
            0 -> {
                fragment as ExpenseFragment
                val snackBarView = fragment.binding.root
                // The deleted message also passes the selected account's name, which is null when
                // no account is selected.
                MessageBar.create("Transaction deleted successfully", fragment.viewModel.selectedAccount?.accountName, snackBarView).show()
            }
            1 -> {
                fragment as ExpenseFragment
                val snackBarView = fragment.binding.root
                // The edited message passes no account name, only the anchor view.
                MessageBar.create("Transaction Edited Successfully", anchor = snackBarView).show()
            }
            else -> {
                fragment as CategorySelection
                // Only an editable selection with no return route saves directly; a read-only
                // view (the payee editor's pick), or one opened to return a result, only closes.
                if (fragment.viewModel.isUpdating.not() && fragment.returnRouteId == null) {
                    // The direction type is set on the view model before the request is sent, and
                    // only when the fragment has one.
                    fragment.directionType?.let { directionType -> fragment.viewModel.setDirectionType(directionType) }
                    // A form class other than these three creates nothing, and a null request for
                    // the matched class is skipped. createTransaction always gets null and an
                    // empty callback here.
                    when(fragment.viewModel.formFragmentClass) {
                        IncomeFragment::class -> {
                            fragment.viewModel.incomeRequest?.let { fragment.viewModel.createTransaction(it, null) {} }
                        }
                        ExpenseFragment::class -> {
                            fragment.viewModel.expenseRequest?.let { fragment.viewModel.createTransaction(it, null) {} }
                        }
                        TransferFragment::class -> {
                            fragment.viewModel.transferRequest?.let { fragment.viewModel.createTransaction(it, null) {} }
                        }
                    }
                } else {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
