/*
 * Holds the sign-up form state (email, full name, terms flag) and the repositories that the task
 * classes read through this instance. Sign-up, resend and saving login data each create a fresh
 * task with this view model as its argument, so the form fields must be set before those calls.
 * validateInputs checks the fields in a fixed order and stops at the first failure.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.data.repository.authRepository.AuthRepository
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.validator.EmailValidator
import com.garnedor.bestbudget.utils.validator.NameValidator
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SignUpViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val profileRepository: ProfileRepository,
    val budgetRepository: BudgetRepository,
    val setSubscriptionStatusUseCase: SetSubscriptionStatusUseCase
) : BaseViewModel() {

    /**
     * Stays null until the form sets it; resend then does nothing, while sign-up sends an empty
     * string.
     */
    var email: String? = null
    var fullName: String? = null
    var termsAccepted = false

    private val emailValidator = EmailValidator()
    private val nameValidator = NameValidator("Full Name")
    val liveData = MutableLiveData<Any>()

    // Runs the Google sign-in request on the IO dispatcher and forwards every emitted result to the callback.
    fun handleGoogleSignIn(
        token: String,
        replaceSession: Boolean,
        removeInvite: Boolean,
        callback: (Either<Any?, Any?>) -> Unit
    ) {
        // Because collection happens inside the IO context, the callback is invoked off the main
        // thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                authRepository
                    .signInWithGoogle(token, true, replaceSession, removeInvite)
                    .collect { state ->
                        callback.invoke(state)
                    }
            }
        }
    }

    /**
     * A new task is built on each call, so no state is kept between calls apart from this view
     * model's fields.
     */
    suspend fun signUp(callback: SignUpResultHandler) = SignUpTask(this, callback).invoke()

    suspend fun resendVerificationEmail(callback: SignUpResultHandler) = ResendVerificationTask(this, callback).invoke()

    suspend fun saveLoginData(data: UserDataModel, callback: SignUpNavigationHandler) =
        SaveLoginDataTask(this, data, callback).invoke()

    /**
     * Checks the email, then the name, then the terms, and reports only the first failure; a null
     * handler validates without any message.
     */
    fun validateInputs(toastMessage: SignUpResultHandler?): Boolean {
        val emailResult = emailValidator.validate(email ?: "")

        if (!emailResult.isValid()) {
            emailResult.ifError { toastMessage?.invoke(it) }
            return false
        }

        if (!nameValidator.validate(fullName ?: "").isValid()) {
            // Runs validation again on the same input to get the error passed to the handler.
            nameValidator.validate(fullName ?: "").ifError { toastMessage?.invoke(it) }
            return false
        }

        // Reached only when both the email and the name are valid.
        if (!termsAccepted) {
            toastMessage?.invoke("To continue, please review and accept the Privacy Policy and Service Terms.")
            return false
        }

        return true
    }

}
