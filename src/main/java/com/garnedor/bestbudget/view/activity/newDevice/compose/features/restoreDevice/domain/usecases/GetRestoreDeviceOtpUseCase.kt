package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.repository.RestoreDeviceRepository

/**
 * The RestoreDeviceRepository is supplied through the constructor; this class creates none itself.
 */
class GetRestoreDeviceOtpUseCase(
    private val restoreDeviceRepository: RestoreDeviceRepository
) {
    /** Mails a code for moving [deviceName]'s place to this device. */
    operator fun invoke(deviceName: String) = restoreDeviceRepository.generateOtp(deviceName)
}
