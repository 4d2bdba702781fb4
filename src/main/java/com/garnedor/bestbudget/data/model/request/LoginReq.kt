/*
 * Login request body with email and otp; platform is "mobile" unless overridden, and device must
 * be given at construction.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class LoginReq(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("platform")
    private val platform: String = "mobile",
    @SerializedName("device")
    private val device: String,
    @SerializedName("deviceId")
    private val deviceId: String = ""
)
