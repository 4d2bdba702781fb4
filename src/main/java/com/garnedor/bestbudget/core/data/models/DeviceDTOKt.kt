/*
 * Maps a DeviceDTO onto DeviceDomain, filling nulls with defaults and turning the platform and
 * status strings into enums.
 */
package com.garnedor.bestbudget.core.data.models

import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceStatus
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.Platform

/**
 * Matching is exact and case-sensitive: "iOS" or a null platform falls to WINDOWS, and any status
 * but "Active" gives INACTIVE. loggedInDate comes from updatedAt, and is null when that is null.
 */
fun DeviceDTO.toDeviceDomain() = DeviceDomain(
   deviceName = deviceName ?: "",
    deviceId = deviceId?: "",
    isSelected = false,
    platform = when(platform){
        "android" -> Platform.ANDROID // Handle different platforms
       "ios"-> Platform.APPLE
        "web" -> Platform.WEB
        else ->  Platform.WINDOWS
    },
    loggedInDate = updatedAt?.let { parseDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") },
    deviceStatus = if(deviceStatus == "Active") DeviceStatus.ACTIVE else DeviceStatus.INACTIVE,
    modelName = modelName ?: "",
    deviceToken = deviceToken ?: ""
)
