/*
 * Gson model that sorts transaction accounts into three groups, each read from a JSON key
 * containing spaces and an ampersand.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each group defaults to an empty list, so a missing key leaves an empty list, not null.
 */
data class TransactionAccountType(
    @SerializedName("Investment & Others")
    var investmentAndOthers : ArrayList<TransactionAccount> = arrayListOf(),
    @SerializedName("Mortgage & Loans")
    var mortgageAndLoans : ArrayList<TransactionAccount> =  arrayListOf(),
    @SerializedName("Budget Accounts")
    var budgetAccounts : ArrayList<TransactionAccount> = arrayListOf()
)
