/*
 * Shows a device list built in Compose inside a view-binding fragment. setUpViews sets the
 * ComposeView content, which collects the view model's uiState and passes its loading flag and
 * devices to ActiveDeviceListScreen, with the top icon navigating up. On every resume the fragment
 * asks the view model for devices again.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation

import androidx.compose.material3.MaterialTheme
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garnedor.bestbudget.core.ui.components.UiLambda
import com.garnedor.bestbudget.databinding.FragmentManageDevicesBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageDevicesFragment :
    Hilt_ManageDevicesFragment<FragmentManageDevicesBinding, ManageDevicesVM>(
        FragmentManageDevicesBinding::inflate
    ) {
    override val viewModel: ManageDevicesVM by viewModels()

    override fun setUpViews() {
        binding.composeView.setContent {
            // Collection pauses while the lifecycle is below STARTED, so a resumed screen picks up
            // the latest emitted state.
            val state = viewModel.uiState.collectAsStateWithLifecycle()

            MaterialTheme {
                ActiveDeviceListScreen(
                    isLoading = state.value.isLoading,
                    devices = state.value.devices,
                    onIconClick = ::navigateUp,
                    deviceAction = { UiLambda(this, 19).invoke(it) },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getDevices()

        // Drop the current composition so it is rebuilt with fresh state
        binding.composeView.disposeComposition()
    }
}
