/*
 * Watches the confirm-PIN field, stores its text in viewModel.confirmPin and restyles the submit
 * button by whether the two fields match.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.text.Editable
import android.text.TextWatcher
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.hideKeyboard

class MpinConfirmWatcher(private val authFragment: AuthFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        val input = s.toString()
        authFragment.binding.apply {
            tvErrorNewPin.hideView()
            if (input.length == 4) {
                etConfirmPin.hideKeyboard()
            }

            // Both fields must hold exactly four characters and be equal. For example, "1234" and
            // "1234" give the normal background, while "1234" and "1235" give the other one. This
            // check runs only on edits to this field, not on edits to the new-PIN field.
            val validFullPin =
                input.length == 4 && etNewPin.text.length == 4 && input == etNewPin.text.toString()
            btnSubmit.setBackgroundResource(
                if (validFullPin) R.drawable.btn_normal_underline
                else R.drawable.btn_cant_underline
            )

            authFragment.viewModel.confirmPin = input
        }
    }

}
