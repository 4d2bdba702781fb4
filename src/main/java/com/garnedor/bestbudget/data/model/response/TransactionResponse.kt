/*
 * Parcelable Gson model of a transaction listing: the result list, cleared, pending and working
 * balances kept as strings, and a reconciled flag.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionResponse(
    @SerializedName("transactionResult")
    var transactionsResult: ArrayList<TransactionsResult> ?= null,
    @SerializedName("clearedBalance")
    var clearedBalance : String ?= null,
    @SerializedName("pendingBalance")
    var pendingBalance : String ?= null,
    @SerializedName("workingBalance")
    var workingBalance : String ?= null,
    @SerializedName("isReconciled")
    var areTransactionsReconciled : Boolean = false
): Parcelable
