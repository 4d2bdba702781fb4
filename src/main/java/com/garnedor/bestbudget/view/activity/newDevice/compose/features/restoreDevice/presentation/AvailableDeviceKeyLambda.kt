package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

/** The content type of each row of the available-device list: none, as `items(devices)` gives. */
class AvailableDeviceKeyLambda(private val devices: List<DeviceDomain>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        devices[index]
        return null
    }
}
