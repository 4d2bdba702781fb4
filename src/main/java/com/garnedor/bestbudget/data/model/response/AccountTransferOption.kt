/*
 * Gson maps each group of transfer categories from its JSON label to a list, and each list
 * defaults to empty.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class AccountTransferOption (
    @SerializedName("Investment & Others")
    var nonBudget: ArrayList<TransferCategory> = arrayListOf(),

    @SerializedName("Mortgage & Loans")
    var mortgage: ArrayList<TransferCategory> = arrayListOf(),

    @SerializedName("Budget")
    var budget: ArrayList<TransferCategory> = arrayListOf()
)
