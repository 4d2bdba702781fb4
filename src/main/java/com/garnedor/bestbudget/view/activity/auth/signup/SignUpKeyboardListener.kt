/*
 * Clears focus from the password and email fields each time the soft keyboard hides, so neither
 * input keeps its cursor.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class SignUpKeyboardListener(val activity: SignUpActivity) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            activity.binding.passwordInput.clearFocus()
            activity.binding.emailInput.clearFocus()
        }
    }
}
