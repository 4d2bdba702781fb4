/*
 * Drives the login screen: it requests a one-time code for the entered email, submits that code
 * with device details, and on success stores the user, token, budgets and subscription status
 * before reporting back through a callback. Results reach the UI three ways: loginResultFlow for
 * code requests, loginErrorMessage for failed logins, and caller-supplied lambdas for the other
 * operations. The screen must set email, and password for login, before calling getLoginOTP,
 * loginUser or resendVerificationEmail. Each of these returns without making a request when its
 * required field is missing.
 */
package com.garnedor.bestbudget.view.activity.auth.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.model.budget.toBudget
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.data.repository.authRepository.AuthRepository
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.enums.LoginResult
import com.garnedor.bestbudget.utils.enums.VerificationResult
import com.garnedor.bestbudget.utils.extensions.getDeviceId
import com.garnedor.bestbudget.utils.validator.EmailValidator
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LoginViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
    val budgetRepository: BudgetRepository,
    private val setSubscriptionStatusUseCase: SetSubscriptionStatusUseCase,
    registerDeviceLocallyUseCase: RegisterDeviceLocallyUseCase,
    private val authRepository: AuthRepository,

    ) : BaseViewModel() {

    val emailValidator: EmailValidator = EmailValidator()
    var email: String? = null

    var password: String? = null

    val loginErrorMessage = MutableLiveData<String>()
    /**
     * With replay = 0, a result emitted while nothing is collecting is dropped, so the screen must
     * already be collecting before getLoginOTP produces a result.
     */
    val loginResultFlow = MutableSharedFlow<LoginResult>(replay = 0)


    /**
     * The flow is collected inside withContext(Dispatchers.IO), so onResult runs on an IO thread,
     * once for each emitted value.
     */
    fun handleGoogleSignIn(token: String, isRegisterUser: Boolean, replaceSession: Boolean, removeInvite: Boolean, onResult: (Either<*, *>) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                authRepository.signInWithGoogle(token, isRegisterUser, replaceSession, removeInvite).collect {
                    onResult(it)
                }
            }
        }
    }

    fun getLoginOTP(isResend: Boolean) {
        viewModelScope.launch {
            if (email.isNullOrEmpty()) return@launch
            showLoading()
            // Each emitted LoginResult is forwarded through setLoginResult. That launches its own
            // coroutine, so the emit into the shared flow does not suspend this collection.
            authRepository.getLoginOTP(email!!, isResend).flowOn(Dispatchers.IO).collect { result ->
                hideLoading()
                setLoginResult(result)
            }
        }
    }

    private fun setLoginResult(result: LoginResult) {
        viewModelScope.launch {
            loginResultFlow.emit(result)
        }
    }

    fun loginUser(deviceName: String, onLoginSaved: (Boolean, Boolean, Boolean) -> Unit) {
        viewModelScope.launch {
            if (email.isNullOrEmpty()) return@launch
            if (password.isNullOrEmpty()) return@launch
            showLoading()
            // The password field is sent as the otp, and a null device id becomes an empty string.
            val request = LoginReq(
                email = email,
                otp = password,
                device = deviceName,
                deviceId = getDeviceId(ApplicationData.getApplicationContext()) ?: ""
            )
            // Failures go to loginErrorMessage. Success data is cast to UserDataModel and passed,
            // with the caller's callback, to saveLoginData.
            authRepository.loginUser(request).collect { state ->
                hideLoading()
                when (state) {
                    is ApiState.Error -> loginErrorMessage.postValue(state.message)
                    is ApiState.Success -> saveLoginData(state.data as UserDataModel, onLoginSaved)
                }
            }
        }
    }

    /**
     * Stores the user and token, caches the budgets and updates the subscription status.
     * [onLoginSaved] receives: first-time user, not enrolled in a subscription, no budgets.
     */
    suspend fun saveLoginData(data: UserDataModel, onLoginSaved: (Boolean, Boolean, Boolean) -> Unit) {
        // Profile and token writes run in a separate coroutine while the budget list is built.
        // join() waits for them before the subscription status is set and the callback fires. The
        // budgets themselves are stored by addBudgets in a coroutine that is not awaited, so
        // onLoginSaved can run before they are saved.
        withContext(ioDispatcher) {
            val job = CoroutineScope(ioDispatcher).launch {
                data.user?.let { profileRepository.updateUserDataOnDataStore(it) }
                data.token?.let { authRepository.fetchUserToken(it) }
            }
            // Owned budgets are flagged as owned; budgets shared with the user come first, unflagged.
            val flaggedBudgets = data.budgetGroup?.userOwnedBudgets?.map { it.toBudget(true) } ?: emptyList()
            val unflaggedBudgets = data.budgetGroup?.sharedBudgets?.map { it.toBudget(false) } ?: emptyList()
            // Example: one shared budget and two owned ones give [shared(false), owned(true),
            // owned(true)], so the third callback argument, budgets.isEmpty(), is false.
            val budgets = unflaggedBudgets + flaggedBudgets
            addBudgets(budgets)
            job.join()
            // If the response has no user, the method stops here. The subscription status is not
            // set and onLoginSaved is never called, although the budgets and any token have
            // already been handled.
            val user = data.user ?: return@withContext null
            setSubscriptionStatusUseCase.setSubscriptionStatus(data.subscription?.status)
            // The second argument is true for every status except exactly "enrolled", including a
            // null subscription.
            withContext(Dispatchers.Main) {
                onLoginSaved(
                    user.isFirstTimeUser == true,
                    data.subscription?.status != "enrolled",
                    budgets.isEmpty()
                )
            }
        }
    }

    private fun addBudgets(budgets: List<Budget>) {
        // A new ArrayList is built from the list before it is handed to addBudgetList.
        viewModelScope.launch(ioDispatcher) {
            budgetRepository.addBudgetList(ArrayList(budgets))
        }
    }

    fun resendVerificationEmail(onSent: (String) -> Unit) {
        viewModelScope.launch {
            // Only null is rejected here, so an empty email still triggers a request.
            if (email == null) return@launch
            showLoading()
            authRepository.resendVerificationEmail(email!!).flowOn(Dispatchers.IO).collect { state ->
                hideLoading()
                when (state) {
                    is ApiState.Error -> postError(state.message)
                    is ApiState.Success -> onSent(state.data as String)
                }
            }
        }
    }

    fun verifyCliqueUser(userId: String, token: String, groupId: String, onResult: (ApiState<*>) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Collection runs on IO, and each state is switched to the main thread before
                // onResult is called.
                profileRepository.verifyCliqueUser(userId, token, groupId).flowOn(Dispatchers.IO).collect { state ->
                    withContext(Dispatchers.Main) {
                        onResult(state)
                    }
                }
            }
        }
    }

    fun verifyUser(email: String, code: String, onResult: (VerificationResult) -> Unit) {
        viewModelScope.launch {
            showLoading()
            // For every emission, onResult runs before hideLoading, so the callback sees the
            // loading state still shown.
            authRepository.verifyUser(email, code).collect { result ->
                onResult(result)
                hideLoading()
            }
        }
    }
}
