/*
 * Describes one device on the account as an immutable value, with loggedInDate possibly null;
 * @Parcelize generates the Parcelable code so it can go in a Bundle.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class DeviceDomain(
    val deviceName : String,
    val deviceId : String,
    val isSelected : Boolean,
    val platform: Platform,
    val loggedInDate : Date?,
    val deviceStatus: DeviceStatus,
    val modelName : String,
    val deviceToken : String
) : Parcelable
