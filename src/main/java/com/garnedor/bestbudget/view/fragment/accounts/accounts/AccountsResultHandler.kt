/*
 * Acts as an accounts list's item-click function, passing the tapped account to the fragment's
 * navigateToAccount; every type value leads to that same call.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accounts

import com.garnedor.bestbudget.data.model.response.UserAccounts

class AccountsResultHandler(
    private val fragment: AccountsFragment,
    private val type: Int
) : (UserAccounts, Int) -> Unit{
    override fun invoke(it: UserAccounts, position: Int) {
        when(type){
            0 -> fragment.navigateToAccount(it)
            1 -> fragment.navigateToAccount(it)
            else -> fragment.navigateToAccount(it)
        }
    }
}
