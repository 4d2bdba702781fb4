/*
 * Holds the MPIN entry state and saves it. saveMPIN reads isExistingMpin, newMpin and
 * enableFingerPrint, so callers must set these first. Saving runs in viewModelScope and calls
 * changeMpin or saveMpin on the manager. It can then turn fingerprint authentication on and runs
 * the caller's callback on the main thread. Any failure is logged and reported through
 * postMessage, and the callback is skipped. deleteData only asks the profile repository to refresh
 * user data.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.extensions.isTrue
import com.garnedor.bestbudget.utils.security.mpin.MPINManager
import com.garnedor.bestbudget.view.fragment.profile.mpin.usecases.CheckOldMPinMatchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MpinViewModel @Inject constructor(
    private val mPinManager: MPINManager,
    val mPinRepository: MpinRepository,
    checkOldMPinMatchUseCase: CheckOldMPinMatchUseCase,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    /**
     * When true, saveMPIN calls changeMpin instead of saveMpin.
     */
    var isExistingMpin = false
    var enableFingerPrint: Boolean? = null
    var newMpin = ""
    var oldMpin = ""


    fun deleteData() {
        viewModelScope.launch {
            profileRepository.refreshUserData()
        }
    }

    fun saveMPIN(
        action: () -> Unit,
    ) {
        viewModelScope.launch {

            try {
                if (isExistingMpin)
                    mPinManager.changeMpin(newMpin)
                else
                    mPinManager.saveMpin(newMpin)

                // Fingerprint authentication can only be turned on here, never off.
                if (enableFingerPrint.isTrue())
                    mPinRepository.toggleFingerprintAuth(true)
                withContext(Dispatchers.Main) {
                    action()
                }

            } catch (ex: Exception) {

                // Only IdenticalMPinException passes its own message to the user; every other
                // failure gets the generic text.
                val errorMessage = when (ex) {
                    is MPinException.IdenticalMPinException -> ex.message
                    else -> "Failed to set MPIN"
                }

                Log.e(
                    "DATABASE ERROR", ex.toString()
                )
                withContext(Dispatchers.Main) {
                    postMessage(errorMessage)
                }

            }
        }
    }
}
