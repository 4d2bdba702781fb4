/*
 * Carries one device record as Gson deserializes it from JSON, before toDeviceDomain turns it into
 * a DeviceDomain.
 */
package com.garnedor.bestbudget.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null; "_id", "token", "status"
 * and "__v" are renamed here.
 */
data class DeviceDTO(
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("deviceName") val deviceName: String?,
    @SerializedName("modelName") val modelName: String?,
    @SerializedName("_id") val Id: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("token") val deviceToken: String?,
    @SerializedName("status") val deviceStatus: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("__v") val _v: Int?,

    )
