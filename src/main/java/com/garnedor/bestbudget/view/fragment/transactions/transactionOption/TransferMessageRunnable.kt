/*
 * Shows a confirmation snackbar on the transfer fragment's root view. Mode 0 reports an edit, and
 * any other mode reports a deletion.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import com.garnedor.bestbudget.utils.snackbar.MessageBar

internal class TransferMessageRunnable(private val fragment: TransferFragment, private val mode: Int) : Runnable {
    override fun run() {
        fragment.apply {
            when(mode){
                0 -> {
                    MessageBar.create(
                        message = "Transaction edited Successfully",
                        anchor = binding.root
                    ).show()
                }
                else -> {
                    // The highlight is null when no account is selected.
                    MessageBar.create(
                        message = "Transaction deleted successfully",
                        highlightText = viewModel.selectedAccount?.accountName,
                        anchor = binding.root
                    ).show()
                }
            }
        }
    }

}
