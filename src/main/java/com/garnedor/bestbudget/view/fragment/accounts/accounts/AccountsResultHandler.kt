package com.garnedor.bestbudget.view.fragment.accounts.accounts

import com.garnedor.bestbudget.data.model.response.UserAccounts

class AccountsResultHandler(
    private val fragment: AccountsFragment,
    private val type: Int
) : (UserAccounts, Int) -> Unit{
    /**
     * Every type shows the same account, and position is ignored.
     */
    override fun invoke(it: UserAccounts, position: Int) {
        when(type){
            0 -> fragment.showAccounts(it)
            1 -> fragment.showAccounts(it)
            else -> fragment.showAccounts(it)
        }
    }
}
