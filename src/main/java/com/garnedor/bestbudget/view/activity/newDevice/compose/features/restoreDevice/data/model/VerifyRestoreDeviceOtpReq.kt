/*
 * Gson request body for verifying a restore-device OTP, sending the user id, old and new device
 * ids, new token, device and model names, and the OTP code.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key repeats its property name, so the JSON keys stay fixed if a property is
 * renamed. Keep stops code shrinking from removing the class.
 */
@Keep
data class VerifyRestoreDeviceOtpReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("newDeviceId") var newDeviceId: String? = null,
    @SerializedName("oldDeviceId") var oldDeviceId: String? = null,
    @SerializedName("newToken") var newToken: String? = null,
    @SerializedName("deviceName") var deviceName: String? = null,
    @SerializedName("modelName") var modelName: String? = null,
    @SerializedName("otp") var otp: String? = null
)
