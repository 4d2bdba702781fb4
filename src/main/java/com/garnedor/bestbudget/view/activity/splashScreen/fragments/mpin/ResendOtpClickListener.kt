/*
 * Handles the resend button for the reset OTP. It shows the resent message at once, then requests
 * a new OTP and runs ActionLambda with the timer and fragment only if the request succeeds.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.view.View
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.ActionLambda
import com.garnedor.bestbudget.databinding.DialogForgotPinBinding
import kotlinx.coroutines.launch

class ResendOtpClickListener(
    private val binding: DialogForgotPinBinding,
    private val fragment: AuthFragment,
    private val timer: OtpCountDownTimer,
) :
    View.OnClickListener {
    override fun onClick(view: View) {

        val message = fragment.getString(R.string.resent_message)

        binding.tvOtpMessage.apply {
            text = message
        }

        fragment.viewModel.viewModelScope.launch {
            // Errors are shown by the view model through dialogEvent, not here.
            fragment.viewModel.getOtpForResetMpin { ActionLambda(4, timer, fragment)() }
        }

    }

}
