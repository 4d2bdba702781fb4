package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as the backend answers it and as DataStore "userData" keeps it (Gson JSON).
 * Keys missing from the JSON stay null.
 */
data class UserData(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("isFirstTimeUser") val isFirstTimeUser: Boolean? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("dateFormat") val dateFormat: String? = null,
    @SerializedName("numberFormat") val numberFormat: String? = null
)
