package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import com.garnedor.bestbudget.utils.snackbar.MessageBar

/**
 * Picks the snackbar text by mode: 0 closed, 1 reconciled, 2 reopened, anything else deleted
 * transactions.
 */
class TransactionMessageTask(
    private val datum: TransactionsDatum,
    private val mode: Int,
) : Runnable {

    override fun run() {
        // Modes 0 and 2 run after the register was popped: its view is gone then, and a bar needs a
        // view in a window (Snackbar finds no parent otherwise), so they show on the screen below.
        val root = datum.binding.root
        val anchor = if (root.isAttachedToWindow) root else datum.lastActivityContent ?: return
        when(mode)
        {
            0->
            {
                // The name is also passed as the second argument. With no selected account, the
                // text reads "null" and that argument is null.
                MessageBar.create("The account “${datum.viewModel.selectedAccount?.accountName}” has been closed successfully.",
                    datum.viewModel.selectedAccount?.accountName,
                    anchor).show()
            }
            1->{
                MessageBar.create("Account ${datum.viewModel.selectedAccount?.accountName} Reconciled Successfully",
                    datum.viewModel.selectedAccount?.accountName,
                    anchor).show()}
            2->{
                MessageBar.create("Account “${datum.viewModel.selectedAccount?.accountName}” Reopened Successfully",
                    datum.viewModel.selectedAccount?.accountName,
                    anchor).show()
            }
            else->
            {
                // Only more than one selected transaction gives the plural wording. An empty
                // selection still gets the singular text.
                val message = if(datum.selectedTransactions.size>1)
                    "Selected transactions were deleted successfully."
                else
                    "Selected transaction was deleted successfully."
                MessageBar.create(message,
                    null,
                    anchor).show()
            }
        }
    }
}
