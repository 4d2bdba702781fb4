/*
 * Backs the profile screen: it exposes the stored user record as LiveData, mirrors the
 * repository's fingerprint flag into a read-only StateFlow, and runs the email OTP, name update
 * and subscription calls as coroutines in viewModelScope. Each network call collects an ApiState
 * flow, sends error messages to postMessage from BaseViewModel and passes success results to a
 * caller-supplied callback. The fingerprint collector started in init runs for the whole life of
 * the ViewModel, so the flag stays current without any further calls.
 */
package com.garnedor.bestbudget.view.fragment.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UpdateUserDataReq
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    val mpinRepository: MpinRepository,
    private val getSubscriptionUseCase: GetSubscriptionUseCase
) :
    BaseViewModel() {

    /**
     * Filled by getUserData and patched in place by updateName; until getUserData has delivered a
     * value, updateName's patch leaves it null.
     */
    val userData = MutableLiveData<UserData>()
    /**
     * Starts false and shows false until the repository's fingerprint flow emits its first value;
     * only the init collector writes it.
     */
    private val fingerprintState = MutableStateFlow(false)
    val fingerprintStateFlow = fingerprintState.asStateFlow()
    val showRenameDialog = MutableStateFlow(false)

    /** Fingerprint login can be switched on directly only when an MPIN is set. */
    val biometricEnabled: Boolean get() = mpinRepository.isMpinAuthEnabled()

    /**
     * This collection is cancelled only when viewModelScope is cleared, so every emission from the
     * repository reaches fingerprintState.
     */
    init {
        viewModelScope.launch {
            mpinRepository.fingerPrintFlow().collect {

                Timber.tag("FINGERPRINT").d("$it it might work")
                fingerprintState.value = it

            }
        }
    }

    fun getOtpForEmail(email: String, callbacks: () -> Unit) {
        viewModelScope.launch {
            // flowOn(Dispatchers.IO) moves only the upstream repository work; the collect block
            // still runs on viewModelScope's dispatcher.
            profileRepository.getOtpForEmailUpdate(email).flowOn(Dispatchers.IO).collect {
                when (it) {
                    is ApiState.Error -> {
                        postMessage(it.message)

                    }

                    is ApiState.Success -> {
                        withContext(Dispatchers.Main) { callbacks.invoke() }

                    }

                }
            }

        }
    }

    fun getUserData() {
        viewModelScope.launch {
            // Each call launches a further collector, and every emission from the data store is
            // posted, so later changes to the stored record also reach userData.
            profileRepository.getUserDataFromDataStore().collect {
                userData.postValue(it)
            }
        }
    }

    fun updateName(name: String, callback: ProfileUpdateCallback) {
        viewModelScope.launch {
            val userName = UpdateUserDataReq(displayName = name)
            profileRepository.updateUser(userName).flowOn(Dispatchers.IO).collect {
                when (it) {
                    is ApiState.Error -> {
                        postMessage(it.message)
                        // Returning from the lambda ends the handling of this emission only;
                        // collection of the flow goes on.
                        return@collect
                    }

                    is ApiState.Success -> {
                        profileRepository.setUserDetails()
                        withContext(Dispatchers.Main) {
                            // Calling copy on a null value gives null, so if no user record was
                            // loaded the LiveData stays null while the callback still fires.
                            userData.value = userData.value?.copy(displayName = name)
                            callback.invoke(it.message)
                        }

                        return@collect
                    }

                }
            }
        }
    }

    fun verifyOtpForEmailUpdate(
        email: String,
        otp: String,
        handler: OtpUpdateResultHandler,
    ) {
        viewModelScope.launch {
            profileRepository.verifyOtpForEmailUpdate(email, otp).flowOn(Dispatchers.IO)
                .collect { userRegResponse ->
                    when (userRegResponse) {
                        is ApiState.Error -> {
                            postMessage(userRegResponse.message)
                            // On failure the handler receives the same message that postMessage
                            // has just shown, wrapped in an Error.
                            val error =
                                Result.failure<String>(Error(userRegResponse.message))
                            handler.invoke(error)

                        }

                        is ApiState.Success -> {
                            // The handler is invoked before the returned user data is written to
                            // the data store, so code run from it can still read the old stored
                            // record.
                            val error = Result.success(userRegResponse.message)
                            handler.invoke(error)

                            val response = userRegResponse.data
                            if (response != null) {
                                profileRepository.updateUserDataOnDataStore(response)
                            }

                        }

                    }


                }
        }
    }

    fun toggleFingerPrint(enabled: Boolean) {
        viewModelScope.launch {
            mpinRepository.toggleFingerprintAuth(enabled)

        }
    }

    fun getDisplayName(onResult: (String) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Only the first stored record is read; if it or its displayName is null, onResult
                // is never called, and when it is called it runs on the IO dispatcher.
                val userData = profileRepository.getUserDataFromDataStore().firstOrNull()
                userData?.displayName?.let { onResult(it) }
            }
        }
    }

    fun getUserEmail(onResult: (String) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // As in getDisplayName, a missing email means no callback, and onResult runs on
                // the IO dispatcher.
                val userData = profileRepository.getUserDataFromDataStore().firstOrNull()
                userData?.email?.let { onResult(it) }
            }
        }
    }

    fun checkSubscription(callback: ProfileUpdateCallback) {

       viewModelScope.launch {
           withContext(Dispatchers.IO) {
               // The whole collection runs on IO, so both branches switch to Main before touching
               // postMessage or the callback; a Success with null data produces no callback.
               getSubscriptionUseCase.subscriptionRepository.getSubscription().collect {
                   when (it) {
                       is ApiState.Error -> {
                           withContext(Dispatchers.Main) {
                               postMessage(it.message)
                           }
                       }

                       is ApiState.Success -> {
                           withContext(Dispatchers.Main) {
                               it.data?.let { data->
                                   callback.invoke(data)

                               }
                           }

                       }
                   }
               }
           }
       }


    }


}
