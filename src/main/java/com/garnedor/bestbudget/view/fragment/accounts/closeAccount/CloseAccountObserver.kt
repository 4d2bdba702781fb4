package com.garnedor.bestbudget.view.fragment.accounts.closeAccount

class CloseAccountObserver(
    private val action: Int,
    private val account: CloseAccount
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(action) {
            0 -> {
                // A null or non-String value makes this cast throw.
                account.showToast(value as String)
            }
            1-> {

            }
        }
    }

}
