package com.garnedor.bestbudget.view.activity.auth.login

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.orZero
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch

/**
 * LoginClickListener handles all click interactions on the login screen.
 *
 * actionIndex mapping:
 *   0 - Request a login OTP
 *   1 - Request a login OTP again, clearing the OTP field first
 *   2 - Resend the verification email
 *   3 - Sign in with Google
 *   4 - Dismiss the active session dialog and request a login OTP
 *   5 - Cancel the OTP timer and reset the OTP fields
 *   6 - Submit OTP
 *   else - Dismiss the active session dialog
 */
class LoginClickListener(
    private val activity: LoginActivity,
    private val actionIndex: Int
) : View.OnClickListener {

    /**
     * Each index needs the activity state it touches; for example, indices 4 and else call dismiss
     * on activeSessionDialog, so that dialog must already exist.
     */
    override fun onClick(v: View?) {
        when (actionIndex) {

            0 -> {
                activity.binding.verificationLayout.hide()
                // Validation comes after hiding verificationLayout, so the view stays hidden even when
                // input is rejected and no request starts.
                if (!activity.validateInput(true)) return
                activity.binding.passwordField.setBackgroundResource(R.drawable.edit_text_bg_dark)
                activity.viewModel.viewModelScope.launch {
                    activity.viewModel.run { getLoginOTP(false) }
                }
            }

            1 -> {
                activity.binding.verificationLayout.hide()
                if (!activity.validateInput(true)) return
                // Clears passwordField before the new request, so a code typed earlier does not stay
                // in the field.
                activity.binding.passwordField.text = null
                activity.binding.passwordField.setBackgroundResource(R.drawable.edit_text_bg_dark)
                activity.viewModel.viewModelScope.launch {
                    activity.viewModel.run { getLoginOTP(false) }
                }
            }

            2 -> {
                activity.viewModel.viewModelScope.launch {
                    activity.viewModel.run {
                        resendVerificationEmail(LoginResultHandler(activity, 5))
                    }
                }
            }

            3 -> {
                activity.lifecycleScope.launch { activity.loginWithGoogle() }
            }

            4 -> {
                activity.activeSessionDialog.dismiss()
                activity.viewModel.viewModelScope.launch {
                    // Only this path passes true to getLoginOTP; indices 0 and 1 pass false.
                    activity.viewModel.run { getLoginOTP(true) }
                }
            }

            5 -> {
                activity.binding.emailField.requestFocus()
                // The job is cancelled and then set to null, so later checks see no running timer.
                // The elvis branch resets the fields when there was no job.
                activity.otpTimerJob?.let {
                    it.cancel()
                    activity.otpTimerJob = null
                    activity.resetLoginForm()
                } ?: activity.resetLoginForm()
            }

            6 -> {
                if (!activity.validateInput(true)) return
                // orZero turns a null password into 0, so a missing value fails the same test as a
                // short one. For example, "12345" has length 5, which is under 6, and is rejected.
                if (activity.viewModel.password?.length.orZero() < 6) {
                    activity.showSnackbar("Invalid OTP. Please try again")
                    activity.binding.passwordField.setBackgroundResource(R.drawable.edit_text_bg_dark_error)
                    return
                }
                // The loading shown here is dismissed by LoginTaskListener on failure; on success,
                // control passes to LoginResultHandler index 0.
                activity.loading.show()
                val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()
                // Firebase Messaging drops the device's old push token before the sign-in
                val task: Task<Void> = messaging.deleteToken()
                val successHandler = LoginResultHandler(activity, 0)
                // Both listeners are LoginTaskListener, but with different targets, because that
                // class casts its target differently for success and for failure.
                task.addOnSuccessListener(LoginTaskListener(successHandler))
                task.addOnFailureListener(LoginTaskListener(activity))
            }

            else -> {
                activity.activeSessionDialog.dismiss()
            }
        }
    }
}
