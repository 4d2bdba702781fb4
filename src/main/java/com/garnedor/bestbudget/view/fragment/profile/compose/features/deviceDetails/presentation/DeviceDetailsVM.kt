/*
 * Keeps a device-details screen's state in one StateFlow and turns UI events into state changes
 * and background calls. Events load the device from a parcel, edit its name locally, save the
 * name, or end a session. Ending this phone's own session logs the user out, while ending another
 * device's session sends its token to the end-session use case. Network work runs on the IO
 * dispatcher and switches to mainDispatcher to post messages. ParcelDevice has to arrive first,
 * because the other device events read the device from state.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.extensions.getDeviceId
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain.EndSessionUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain.UpdateDeviceNameUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class DeviceDetailsVM @Inject constructor(
    private val endSessionUseCase: EndSessionUseCase,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val updateDeviceNameUseCase: UpdateDeviceNameUseCase,
) : BaseViewModel() {

    /**
     * Until ParcelDevice arrives, device is null and initialName is empty.
     */
    private val mutableUiState = MutableStateFlow(
        DeviceDetailsUiState(
            isLoading = false,
            navigateUp = false,
            device = null,
            initialName = "",
            logout = false,
        )
    )

    /**
     * The screen watches navigateUp and logout here to decide when to leave.
     */
    val uiState = mutableUiState.asStateFlow()

    fun onEvent(event: DeviceDetailsUiEvent) {
        when (event) {
            DeviceDetailsUiEvent.NavigateUp -> {
                mutableUiState.update {
                    it.copy(navigateUp = true)
                }
            }

            is DeviceDetailsUiEvent.ParcelDevice -> {
                // initialName keeps the name as it arrived so a failed save can put it back.
                mutableUiState.update {
                    it.copy(
                        device = event.device,
                        initialName = event.device.deviceName
                    )
                }
            }

            is DeviceDetailsUiEvent.UpdateDeviceName -> {
                mutableUiState.update {
                    // If no device has been loaded, device stays null and the typed name is
                    // dropped.
                    it.copy(device = it.device?.copy(deviceName = event.name))
                }
            }

            DeviceDetailsUiEvent.EndSession -> {
                // The state's deviceId is compared with the running phone's ID to choose between
                // logout and ending a remote session.
                val device = mutableUiState.value.device
                // Ending the session of the current device logs the user out instead
                if (device?.deviceId == getDeviceId(ApplicationData.getApplicationContext())) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            mutableUiState.update { it.copy(isLoading = true) }
                            // The logout result is not inspected; the logout flag is set as soon
                            // as invoke returns.
                            logoutUserUseCase.invoke()
                            // The fragment sends the user to login once this device's session has ended.
                            mutableUiState.update { it.copy(isLoading = false, logout = true) }
                        }
                    }
                } else {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            mutableUiState.update {
                                it.copy(isLoading = true)
                            }

                            // The token is read again after the loading update; with no device
                            // loaded, a null token is passed on.
                            val deviceToken = mutableUiState.value.device?.deviceToken
                            // An Error clears loading and shows its message, and any other
                            // non-null emission counts as success. Null emissions are skipped, so
                            // loading stays on until something else arrives.
                            endSessionUseCase.invoke(deviceToken).collect {
                                if (it is ApiState.Error) {
                                    mutableUiState.update { s -> s.copy(isLoading = false) }
                                    withContext(mainDispatcher) { postMessage(it.message) }
                                } else if (it != null) {
                                    mutableUiState.update {
                                        it.copy(isLoading = false)
                                    }
                                    // Re-enters onEvent so success leaves the screen the same way
                                    // the back action does.
                                    onEvent(DeviceDetailsUiEvent.NavigateUp)
                                }
                            }
                        }
                    }
                }
            }

            DeviceDetailsUiEvent.SaveDeviceName -> {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        mutableUiState.update { it.copy(isLoading = true) }

                        // A null device here means ParcelDevice never arrived, so the request is
                        // skipped with a message.
                        val device = mutableUiState.value.device
                        if (device == null) {
                            mutableUiState.update { it.copy(isLoading = false) }
                            withContext(mainDispatcher) {
                                postMessage("Device not found")
                            }
                            return@withContext
                        }
                        // Only the saved name is trimmed, so " Pixel " is sent as "Pixel" while
                        // the field still shows the spaces.
                        updateDeviceNameUseCase.repository
                            .updateDeviceName(device.deviceName.trim(), device.deviceId)
                            .collect {
                                // Emissions that are neither Success nor Error leave isLoading
                                // true.
                                if (it is ApiState.Success) {
                                    withContext(mainDispatcher) {
                                        mutableUiState.update { s ->
                                            s.copy(isLoading = false)
                                        }
                                        postSnackbar("Device Name Updated Successfully",)
                                    }
                                }
                                // On failure the field goes back to initialName, undoing every
                                // local edit since the device was loaded.
                                if (it is ApiState.Error) {
                                    mutableUiState.update { s ->
                                        s.copy(
                                            isLoading = false,
                                            device = s.device?.copy(deviceName = s.initialName)
                                        )
                                    }
                                    withContext(mainDispatcher) {
                                        postMessage(it.message)
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Clears the loading flag and shows the message in one call.
     */
    private fun endSessionDone(message: String) {
        mutableUiState.update { it.copy(isLoading = false) }
        postMessage(message)
    }
}
