/*
 * Receives the outcome of OTP verification for the forgot-PIN dialog. On success it dismisses the
 * dialog, cancels the countdown, clears the OTP field and restores the resend button's state, text
 * and tint, and then runs onVerified. A failed result is ignored here, so the dialog stays as it
 * was.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogForgotPinBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.hideView

class OtpVerificationResultHandler(
    private val binding: DialogForgotPinBinding,
    private val otpDialog: CustomDialog<*>,
    private val onVerified: AuthFragmentAction,
    private val timer: OtpCountDownTimer,
    private val fragment: AuthFragment
) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        if (result.isSuccess) {
            // SUCCESS!
            otpDialog.dismiss()
            timer.cancel()
            hideView(binding.tvTimer)
            binding.etOtp.text = null
            val btn = binding.btnResend
            // The resend button is re-enabled and relabelled so that the dialog's next opening
            // does not start with a disabled resend button.
            btn.isEnabled = true
            binding.tvTitle.text = fragment.getString(R.string.get_code)
            btn.text = fragment.getString(R.string.set_new_mpin)
            btn.background.setTint(fragment.attachedContext.getColor(R.color.button_purple_100))
            // onVerified runs last, after the dialog is cleaned up; with mode 1 it swaps
            // layoutEnterMpin for layoutNewPin.
            onVerified()
        }
    }
}
