/*
 * Checks the typed verification code before sending it. An empty code or one shorter than six
 * characters only shows a toast. Otherwise the trimmed code and the email field's text go to
 * verifyOtpForEmailUpdate, with an OtpUpdateResultHandler that shares this listener's dialog,
 * countdown and follow-up action.
 */
package com.garnedor.bestbudget.view.fragment.profile

import android.os.CountDownTimer
import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogEmailVerificationBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.trimmedText

class OtpVerifyClickListener (
    private val infoBinding: DialogEmailVerificationBinding,
    private val dialog: CustomDialog<*>,
    private val otpCallback: SettingsDialogFactory,
    private val timer: CountDownTimer,
    private val fragment: SettingsFragment
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        infoBinding.apply {
            val otpEditText = otpInput
            if (otpEditText.trimmedText().isEmpty()) {
                fragment.showToast(fragment.getString(R.string.enter_verification_code))
                return
            } else if (otpEditText.length() < 6) {
                fragment.showToast(fragment.getString(R.string.enter_valid_six_digit_code))
            } else {
                fragment.apply {
                    val email = binding.etEmail.trimmedText()
                    val otp = otpEditText.trimmedText()
                    // With an empty email field nothing is sent and no message is shown.
                    if (!email.isNullOrEmpty()) {
                        viewModel.verifyOtpForEmailUpdate(
                            email = email,
                            otp = otp,
                            handler = OtpUpdateResultHandler(infoBinding, dialog, otpCallback, timer, fragment)
                        )
                    }
                }
            }
        }
    }
}
