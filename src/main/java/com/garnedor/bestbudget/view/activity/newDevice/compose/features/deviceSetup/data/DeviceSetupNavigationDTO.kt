/*
 * Gson-parsed holder for the "deviceSetupNavigation" JSON value; screen stays null when the key is
 * absent.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceSetupNavigationDTO(
    @SerializedName("deviceSetupNavigation")
    val screen: String? = null
)
