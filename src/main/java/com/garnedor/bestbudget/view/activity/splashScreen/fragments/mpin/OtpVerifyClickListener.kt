/*
 * Handles the verify button in the forgot-PIN dialog. It checks the OTP field, then asks the
 * fragment's view model to verify the code and passes along an OtpVerificationResultHandler built
 * from the dialog, timer and callback.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.view.View
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogForgotPinBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.textOf
import kotlinx.coroutines.launch

class OtpVerifyClickListener(
    private val binding: DialogForgotPinBinding,
    private val fragment: AuthFragment,
    private val dialog: CustomDialog<*>,
    private val timer: OtpCountDownTimer,
    private val callback: AuthFragmentAction,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val otp = binding.etOtp

        if (otp.textOf().isEmpty()) {
            fragment.showToast(fragment.getString(R.string.enter_six_digit_otp))
            return
        } else if (otp.length() < 6) {
            fragment.showToast(fragment.getString(R.string.please_enter_valid_otp))
            return
        }

        val resultHandler =
            OtpVerificationResultHandler(binding, dialog, callback, timer, fragment)

        // Launched in viewModelScope, so the request is tied to the view model's lifetime rather
        // than to the click.
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.verifyOtpForResetMpin(
                otp.textOf(),
                resultHandler
            )
        }
    }

}
