package com.garnedor.bestbudget.view.fragment.accounts.closeAccount

/**
 * Retry only leaves this screen via navigateUp; nothing is requested again here.
 */
class CloseAccountRetryAction(private val account: CloseAccount): () -> Unit {

    override fun invoke() {
        account.navigateUp()
    }
}
