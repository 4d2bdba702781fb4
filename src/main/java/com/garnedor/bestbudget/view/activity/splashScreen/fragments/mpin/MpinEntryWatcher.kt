/*
 * Checks the MPIN as it is typed. Each edit resets the text colour and hides the error. The fourth
 * character triggers verification through the view model, which either navigates on or shows the
 * invalid-MPIN error.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.text.Editable
import android.text.TextWatcher
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.extensions.hideKeyboard
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView

class MpinEntryWatcher(private val fragment: AuthFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        val input = s.toString()
        fragment.binding.etMpin.apply {
            setTextColor(fragment.mContext.getColor(R.color.normal))
            // Letter spacing goes back to zero when the field is emptied.
            if (input.isNotEmpty()) {
                letterSpacing = 1f
            } else {
                letterSpacing = 0f
            }

            fragment.binding.tvError.hideView()
            fragment.binding.layoutError.hideView()

            if (input.length == 4) {
                // The PIN has to be stored on the view model before verifyPin is called, because
                // verifyPin takes no argument.
                fragment.viewModel.pin = input
                fragment.binding.etMpin.hideKeyboard()
                if (fragment.viewModel.verifyPin()) {
                    fragment.activity.navigateToNextScreen()
                } else {
                    val errorMessage = fragment.getString(R.string.invalid_mpin)
                    fragment.binding.tvError.apply {
                        showView()
                        text = errorMessage
                    }
                    fragment.binding.layoutError.showView()
                    // The failed colour lasts only until the next edit, which resets it to the
                    // normal colour at the top of this method.
                    setTextColor(fragment.mContext.getColor(R.color.failed))
                }
            }
        }
    }

}
