/*
 * Describes one payee in a top-spending list by id, name and amount spent, each null when missing.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class TopSpentPayees(
        @SerializedName("payeeId")
        var payeeId: String? = null,
        @SerializedName("payeeName")
        var payeeName: String? = null,
        @SerializedName("amountSpent")
        var amountSpent: Double? = null
)
