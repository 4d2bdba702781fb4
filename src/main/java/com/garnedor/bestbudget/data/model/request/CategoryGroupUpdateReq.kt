/*
 * Gson request body pairing a categoryGroupId with a status, both defaulting to null.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class CategoryGroupUpdateReq(
    @SerializedName("categoryGroupId")
    var categoryGroupId: String? = null,
    @SerializedName("status")
    var status: String? = null,
)
