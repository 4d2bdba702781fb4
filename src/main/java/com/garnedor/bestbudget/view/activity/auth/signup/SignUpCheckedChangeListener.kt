/*
 * Copies the terms checkbox state into the view model's termsAccepted flag, then asks the activity
 * to refresh the submit button.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import android.widget.CompoundButton

class SignUpCheckedChangeListener(val activity: SignUpActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity.viewModel.termsAccepted = isChecked
        activity.updateSubmitButton()
    }
}
