/*
 * Runnable that, when run, builds a MessageBar on the income fragment's root view and shows it.
 * Branch 0 reports a deletion and passes the selected account's name as the second argument. Any
 * other branch reports an edit and passes null there.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import com.garnedor.bestbudget.utils.snackbar.MessageBar

class IncomeDelayedRunnable( private val fragment: IncomeFragment, private val branch: Int) : Runnable {
    override fun run() {
        when (branch) {
            0 -> {
                fun receiver() {
                    MessageBar.create("Transaction deleted successfully", fragment.viewModel.selectedAccount?.accountName, fragment.binding.root).show()
                }
                return receiver()
            }

            else -> {
                fun receiver() {
                    MessageBar.create("Transaction Edited Successfully", null, fragment.binding.root).show()
                }
                return receiver()
            }
        }
    }
}
