/*
 * Gson-mapped snapshot of assets, liabilities and net worth for a date; percentChange reads JSON
 * key "percentageChange", and absent numbers stay zero.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class FinancialRecord(
    @SerializedName("assets") var assets: Double = 0.0,
    @SerializedName("liabilities") var liabilities: Double = 0.0,
    @SerializedName("netWorth") var netWorth: Double = 0.0,
    @SerializedName("date") var date: String? = null,
    @SerializedName("percentageChange") var percentChange: Float = 0.0f
)
