package com.garnedor.bestbudget.view.fragment.profile

import android.os.CountDownTimer
import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.ActionCallbacks
import com.garnedor.bestbudget.databinding.DialogEmailVerificationBinding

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
            val onOtpReceived = ActionCallbacks(7, otpCallback, timer, fragment)
            fragment.apply {
                // Resend uses the stored email rather than the edit field. Without one, nothing is
                // requested.
                val email = viewModel.userData.value?.email
                if (!email.isNullOrEmpty()) viewModel.getOtpForEmail(email, onOtpReceived)
            }
        }
    }
}
