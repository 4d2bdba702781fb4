/*
 * Handles the sign-up screen's two buttons by launching view model work in viewModelScope. Each
 * launch passes a SignUpResultHandler whose kind decides where the result goes.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// kind 0 submits the sign-up form; any other kind resends the verification e-mail
class SignUpClickListener(val activity: SignUpActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // validateInputs gets a kind 0 handler that shows validation errors. The network
            // sign-up starts only when it returns true.
            0 -> if (activity.viewModel.validateInputs(SignUpResultHandler(activity, 0))) {
                val model = activity.viewModel
                val onResult = SignUpResultHandler(activity, 1)
                model.viewModelScope.launch { model.signUp(onResult) }
            }
            else -> {
                val model = activity.viewModel
                val onResult = SignUpResultHandler(activity, 4)
                // A kind 4 handler shows the resend message as a toast, then opens login.
                model.viewModelScope.launch { model.resendVerificationEmail(onResult) }
            }
        }
    }
}
