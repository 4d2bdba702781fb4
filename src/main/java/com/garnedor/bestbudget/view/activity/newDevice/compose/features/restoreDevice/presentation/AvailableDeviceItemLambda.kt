package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.component.DeviceItem

/** One row of the available-device list (as AvailableDeviceList draws it): a tap selects the device. */
fun AvailableDeviceItemLambda(
    devices: List<DeviceDomain>,
    selectedDevice: DeviceDomain?,
    onDeviceSelect: (DeviceDomain) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val device = devices[index]
    DeviceItem(device, selectedDevice == device,
        modifier = Modifier
            .animateItem()
            .clickable { onDeviceSelect(device) },
        onSelect = { onDeviceSelect(device) })
}
