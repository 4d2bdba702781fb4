/*
 * Passes a device id and the entered code straight to RestoreDeviceRepository.verifyOtp, as its
 * oldDeviceId and otp, and returns the resulting ApiState flow.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.repository.RestoreDeviceRepository

class VerifyRestoreDeviceOtpUseCase(
    private val restoreDeviceRepository: RestoreDeviceRepository
) {
    operator fun invoke(deviceId: String, otp: String) = restoreDeviceRepository.verifyOtp(deviceId, otp)
}
