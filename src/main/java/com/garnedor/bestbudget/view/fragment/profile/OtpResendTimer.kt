package com.garnedor.bestbudget.view.fragment.profile

import android.os.CountDownTimer
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogEmailVerificationBinding

/** The 90-second wait before the email code can be sent again: resend stays off until it ends. */
class OtpResendTimer(
    private val binding: DialogEmailVerificationBinding,
    private val fragment: SettingsFragment
) : CountDownTimer(90_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        binding.resendButton.isEnabled = false
        binding.resendButton.text = fragment.getString(R.string.resend_in_seconds, millisUntilFinished / 1000)
    }

    override fun onFinish() {
        binding.resendButton.isEnabled = true
        binding.resendButton.text = fragment.getString(R.string.resend_otp)
    }
}
