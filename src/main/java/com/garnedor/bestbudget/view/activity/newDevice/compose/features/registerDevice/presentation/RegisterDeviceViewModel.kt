/*
 * Keeps the register-device screen state in a StateFlow and turns screen events into a server
 * registration followed by local setup. DeviceNameChanged stores the typed name, and
 * RegisterDevice sends that stored name plus the model name to the profile repository. It then
 * handles each ApiState the repository emits. On Success it finishes local setup before it flags
 * navigation; on Error it clears loading and stores the message.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.validator.NameValidator
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterDeviceViewModel @Inject constructor(
    val registerDeviceUseCase: RegisterDeviceUseCase,
    val registerDeviceLocallyUseCase: RegisterDeviceLocallyUseCase
) : ViewModel() {

    /**
     * The positional values follow RegisterDeviceUiState's field order: empty name, no navigation,
     * not loading and no error.
     */
    val uiState = MutableStateFlow(
        RegisterDeviceUiState(
            "", false,false,null
        )
    )

    /**
     * Read-only view for the UI, so every change goes through uiState in this class.
     */
    val state = uiState.asStateFlow()

    val nameValidator = NameValidator("Device Name")

    fun onEvent(event: RegisterDeviceUiEvent) {
        when (event) {
            is RegisterDeviceUiEvent.DeviceNameChanged -> uiState.update { it.copy(deviceName = event.name) }
            is RegisterDeviceUiEvent.RegisterDevice -> registerDevice(uiState.value.deviceName, event.modelName)
        }
    }

    /**
     * Takes the name as a parameter, and onEvent passes the value held in state at the moment the
     * event arrives.
     */
    fun registerDevice(deviceName: String, modelName: String) {
        // Marks loading and clears any earlier error before the request, so a retry does not keep
        // showing the previous message.
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    isLoading = true,
                    error = null,
                )
            }

            // Handles each emitted ApiState in order, and the launched coroutine stays active
            // until the returned flow completes.
            registerDeviceUseCase.profileRepository.registerNewDevice(
                deviceName, modelName
            ).collect { apiState ->
                when (apiState) {
                    is ApiState.Success -> {

                        // Local registration has to finish before navigating
                        launch {
                            // join suspends the collector until local setup returns, so the
                            // navigation flag below cannot be set before the cache is cleared and
                            // budgets are observed.
                            registerDeviceLocallyUseCase.invoke()
                        }.join()

                        // Started only after the join above returns, so navigateToDashboard
                        // becomes true together with isLoading becoming false.
                        launch {
                            uiState.update {
                                it.copy(
                                    navigateToDashboard = true,
                                    isLoading = false,
                                )
                            }
                        }
                    }

                    is ApiState.Error -> {
                        // navigateToDashboard is left unchanged, so a failed attempt keeps the
                        // user on this screen with the error message shown.
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                error = apiState.message,
                            )
                        }
                    }
                }
            }
        }
    }
}
