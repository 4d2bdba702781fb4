/*
 * Gson-mapped insight text with its color code, plus an optional action and action id that stay
 * null when absent.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class Insight(
    @SerializedName("insight")
    val insight: String,

    @SerializedName("colorCode")
    val colorCode: String,

    @SerializedName("action")
    val action: String? = null,

    @SerializedName("actionId")
    val actionId: String? = null
)
