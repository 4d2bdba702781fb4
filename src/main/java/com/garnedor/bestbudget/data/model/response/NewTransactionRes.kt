/*
 * Holds the status, message and result of a new-transaction response, with the JSON key result
 * mapped to availToBudget.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class NewTransactionRes(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("result")
    var availToBudget: AvailToBudget? = AvailToBudget()
)
