/*
 * Holds the PIN screen's entered values and does its PIN work: the PIN is saved and checked
 * locally through MPINManager, and the reset OTP is requested and verified through
 * ProfileRepository. Fragment listeners fill pin and then call saveMPIN or verifyPin. The reset
 * flow calls getOtpForResetMpin and later verifyOtpForResetMpin. Failures reach the UI as a
 * message written to dialogEvent.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.util.Log
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.security.mpin.MPINManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

@HiltViewModel
class AuthPINViewModel @Inject constructor(
    private val pinManager: MPINManager,
    val mpinRepository: MpinRepository,
    private val profileRepository: ProfileRepository
) :
    BaseViewModel() {


    /**
     * Read by PinFocusListener to choose the show/hide icon. Nothing in this class changes it.
     */
    var isPinVisible = false

    //variable to hold user entered pins
    var pin = ""

    //the confirmation PIN the user entered
    var confirmPin = ""

    /**
     * Suspends until the repository flow completes. Success runs onSuccess, and an error with a
     * message posts that message to dialogEvent. An error without a message, or any other state,
     * does nothing.
     */
    suspend fun getOtpForResetMpin(onSuccess: () -> Unit) {
        profileRepository.getOtpForResetMPIN().flowOn(ioDispatcher).collect {
            when (it) {
                is ApiState.Success -> {
                    onSuccess.invoke()
                }

                is ApiState.Error -> it.message?.let { error -> dialogEvent.value = error }
            }
        }
    }

    /**
     * Takes only the first value the data store emits, and returns null when that value is null.
     */
    suspend fun getUserName(): String? {
        val data = profileRepository.getUserDataFromDataStore().first()

        return if (data != null) {
            data.displayName
        } else {
            null
        }

    }

    /**
     * Saves pin, not confirmPin, so any match check has to happen before this call. Both outcomes
     * switch to Dispatchers.Main, so the caller can run this off the main thread.
     */
    suspend fun saveMPIN(onSave: AuthFragmentAction) {
        try {
            pinManager.saveMpin(pin)
            withContext(Dispatchers.Main) {
                onSave.invoke()
            }
        } catch (e: Exception) {
            Log.e("DATABASE ERROR", e.toString())
            withContext(Dispatchers.Main) {
                dialogEvent.value = "Failed to set MPIN"
            }
        }
    }

    /** Checks the entered PIN against the stored one (Keystore-decrypted). */
    fun verifyPin() = pinManager.verifyMpin(pin)

    suspend fun verifyOtpForResetMpin(
        otp: String,
        callback: OtpVerificationResultHandler
    ) {
        // As in getOtpForResetMpin, Dispatchers.IO only affects the upstream, not this collector.
        profileRepository.verifyOtpForResetMPIN(otp).flowOn(Dispatchers.IO).collect {
            when (it) {
                is ApiState.Success -> callback.invoke(Result.success(""))

                is ApiState.Error -> {
                    val error = it.message
                    error?.let { err -> dialogEvent.value = err }
                    // Failure is sent even when the message is null, so the handler hears back on
                    // every error.
                    callback.invoke(Result.failure(Error(error)))
                }
            }
        }
    }


}
