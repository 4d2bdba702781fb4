/*
 * Gson OAuth login body; replaceSession serializes under the JSON key restoreSession, and every
 * field has a default, so no arguments are required.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class OAuthLoginReq(
    @SerializedName("idToken")
    val token: String = "",
    @SerializedName("isRegisterUser")
    val isRegisterUser: Boolean = false,
    @SerializedName("restoreSession")
    val replaceSession: Boolean = false,
    @SerializedName("removeInvite")
    val removeInvite: Boolean = false,
    @SerializedName("platform")
    private val platform: String = "mobile"
)
