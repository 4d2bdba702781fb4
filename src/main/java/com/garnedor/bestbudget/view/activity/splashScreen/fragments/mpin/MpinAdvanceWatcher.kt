/*
 * Watches the new-PIN field. Every edit clears the new-PIN error and copies the text, even a
 * partial one, into viewModel.pin. A fourth digit moves the user on to the confirm field.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.text.Editable
import android.text.TextWatcher
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showKeyboard

class MpinAdvanceWatcher(private val fragment: AuthFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        val input = s.toString()
        fragment.binding.apply {
            tvErrorNewPin.hideView()
            if (input.length == 4) {
                etConfirmPin.apply {
                    showKeyboard()
                    // The cursor goes to the end of whatever the confirm field already holds, so
                    // typing continues after it.
                    setSelection(this.text.length)
                }
            }
            fragment.viewModel.pin = input
        }
    }

}
