/*
 * Gson-mapped pair of a date and the outstanding principal balance; either stays null when its key
 * is absent.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class EmiPaidSummary(
    @SerializedName("date") var date: String? = null,
    @SerializedName("outstandingPrincipalBalance") var outstandingPrincipalBalance: Double? = null
)
