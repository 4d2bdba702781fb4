/*
 * Gson request body pairing a category group id with a new group name.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdateGroupReq(
    @SerializedName("categoryGroupId")
    var categoryGroupId: String? = null,
    @SerializedName("categoryGroupName")
    var categoryGroupName: String? = null,
)
