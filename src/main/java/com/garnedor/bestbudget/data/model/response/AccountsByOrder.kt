/*
 * Holds a user's accounts in three JSON groups plus a closed-accounts flag, and can turn the
 * groups into a list of named sections.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class AccountsByOrder (
    @SerializedName("Investment & Others")
    var investmentAndOthers: ArrayList<UserAccounts> = arrayListOf(),

    @SerializedName("Budget Accounts")
    var budgetAccounts: ArrayList<UserAccounts>  = arrayListOf(),

    @SerializedName("Mortgage & Loans")
    var mortgageAndLoans: ArrayList<UserAccounts>  = arrayListOf(),

    @SerializedName("closedAccountsExists")
    var closedAccountsExists: Boolean = false
) {
    companion object {
        /**
         * Builds a new three-entry list in a fixed order: budget, then investment, then mortgage;
         * closedAccountsExists is not carried over.
         */
        fun getAccountsWithType(accounts: AccountsByOrder): ArrayList<AccountsWithType> {
            val list = ArrayList<AccountsWithType>()

            list.add(AccountsWithType("Budget Accounts", accounts.budgetAccounts))
            list.add(AccountsWithType("Investment & Others", accounts.investmentAndOthers))
            list.add(AccountsWithType("Mortgage & Loans", accounts.mortgageAndLoans))

            return list
        }
    }
}
