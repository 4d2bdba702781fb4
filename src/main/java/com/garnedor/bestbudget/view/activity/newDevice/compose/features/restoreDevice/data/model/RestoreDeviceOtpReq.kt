/*
 * Gson request body asking for a restore-device OTP, carrying the email, user id, and the old and
 * new device names.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var defaulting to null, so an empty request can be built and then
 * filled field by field.
 */
@Keep
data class RestoreDeviceOtpReq(
    @SerializedName("emailId") var emailId: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("fromDeviceName") var fromDeviceName: String? = null,
    @SerializedName("toDeviceName") var toDeviceName: String? = null
)
