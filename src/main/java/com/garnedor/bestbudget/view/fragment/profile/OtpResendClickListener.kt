package com.garnedor.bestbudget.view.fragment.profile

import android.os.CountDownTimer
import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogEmailVerificationBinding
import com.garnedor.bestbudget.utils.extensions.textOf

class OtpResendClickListener (
    private val infoBinding: DialogEmailVerificationBinding,
    private val fragment: SettingsFragment,
    private val otpCallback: SettingsDialogFactory,
    private val timer: CountDownTimer
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        infoBinding.apply {
            // The info text changes before the request is sent.
            tvInfo.text = fragment.getString(R.string.resend_otp)
            // A resend requests one new code, restarts the wait and says so: otpCallback, the
            // email-updated step, does not run here.
            val onOtpReceived = { timer.start(); fragment.showToast(fragment.getString(R.string.code_has_been_sent)) }
            fragment.apply {
                // The code goes to the new email typed in the field, as the one verified is.
                val email = binding.etEmail.textOf()
                if (!email.isNullOrEmpty()) viewModel.getOtpForEmail(email, onOtpReceived)
            }
        }
    }
}
