package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The transactions of one day ("yyyy-MM-dd"); TransactionResponse and the dashboard list them.
 */
@Parcelize
data class TransactionsResult(
    @SerializedName("date") var date: String? = null,
    @SerializedName("transactions") var transactions: ArrayList<Transactions> = arrayListOf()
) : Parcelable
