/*
 * Pair of category ids parsed by Gson: the available-to-spend category and the currently selected
 * one.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class AvailToBudget(

    @SerializedName("availableToSpendCategoryId")
    var availableToSpendCategoryId: String? = null,

    @SerializedName("selectedCategoryId")
    var selectedCategoryId: String? = null
)
