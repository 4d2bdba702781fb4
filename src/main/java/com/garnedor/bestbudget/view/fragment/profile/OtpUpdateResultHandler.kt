/*
 * Handles the reply to an email-update code check. OtpVerifyClickListener builds one for each code
 * it sends and hands it to verifyOtpForEmailUpdate. A success closes the dialog, stops the resend
 * countdown, resets the verification view and then runs the given factory action, while a failure
 * only shows the error text.
 */
package com.garnedor.bestbudget.view.fragment.profile

import android.os.CountDownTimer
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogEmailVerificationBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.showView

class OtpUpdateResultHandler(
    private val infoBinding: DialogEmailVerificationBinding,
    private val dialog: CustomDialog<*>,
    private val successAction: SettingsDialogFactory,
    private val timer: CountDownTimer,
    private val fragment: SettingsFragment
) : (Result<Any>) -> Unit {
    /**
     * A failure with a null message shows nothing, and the dialog stays open with its countdown
     * still running.
     */
    override fun invoke(result: Result<Any>) {
        result
            .onSuccess {
                dialog.dismiss()
                timer.cancel()
                infoBinding.verifiedView.showView()
                infoBinding.otpInput.text = null
                infoBinding.resendButton.apply {
                    isEnabled = true
                    infoBinding.tvInfo.text = fragment.getString(R.string.code_has_been_sent)
                    text = fragment.getString(R.string.retry)
                    background.setTint(fragment.attachedContext.getColor(R.color.secondary_blue))
                }
                successAction()
            }
            .onFailure { errorMessage ->
                errorMessage.message?.let { fragment.showToast(it) }
            }    }
}
