/*
 * Runs the 90-second resend countdown for the forgot-PIN dialog, ticking once a second. While it
 * runs, the resend button is tinted and disabled and the timer label shows the time left. When it
 * finishes, the button is re-enabled and the label is hidden.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.os.CountDownTimer
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogForgotPinBinding
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView

class OtpCountDownTimer(
    private val binding: DialogForgotPinBinding, private val fragment: AuthFragment
) : CountDownTimer(90000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        binding.btnResend.apply {
            text = fragment.getString(R.string.resend_otp)
            background.setTint(fragment.mContext.getColor(R.color.cant))
            isEnabled = false
        }

        // Integer division drops the leftover milliseconds. For example, 75400 ms left gives 75 s,
        // which is 1 minute and 15 seconds, shown as "01:15".
        val time = millisUntilFinished / 1000
        val minutes = time / 60
        val seconds = time % 60

        binding.tvTimer.showView()
        binding.tvTimer.text =
            fragment.getString(R.string.if_you_didn_t_receive_a_code_resend_otp_min_sec, String.format("%02d:%02d", minutes, seconds))
    }

    override fun onFinish() {
        binding.btnResend.apply {
            background.setTint(fragment.mContext.getColor(R.color.btn_enabled))
            isEnabled = true
            text = fragment.getString(R.string.resend_otp)
        }
        binding.tvTitle.text = fragment.getString(R.string.iv_back)
        binding.tvTimer.hideView()
    }

}
