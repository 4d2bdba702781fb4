/*
 * Returns to the previous screen once the account has been closed.
 */
package com.garnedor.bestbudget.view.fragment.accounts.closeAccount

import androidx.navigation.fragment.findNavController

class CloseAccountRetryAction(
    private val account: CloseAccount
) : () -> Unit {
    override fun invoke() {
        account.findNavController().navigateUp()
    }
}
