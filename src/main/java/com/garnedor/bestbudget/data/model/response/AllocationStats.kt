/*
 * Holds one category group's allocation as parsed by Gson, including the group's nested
 * categories.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The amount field is filled from the JSON key "value", not from a key of its own name.
 */
data class AllocationStats(

    @SerializedName("categoryGroupId")
    var categoryGroupId : String?=null,

    @SerializedName("categoryGroupName")
    var categoryGroupName : String?=null,

    @SerializedName("value")
    var amount : Double?=null,

    @SerializedName("categories")
    var categories : ArrayList<CategoryRes> = arrayListOf()

    )
