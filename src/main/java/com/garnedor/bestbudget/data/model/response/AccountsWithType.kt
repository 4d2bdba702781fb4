/*
 * Pairs a section label with its accounts, as built by AccountsByOrder.getAccountsWithType.
 */
package com.garnedor.bestbudget.data.model.response

data class AccountsWithType(
    val name: String,
    var accountsList: ArrayList<UserAccounts>
)
