/*
 * Carries a budget id, an account id and a direction type, with the JSON name of each field set by
 * its Gson annotation.
 */
package com.garnedor.bestbudget.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and directionType starts as "Outflow" unless the caller
 * sets it.
 */
@Parcelize
data class TransactionPayeeReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,

    @SerializedName("directionType")
    var directionType: String = "Outflow",

    @SerializedName("accountId")
    var accountId: String? = null

) : Parcelable
