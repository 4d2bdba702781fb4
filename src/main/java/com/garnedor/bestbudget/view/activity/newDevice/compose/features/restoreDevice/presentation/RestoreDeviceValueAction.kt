package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

class RestoreDeviceValueAction(
    private val viewModel: RestoreDeviceViewModel,
    private val kind:Int
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        // Only kind 0 treats the argument as a String. Every other value expects a DeviceDomain,
        // and a mismatch throws ClassCastException.
        when(kind){
            0 -> viewModel.onEvent(RestoreDeviceUiEvent.OtpChanged(args as String))
            else -> viewModel.onEvent(RestoreDeviceUiEvent.OnDeviceSelected(args as DeviceDomain))
        }
    }
}
