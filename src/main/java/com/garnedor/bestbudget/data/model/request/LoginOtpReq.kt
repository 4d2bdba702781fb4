/*
 * Gson request body pairing an email with a restore-session flag.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class LoginOtpReq(
    @SerializedName("email")
    val email: String,
    @SerializedName("restoreSession")
    val restoreSession: Boolean
)
