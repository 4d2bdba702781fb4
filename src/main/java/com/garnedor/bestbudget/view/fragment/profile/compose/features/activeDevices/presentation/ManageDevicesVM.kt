/*
 * Loads active sessions through the injected use case and exposes them as a StateFlow of
 * ActiveDevicesUiState, which starts not loading with an empty list. getDevices sets the loading
 * flag, then collects the use case's flow on the IO dispatcher and passes each emission to
 * handleState. handleState keeps only ACTIVE devices on success. On error it clears loading and
 * posts the message on the main dispatcher.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceStatus
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.GetActiveSessionsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ManageDevicesVM @Inject constructor(private val activeSessionsUseCase: GetActiveSessionsUseCase) :
    BaseViewModel() {

    private val _uiState = MutableStateFlow(ActiveDevicesUiState(false, emptyList()))
    val uiState: StateFlow<ActiveDevicesUiState> = _uiState.asStateFlow()

    fun getDevices() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // copy changes only the flag, so the previous device list stays visible while
                // loading.
                _uiState.value = _uiState.value.copy(loading = true)
                activeSessionsUseCase().collect {
                    handleState(it)
                }
            }
        }
    }

    private suspend fun handleState(state: ApiState<*>) {
        // Any other ApiState leaves the state unchanged. Success data is cast unchecked to
        // List<DeviceDomain> and filtered, so three devices with one inactive show two.
        when (state) {
            is ApiState.Success<*> -> _uiState.value = _uiState.value.copy(
                loading = false,
                devices = (state.data as List<DeviceDomain>).filter { it.deviceStatus == DeviceStatus.ACTIVE })

            is ApiState.Error -> {
                _uiState.value = _uiState.value.copy(
                    loading = false,
                )
                // postMessage is switched to mainDispatcher, while the state writes around it run
                // on IO.
                withContext(mainDispatcher) {
                    postMessage(state.message)
                }
            }

            else -> Unit
        }
    }
}
