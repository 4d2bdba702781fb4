/*
 * Drives the restore-device screen by keeping one immutable RestoreDeviceUiState in a
 * MutableStateFlow that the screen observes through uiStateFlow. On creation it loads the
 * account's active sessions. After that, onEvent handles device selection, the email dialog,
 * requesting an emailed authorisation code, a 90-second countdown and verification of the entered
 * code. Network calls run in viewModelScope on Dispatchers.IO. The countdown runs as a separate
 * job held in timerJob, so it can be cancelled. A successful verification first registers the
 * device locally and only then sets the flag that sends the screen to the dashboard.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.GetActiveSessionsUseCase
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.GetRestoreDeviceOtpUseCase
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.VerifyRestoreDeviceOtpUseCase
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.SnackbarAction
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class RestoreDeviceViewModel @Inject constructor(
    private val getActiveSessionsUseCase: GetActiveSessionsUseCase,
    private val getRestoreDeviceOtpUseCase: GetRestoreDeviceOtpUseCase,
    private val verifyRestoreDeviceOtpUseCase: VerifyRestoreDeviceOtpUseCase,
    private val registerDeviceLocallyUseCase: RegisterDeviceLocallyUseCase,
) : ViewModel(){

    /**
     * Every write goes through update, which retries on conflict, so the IO collectors and the
     * timer coroutine can each change their own fields without losing each other's changes.
     */
    private val _uiState = MutableStateFlow(
        RestoreDeviceUiState()
    )
    val uiStateFlow: StateFlow<RestoreDeviceUiState> = _uiState.asStateFlow()

    init {
        // Loading starts as soon as the ViewModel is built. isLoading is set before collection
        // begins so the screen shows progress until the first result arrives.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // Success replaces the device list and clears loading. Error keeps whatever devices
            // were already held and stores the message in error.
            getActiveSessionsUseCase().collect{ state ->
                when (state) {
                    is ApiState.Success -> {
                        _uiState.update {
                            it.copy(
                                devices = state.data as List<DeviceDomain>,
                                isLoading = false
                            )
                        }
                    }

                    is ApiState.Error -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = state.message
                            )
                        }
                    }
                }
            }
        }
    }

    fun onEvent(event: RestoreDeviceUiEvent) {
        when(event) {
            // Only sets verifyEmailDialog to true. It reads nothing else from the state.
            RestoreDeviceUiEvent.ConfirmDevice -> {
                _uiState.update {ui->
                    ui.copy(
                        emailVerificationState = ui.emailVerificationState.copy(
                            verifyEmailDialog = true
                        )
                    )
                }
            }
            is RestoreDeviceUiEvent.OnDeviceSelected -> {
                _uiState.update {
                    it.copy(selectedDevice = event.device)
                }
            }
            is RestoreDeviceUiEvent.ShowEmailVerificationDialog -> {
                // In spite of the event's name, this branch sets verifyEmailDialog to false, so it
                // closes the dialog. VerifyOtp relies on that.
                _uiState.update {
                    it.copy(
                        emailVerificationState = it.emailVerificationState.copy(
                            verifyEmailDialog = false
                        )
                    )
                }
            }
            RestoreDeviceUiEvent.GenerateOtp -> {
                viewModelScope.launch (Dispatchers.IO){
                    _uiState.update {
                        it.copy(isLoading = true)
                    }
                    // Sends the selected device's name, or an empty string when no device has been
                    // chosen.
                    getRestoreDeviceOtpUseCase(_uiState.value.selectedDevice?.deviceName ?: "").collect{
                        result ->
                        when(result){
                            is ApiState.Success -> {
                                val message = result.data
                                // The countdown is started on the main thread before the state
                                // update below. Because of this, the new timer's first tick and
                                // the success snackbar both land in the state.
                                withContext(Dispatchers.Main) {
                                    onEvent(RestoreDeviceUiEvent.StartTimer)
                                }
                                // When the success payload is not a String, the snackbar falls
                                // back to the fixed confirmation text.
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        emailVerificationState = it.emailVerificationState.copy(
                                            dialogDescription = "Enter the Authorisation Code received in your email address.",
                                        ),
                                         snackbarAction = SnackbarAction.SnackbarSuccess(
                                             message as? String?: "Authorisation Code sent to the email address",
                                             R.drawable.check_circle_icon,
                                         )

                                    )
                                }
                            }
                            is ApiState.Error -> {
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        snackbarAction = SnackbarAction.SnackbarError(result.message),
                                    )
                                }
                            }
                        }
                    }
                }
            }
            RestoreDeviceUiEvent.StartTimer -> {
                // Cancels any running countdown first, so only one job ever writes timerText.
                // Pressing regenerate therefore restarts the timer at 01:30 and does not stack
                // timers.
                resetTimer()

                timerJob = viewModelScope.launch {
                    val totalTime = 90000L // 90 seconds in milliseconds
                    val interval = 1000L   // 1 second
                    var timeLeft = totalTime

                    // Update UI to initial state
                    _uiState.update { state ->
                        state.copy(
                            emailVerificationState = state.emailVerificationState.copy(
                                isTimerRunning = true,
                                actionButtonText = "Re-generate"
                            )
                        )
                    }

                    // The loop runs 91 times, because 0 is included. For example, 90000 gives
                    // "01:30", 61000 gives 61 seconds, which is "01:01", and 0 gives "00:00".
                    // After the last delay, timeLeft becomes -1000 and the loop ends.
                    while (timeLeft >= 0) {
                        val totalSeconds = timeLeft / 1000
                        val minutes = totalSeconds / 60
                        val seconds = totalSeconds % 60

                        // minutes and seconds are Longs, which %02d accepts. Both are zero-padded
                        // to two digits.
                        val formattedTime = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

                        _uiState.update { state ->
                            state.copy(
                                emailVerificationState = state.emailVerificationState.copy(
                                    timerText = formattedTime
                                )
                            )
                        }

                        // The delay is where cancellation takes effect. A cancelled timer stops
                        // here and never reaches the final update; resetTimer has already written
                        // the same idle values.
                        delay(interval)
                        timeLeft -= interval
                    }

                    // Timer finished: Update button text to "Re-Generate"
                    _uiState.update { state ->
                        state.copy(
                            emailVerificationState = state.emailVerificationState.copy(
                                isTimerRunning = false,
                                actionButtonText = "Re-Generate",
                                timerText = ""
                            )
                        )
                    }
                }
            }
            RestoreDeviceUiEvent.StopTimer -> {
                resetTimer()
            }
            RestoreDeviceUiEvent.VerifyOtp -> {
                // Closes the dialog before verification starts.
                onEvent(RestoreDeviceUiEvent.ShowEmailVerificationDialog())
                viewModelScope.launch (Dispatchers.IO){
                    // The device id falls back to an empty string when no device is selected. The
                    // OTP is whatever text OtpChanged last stored.
                    verifyRestoreDeviceOtpUseCase(
                        deviceId = _uiState.value.selectedDevice?.deviceId ?: "",
                        otp = _uiState.value.otp
                    ).collect{ result->
                        if(result is ApiState.Success){
                            // join suspends until the local registration finishes. The navigation
                            // flag below is therefore set only after the device is registered.
                            launch {
                                registerDeviceLocallyUseCase() }.join()

                            launch {
                                _uiState.update {
                                    it.copy(isLoading = false, navigateToDashboard = true)
                                }
                            }
                        }
                        // A null error message becomes an empty snackbar text.
                        if(result is ApiState.Error){
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    snackbarAction = SnackbarAction.SnackbarError(result.message ?: ""),
                                )
                            }
                        }

                    }
                }
            }
            is RestoreDeviceUiEvent.OtpChanged -> {
                // Stores the text exactly as typed. Any length or format check must happen
                // elsewhere before VerifyOtp.
                _uiState.update {
                    it.copy(
                        otp = event.otp
                    )
                }
            }
        }
    }


    /**
     * Holds the only reference to the running countdown. StartTimer replaces it each time, and
     * resetTimer and onCleared use it to cancel.
     */
    private var timerJob: Job? = null

    /**
     * Cancelling the job and writing the idle timer values together means StopTimer and a fresh
     * StartTimer both begin from the same state: not running, button text "Re-Generate", empty
     * timer text.
     */
    private fun resetTimer() {
        timerJob?.cancel()
        _uiState.update { state ->
            state.copy(
                emailVerificationState = state.emailVerificationState.copy(
                    isTimerRunning = false,
                    actionButtonText = "Re-Generate",
                    timerText = ""
                )
            )
        }
    }



    /**
     * Cancels the countdown explicitly when the screen's ViewModel is cleared. viewModelScope is
     * also cancelled at this point, which stops the IO collectors.
     */
    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
    }

}
