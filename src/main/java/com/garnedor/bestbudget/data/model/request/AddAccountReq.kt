/*
 * Gson-mapped request body for adding an account; each field is written under the JSON key named
 * in its annotation.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are mutable and default to null; Gson omits null fields unless its instance enables
 * serializeNulls.
 */
data class AddAccountReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,
    @SerializedName("accountName")
    var accountName: String? = null,
    @SerializedName("accountType")
    var accountType: String? = null,
    @SerializedName("monthlyEMI")
    var monthlyEMI: Double? = null,
    @SerializedName("accountBalance")
    var accountBalance: Double? = null,
    @SerializedName("interestRate")
    var interestRate:Float?=null,
    @SerializedName("accountNotes")
    var accountNotes:String?=null,
)
