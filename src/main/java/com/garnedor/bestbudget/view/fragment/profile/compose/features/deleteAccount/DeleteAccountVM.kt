/*
 * Runs the delete-account screen by folding user events and server responses into one state flow
 * that the UI observes. A deletion check (VerifyUserDeletion) is sent through handleDeleteAction,
 * which clears the result, opens the code dialog, or stores the result for the UI. GenerateOtp
 * asks for an emailed code and, on success, starts a 90-second countdown held in timerJob.
 * VerifyOtp sends the code last stored by OtpChanged and, on success, logs out before raising the
 * logout flag. Updates come from both the IO and main dispatchers, so every write goes through
 * update {} on mutableUiState.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.EmailVerificationState
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.model.PurgeAccountDomain
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases.GetOtpToDeleteAccountUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases.VerifyOtpDeleteAccount
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases.VerifyUserDeletionUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteAccountUiState
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteActionRestriction
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteUiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies the four use cases. Each asynchronous event collects a use case flow and maps
 * Success or Error onto fields of DeleteAccountUiState.
 */
@HiltViewModel
class DeleteAccountVM @Inject constructor(
    private val getOtpUseCase: GetOtpToDeleteAccountUseCase,
    private val verifyOtpUseCase: VerifyOtpDeleteAccount,
    private val logoutUseCase: LogoutUserUseCase,
    private val verifyUserDeletionUseCase: VerifyUserDeletionUseCase
) : BaseViewModel() {
    /**
     * It is declared public, so it can be written from outside as well as read through uiState. It
     * starts with no dialog open, no loading, an empty code and no purge result.
     */
    val mutableUiState = MutableStateFlow(
        DeleteAccountUiState(
            isLoading = false, error = null, emailVerificationState = EmailVerificationState(),
            showDialog = false, otp = "", purgeAccountDomain = null
        )
    )
    /**
     * Holds the running countdown so that StartTimer, StopTimer and onCleared can cancel it. It
     * stays null until the first StartTimer.
     */
    private var timerJob: Job? = null

    val uiState: StateFlow<DeleteAccountUiState> = mutableUiState.asStateFlow()

    override fun onCleared() {
        super.onCleared()
        // Safe-call, so nothing happens when no countdown was ever started or it has already
        // finished.
        timerJob?.cancel()
    }

    /**
     * Stops the countdown and resets the dialog to its idle look: timer off, button reading
     * "Re-Generate" and no timer text. StartTimer calls it first, so an earlier loop stops at its
     * next delay instead of ticking alongside the new one.
     */
    private fun cancelTimer() {
        timerJob?.cancel()
        mutableUiState.update {
            it.copy(
                emailVerificationState = it.emailVerificationState.copy(
                    isTimerRunning = false,
                    actionButtonText = "Re-Generate",
                    timerText = ""
                )
            )
        }
    }

    fun onEvent(event: DeleteUiEvent) {
        when (event) {
            DeleteUiEvent.ShowWarning -> {
                mutableUiState.update { it.copy(showDialog = true) }
            }

            DeleteUiEvent.DismissWarning -> {
                // Also drops any AcceptOnConfirmation or Denied result stored by
                // handleDeleteAction, so the UI stops showing it together with the warning.
                mutableUiState.update { it.copy(showDialog = false, purgeAccountDomain = null) }
            }

            DeleteUiEvent.GenerateOtp -> {
                // Runs on IO. isLoading is set before the request and cleared on either result. On
                // success the timer starts before the dialog description is set.
                viewModelScope.launch(Dispatchers.IO) {
                    mutableUiState.update { it.copy(isLoading = true) }
                    getOtpUseCase.invoke().collect { response ->
                        when (response) {
                            is ApiState.Success -> {
                                // Calls onEvent on Main, so the countdown launch and the timerJob
                                // assignment happen there. This returns as soon as the countdown
                                // is launched, not when it ends.
                                withContext(Dispatchers.Main) {
                                    onEvent(DeleteUiEvent.StartTimer)
                                }
                                mutableUiState.update {
                                    it.copy(
                                        isLoading = false,
                                        emailVerificationState = it.emailVerificationState.copy(
                                            dialogDescription = "Enter the Security code received in your email address."
                                        ),
                                        error = null
                                    )
                                }
                            }

                            is ApiState.Error -> {
                                mutableUiState.update {
                                    // The message is stored as it is, so error may be null here.
                                    // The countdown is not touched.
                                    it.copy(error = response.message, isLoading = false)
                                }
                            }
                        }

                    }
                }
            }

            is DeleteUiEvent.OtpChanged -> {
                // VerifyOtp reads the code from state, so the latest OtpChanged must arrive before
                // VerifyOtp is sent.
                mutableUiState.update { it.copy(otp = event.otp) }
            }

            DeleteUiEvent.ShowEmailVerificationDialog -> {
                // handleDeleteAction reaches this branch through Accept. It also clears any stored
                // purge result.
                mutableUiState.update {
                    it.copy(
                        emailVerificationState = it.emailVerificationState.copy(verifyEmailDialog = true),
                        purgeAccountDomain = null
                    )
                }
            }

            DeleteUiEvent.CancelEmailDialog -> {
                // Hides only the dialog. A running countdown keeps going until StopTimer or
                // another StartTimer.
                mutableUiState.update {
                    it.copy(
                        emailVerificationState = it.emailVerificationState.copy(
                            verifyEmailDialog = false
                        )
                    )
                }
            }

            DeleteUiEvent.StartTimer -> {
                cancelTimer()
                // This launch has no dispatcher, so the countdown runs on viewModelScope's default
                // context; GenerateOtp sends StartTimer on the main thread.
                timerJob = viewModelScope.launch {
                    // Sets the running state before the first tick, so the button changes as soon
                    // as the countdown starts.
                    mutableUiState.update {
                        it.copy(
                            emailVerificationState = it.emailVerificationState.copy(
                                isTimerRunning = true,
                                actionButtonText = "Re-generate"
                            )
                        )
                    }

                    // Counts down 90 seconds, one tick per second, down to 00:00
                    var timeMillis = 90000
                    while (timeMillis >= 0) {
                        // Example: 90000 gives 90 seconds, shown as 01:30; 5000 gives 00:05. The
                        // pass at 0 shows 00:00 and still waits one more second before the loop
                        // exits, so the whole countdown lasts about 91 seconds.
                        val seconds = timeMillis / 1000
                        val formatted = String.format(
                            Locale.getDefault(),
                            "%02d:%02d",
                            seconds / 60,
                            seconds % 60
                        )

                        mutableUiState.update {
                            it.copy(
                                emailVerificationState = it.emailVerificationState.copy(
                                    timerText = formatted
                                )
                            )
                        }

                        delay(1000)
                        timeMillis -= 1000
                    }

                    // This runs only when the loop ends on its own. A cancelled job never gets
                    // here, which is why cancelTimer applies the same reset itself.
                    mutableUiState.update {
                        it.copy(
                            emailVerificationState = it.emailVerificationState.copy(
                                isTimerRunning = false,
                                actionButtonText = "Re-Generate",
                                timerText = ""
                            )
                        )
                    }
                }
            }

            DeleteUiEvent.StopTimer -> {
                cancelTimer()
            }

            DeleteUiEvent.VerifyOtp -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The code is read once, at launch, so a later OtpChanged does not change what
                    // is sent.
                    val currentState = uiState.value
                    verifyOtpUseCase.invoke(currentState.otp).collect { response ->
                        when (response) {
                            is ApiState.Success -> {
                                // join() makes logout finish before the state update below is
                                // launched. The logout flag is set only after logout has returned.
                                launch { logoutUseCase.invoke() }.join()
                                // This launch is a child of the IO coroutine and starts only after
                                // the logout join. isLoading is cleared in the same update that
                                // sets logout.
                                launch {
                                    mutableUiState.update {
                                        it.copy(
                                            isLoading = false,
                                            logout = true
                                        )
                                    }
                                }
                            }

                            is ApiState.Error -> {
                                // A null message becomes an empty string, whereas GenerateOtp
                                // keeps it null.
                                val error = response.message ?: ""
                                mutableUiState.update {
                                    it.copy(
                                        isLoading = false,
                                        error = error
                                    )
                                }
                            }
                        }
                    }
                }
            }

            DeleteUiEvent.NavigateUp -> {
                // This only raises a flag. Nothing in this class sets navigateUp or logout back to
                // false.
                mutableUiState.update { it.copy(navigateUp = true) }
            }

            DeleteUiEvent.VerifyUserDeletion -> {
                viewModelScope.launch {
                    // The try covers both the loading update and the collect, so a thrown
                    // exception also clears isLoading and posts a message.
                    withContext(Dispatchers.IO) {
                        try {
                            mutableUiState.update { it.copy(isLoading = true) }
                            verifyUserDeletionUseCase.invoke().collect { response ->
                                when (response) {
                                    is ApiState.Success -> {
                                        val domain = response.data
                                        // Runs on IO. In the Accept case it calls onEvent from
                                        // this thread.
                                        handleDeleteAction(domain)
                                    }

                                    is ApiState.Error -> {
                                        val error = response.message
                                        mutableUiState.update { it.copy(isLoading = false) }
                                        // postMessage is called on Main with the raw message from
                                        // the error response.
                                        withContext(Dispatchers.Main) {
                                            this@DeleteAccountVM.postMessage(error)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            mutableUiState.update { it.copy(isLoading = false) }
                            // An exception with a null message posts its description instead.
                            val errorMessage = e.message ?: e.toString()
                            withContext(Dispatchers.Main) {
                                this@DeleteAccountVM.postMessage(errorMessage)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the server's action onto UI state, and each branch clears isLoading. NoAction clears
     * any stored result, and Accept opens the code dialog directly. AcceptOnConfirmation and
     * Denied store the whole domain so the UI can read its details. For example, a Denied response
     * leaves purgeAccountDomain set until DismissWarning or ShowEmailVerificationDialog clears it.
     */
    private fun handleDeleteAction(domain: PurgeAccountDomain) {
        when (domain.action) {
            DeleteActionRestriction.NoAction -> {
                mutableUiState.update { it.copy(isLoading = false, purgeAccountDomain = null) }
            }

            DeleteActionRestriction.Accept -> {
                mutableUiState.update { it.copy(isLoading = false) }
                onEvent(DeleteUiEvent.ShowEmailVerificationDialog)
            }

            is DeleteActionRestriction.AcceptOnConfirmation -> {
                mutableUiState.update { it.copy(isLoading = false, purgeAccountDomain = domain) }
            }

            is DeleteActionRestriction.Denied -> {
                mutableUiState.update { it.copy(isLoading = false, purgeAccountDomain = domain) }
            }
        }
    }
}
