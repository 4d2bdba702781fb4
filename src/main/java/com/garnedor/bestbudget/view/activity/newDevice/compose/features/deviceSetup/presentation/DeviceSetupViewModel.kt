/*
 * Drives the device-setup screen from one coroutine started at creation. It sets loading, then
 * collects the navigation use case's ApiState flow and folds each emission into an immutable
 * DeviceSetupUiState. Screens read this through uiState, a read-only view of the private mutable
 * flow. Success sets the destination and its message; Error records only the error text.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupNavigation
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.usecases.DeviceSetupNavigationUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The logout use case is public so LogoutUserAction can call it from outside, while the navigation
 * use case stays private.
 */
@HiltViewModel
class DeviceSetupViewModel @Inject constructor(
    val logoutUserUseCase: LogoutUserUseCase,
    private val navigationUseCase: DeviceSetupNavigationUseCase
) : ViewModel() {
    /**
     * Starts at REGISTER_OR_RESTORE with no error, so the screen has a valid state before the use
     * case first emits.
     */
    private val mutableUiState = MutableStateFlow(
        DeviceSetupUiState(
            isLoading = false,
            navigation = DeviceSetupNavigation.REGISTER_OR_RESTORE,
            error = null,
            message = DeviceSetupMessage.RegisterOrRestore
        )
    )
    val uiState: StateFlow<DeviceSetupUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // update swaps in the copy atomically against the current value, so an emission can't
            // overwrite fields set by another update.
            mutableUiState.update {
                it.copy(isLoading = true)
            }
            navigationUseCase.invoke().collect { state ->
                when (state) {
                    is ApiState.Success -> mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            navigation = state.data,
                            message = when (state.data) {
                                DeviceSetupNavigation.REGISTER_DEVICE -> DeviceSetupMessage.RegisterDevice
                                DeviceSetupNavigation.RESTORE_DEVICE -> DeviceSetupMessage.RestoreDevice
                                DeviceSetupNavigation.REGISTER_OR_RESTORE -> DeviceSetupMessage.RegisterOrRestore
                                // The dashboard redirect reuses the RegisterOrRestore text, while
                                // navigation still carries REDIRECT_TO_DASHBOARD.
                                DeviceSetupNavigation.REDIRECT_TO_DASHBOARD -> DeviceSetupMessage.RegisterOrRestore

                            }
                        )
                    }

                    is ApiState.Error -> mutableUiState.update {
                        // Navigation and message keep their previous values, so the screen retains
                        // its last destination alongside the error.
                        it.copy(
                            isLoading = false,
                            error = state.message,

                            )
                    }
                }
            }
        }
    }
}
