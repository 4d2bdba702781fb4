/*
 * Gson model for one budget as read from or written to JSON, with each property bound to a key of
 * the same name. toBudget turns it into the app's Budget model.
 */
package com.garnedor.bestbudget.data.model.budget

import com.google.gson.annotations.SerializedName

/**
 * Only budgetId and memberCount are non-null, defaulting to an empty string and 0.
 */
data class BudgetDTO(
    @SerializedName("budgetId")
    var budgetId: String = "",

    @SerializedName("budgetName")
    var budgetName: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("dateFormat")
    var dateFormat: String? = null,

    @SerializedName("numberFormat")
    var numberFormat: String? = null,

    @SerializedName("accessLevel")
    var accessLevel: String? = null,

    @SerializedName("ownerId")
    var ownerId: String? = null,

    @SerializedName("ownerName")
    var ownerName: String? = null,

    @SerializedName("memberCount")
    var memberCount: Int = 0
)
