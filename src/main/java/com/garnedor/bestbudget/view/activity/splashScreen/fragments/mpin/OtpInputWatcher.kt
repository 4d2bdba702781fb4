/*
 * Watches the OTP field of the forgot-PIN dialog and colours the verify button by whether exactly
 * six characters are entered.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.text.Editable
import android.text.TextWatcher
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogForgotPinBinding
import com.garnedor.bestbudget.utils.extensions.hideKeyboard

class OtpInputWatcher(
    private val binding: DialogForgotPinBinding, private val fragment: AuthFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // This watcher changes only the button's text colour, not isEnabled. Seven or more
        // characters fall into the else branch, the same as too few.
        if (s.toString().length == 6) {
            binding.etOtp.hideKeyboard()
            binding.btnVerify.setTextColor(fragment.mContext.getColor(R.color.btn_enabled))
        } else {
            binding.btnVerify.setTextColor(fragment.mContext.getColor(R.color.dialog_input_hint))
        }
    }

}
