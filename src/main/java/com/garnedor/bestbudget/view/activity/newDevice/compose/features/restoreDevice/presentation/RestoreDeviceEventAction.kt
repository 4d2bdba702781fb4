/*
 * Maps an integer kind to one RestoreDeviceViewModel event and sends it when invoked, so a plain
 * () -> Unit can trigger that event.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

/**
 * A no-argument callback that always sends the one RestoreDeviceViewModel event chosen by kind.
 */
class RestoreDeviceEventAction(
    private val viewModel: RestoreDeviceViewModel,
    private val kind:Int
) : () -> Unit{
    override fun invoke() {
        when(kind){
            0 ->  viewModel.onEvent(RestoreDeviceUiEvent.GenerateOtp)
            1 -> viewModel.onEvent(RestoreDeviceUiEvent.VerifyOtp)
            // Kinds 2 and 3 send the same dialog event, and every value outside 0 to 3, negatives
            // included, confirms the device.
            2-> viewModel.onEvent(RestoreDeviceUiEvent.ShowEmailVerificationDialog())
            3-> viewModel.onEvent(RestoreDeviceUiEvent.ShowEmailVerificationDialog())
            else -> viewModel.onEvent(RestoreDeviceUiEvent.ConfirmDevice)
        }
    }
}
