/*
 * Gson maps the JSON keys "categoryGroupName" and "categories" into a group name and its list of
 * overfunded categories.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class OverFundedGroups(
    @SerializedName("categoryGroupName")
    var categoryGroupName: String? = null,

    @SerializedName("categories")
    var overFundedCategories: ArrayList<OverFundedCategories> = arrayListOf()
)
