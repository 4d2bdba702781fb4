/*
 * Gson request body for one user's profile settings; every field is a nullable String whose JSON
 * key matches its property name.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdateUserDataReq(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("dateFormat")
    var dateFormat: String? = null,
    @SerializedName("numberFormat")
    var numberFormat: String? = null,
)
