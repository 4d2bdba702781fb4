/*
 * Contract for the restore-device code exchange: request a code naming an old device, then verify
 * it, each returning a Flow of ApiState.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.repository

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.Flow

interface RestoreDeviceRepository {
    fun generateOtp(fromDeviceName: String): Flow<ApiState<Any>>
    fun verifyOtp(oldDeviceId: String,otp : String): Flow<ApiState<Any>>

}
