/*
 * Reports a chosen account category with the set of selected entries.
 */
package com.garnedor.bestbudget.view.adapter

import com.garnedor.bestbudget.utils.accounts.AccountCategory
import java.util.HashSet

interface AccountsCallback {
    fun onAccountsSelected(category: AccountCategory, selected: HashSet<*>)
}
