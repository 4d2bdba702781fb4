/*
 * Gson request body for creating a category group from a budget id and a group name.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class CreateCategoryGroupReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,

    @SerializedName("categoryGroupName")
    var categoryGroupName: String? = null
)
