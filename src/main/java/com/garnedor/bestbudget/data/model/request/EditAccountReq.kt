/*
 * Holds an account edit for Gson to serialize, with each property written under a JSON key
 * identical to its name.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, and Gson's default settings leave null fields out of the JSON.
 */
data class EditAccountReq(
    @SerializedName("accountId") var accountId: String? = null,
    @SerializedName("accountBalance") var accountBalance: Double? = null,
    @SerializedName("accountName") var accountName: String? = null,
    @SerializedName("monthlyEMI") var monthlyEMI: Double? = null,
    @SerializedName("interestRate") var interestRate: Float? = null,
    @SerializedName("accountNotes") var accountNotes: String? = null,
    @SerializedName("principalAmount") var principalAmount: Double? = null,
    @SerializedName("budgetId") var budgetId: String? = null

)
