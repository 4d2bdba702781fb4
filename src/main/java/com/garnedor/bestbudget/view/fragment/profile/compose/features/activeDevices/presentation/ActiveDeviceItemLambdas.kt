package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.core.ui.components.UiLambda
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

/** The key of each row of the active-device list: the selector applied to the device. */
class ActiveDeviceItemKey(private val selector: (Any?) -> Any?, private val devices: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(devices[index])!!
}

/** The content type of each row of the active-device list: none, as `items(devices)` gives. */
class ActiveDeviceItemType(private val devices: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        devices[index]
        return null
    }
}

/** One row of the active-device list (as ActiveDeviceListScreen draws it): a tap reports the device. */
fun ActiveDeviceItemContent(
    items: List<*>,
    devices: List<*>,
    onClick: UiLambda
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val device = items[index] as DeviceDomain
    ActiveDeviceItem(device, { onClick(it) }, device == devices.last(), Modifier.animateItem())
}
