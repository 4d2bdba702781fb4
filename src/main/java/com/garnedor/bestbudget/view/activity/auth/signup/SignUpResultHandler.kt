/*
 * Routes asynchronous sign-up results to SignUpActivity by casting the untyped value according to
 * kind. Kind 1 turns a SignUpResult into UI, either a success dialog or a message bar together
 * with visibility changes to the resend and pending-verification views. The other kinds show
 * errors or toasts, toggle loading, or forward OAuth results. Each kind carries its own type
 * contract, so a value of the wrong type throws ClassCastException.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import arrow.core.Either
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogSignupSuccessBinding
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.enums.OAuthException
import com.garnedor.bestbudget.utils.enums.SignUpResult
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.snackbar.MessageBar

// kind selects which screen callback the incoming value is routed to
class SignUpResultHandler(val activity: SignUpActivity, val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.showError(value as String)
            1 -> {
                // Uninitialized hides both verification views, which resets the screen to its
                // plain form.
                when (val result = value as SignUpResult) {
                    SignUpResult.Uninitialized -> {
                        hide(activity.binding.resendVerificationView)
                        hide(activity.binding.verificationPendingView)
                    }
                    is SignUpResult.Success -> {
                        // The nullable cast lets a missing input service skip hiding the keyboard.
                        val imm =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                        // This requires signupSuccessDialog to hold a CustomDialog whose binding
                        // is a DialogSignupSuccessBinding.
                        val dialog = activity.signupSuccessDialog as CustomDialog<*>
                        dialog.show()
                        val binding = dialog.binding as DialogSignupSuccessBinding
                        // The email goes into the formatted string and is also passed as the words
                        // to bold and colour with PrimaryNew.
                        binding.secondButton.text = SpannableUtil.boldAndColorWords(activity.getString(R.string.verify_email_text, activity.viewModel.email), R.color.PrimaryNew, activity.viewModel.email ?: "")
                        binding.firstButton.setOnClickListener { dialog.dismiss(); activity.navigateToLogin() }
                    }
                    is SignUpResult.Failure.VerificationPending -> {
                        // A pending verification shows both the resend view and the pending view,
                        // so another email can be requested.
                        MessageBar.create(result.message, anchor = activity.binding.root)
                            .show()
                        show(activity.binding.resendVerificationView)
                        show(activity.binding.verificationPendingView)
                    }
                    is SignUpResult.Failure.UserExists -> {
                        MessageBar.create(result.message, anchor = activity.binding.root)
                            .show()
                        hide(activity.binding.resendVerificationView)
                        hide(activity.binding.verificationPendingView)
                    }
                    is SignUpResult.Failure.InvalidLink -> {
                        // An invalid link offers resend but hides the pending-verification view.
                        MessageBar.create(result.message, anchor = activity.binding.root)
                            .show()
                        show(activity.binding.resendVerificationView)
                        hide(activity.binding.verificationPendingView)
                    }
                    is SignUpResult.Failure.ExpiredLink -> {
                        // An expired link shows resend and leaves the pending view's visibility as
                        // it was.
                        MessageBar.create(result.message, anchor = activity.binding.root)
                            .show()
                        show(activity.binding.resendVerificationView)
                    }
                    is SignUpResult.Failure.ServerError -> {
                        // Server and unknown errors only show the message and leave both views
                        // unchanged.
                        MessageBar.create(result.message, anchor = activity.binding.root)
                            .show()
                    }
                    is SignUpResult.Failure.UnknownError -> {
                        MessageBar.create(result.message, anchor = activity.binding.root)
                            .show()
                    }
                }
            }
            // Kinds 2, 3 and 5 and the default all expect an Either here. Its generic types are
            // erased, so this cast cannot check them.
            2 -> activity.processOAuthResult(value as Either<OAuthException, UserDataModel>)
            3 -> activity.processOAuthResult(value as Either<OAuthException, UserDataModel>)
            4 -> {
                // Navigation to login happens whatever the message says.
                activity.showToast(value as String)
                activity.navigateToLogin()
            }
            5 -> activity.processOAuthResult(value as Either<OAuthException, UserDataModel>)
            // Kind 6 expects a non-null Boolean. True shows the loading indicator and false hides
            // it.
            6 -> if (value as Boolean) activity.showLoading() else activity.hideLoading()
            // Kind 7 ignores a null message, whereas kind 0's cast to String fails on null.
            7 -> (value as String?)?.let { error -> activity.showError(error) }
            else -> activity.processOAuthResult(value as Either<OAuthException, UserDataModel>)
        }
    }
}
