/*
 * Shows one device's details on a Compose screen backed by DeviceDetailsVM. onBeforeCreate reads
 * the device from the fragment arguments and sends it as a ParcelDevice event. onBeforeViewCreated
 * then collects uiState and draws the details screen or a Loader. It also turns the navigateUp and
 * logout flags into navigation. Every user action on the screen goes straight to
 * viewModel.onEvent.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.databinding.FragmentDeviceDetailsBinding
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceDetailsFragment :
    Hilt_DeviceDetailsFragment<FragmentDeviceDetailsBinding, DeviceDetailsVM>(FragmentDeviceDetailsBinding::inflate) {

    override val viewModel: DeviceDetailsVM by viewModels()

    override fun onBeforeCreate() {
        arguments?.let {
            // API 33 and above use the typed getParcelable, and older versions use the untyped
            // one. The as? cast gives null for a missing key or a wrong type, and then no event is
            // sent.
            val deviceParcel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("deviceDomain", DeviceDomain::class.java)
            } else {
                it.getParcelable<Parcelable>("deviceDomain")
            } as? DeviceDomain

            deviceParcel?.let { savedDevice ->
                viewModel.onEvent(DeviceDetailsUiEvent.ParcelDevice(savedDevice))
            }
        }
    }

    override fun onBeforeViewCreated() {
        binding.apply {
            composeView.setContent {
                val state = viewModel.uiState.collectAsStateWithLifecycle()

                MaterialTheme() {
                    // This non-null check is what makes the device!! below hold. A loaded device
                    // is hidden while isLoading is true.
                    if (!state.value.isLoading && state.value.device != null) {
                        DeviceDetailsScreen(
                            device = state.value.device!!,
                            initialName = state.value.initialName,
                            onEvent = viewModel::onEvent
                        )
                    }

                    if (state.value.isLoading) {
                        Loader()
                    }
                }

                // Both flags are read from state, and each acts once when it changes to true.
                LaunchedEffect(state.value.navigateUp) {
                    if (state.value.navigateUp) {
                        findNavController().navigateUp()
                    }
                }

                LaunchedEffect(state.value.logout) {
                    if (state.value.logout) try {
                        val intent = Intent(activity, LoginActivity::class.java)
                        // CLEAR_TOP removes the activities above an existing LoginActivity in the
                        // task. finish() then closes the current activity, so back does not return
                        // to this screen.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        activity?.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.composeView.disposeComposition()
    }
}
