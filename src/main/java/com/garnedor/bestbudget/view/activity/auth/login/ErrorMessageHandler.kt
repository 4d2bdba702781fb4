/*
 * Shows an error message string on one of two screens, picked by callIndex: 0 treats target as a
 * LoginActivity, and any other value treats it as an AddAccountFragment. showErrorStyle decides
 * whether the message appears at all. With it false, the login case does nothing and the fragment
 * case hides its error view.
 */
package com.garnedor.bestbudget.view.activity.auth.login

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AddAccountFragment

/**
 * Implementation of (String) -> Unit for error messages where :
 * - callIndex 0 : LoginActivity (snackbar and error background when showErrorStyle)
 * - else        : AddAccountFragment (error message bar when showErrorStyle, otherwise hides the error text)
*/
class ErrorMessageHandler(
    private val callIndex: Int,
    private val showErrorStyle: Boolean,
    private val target: Any
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        // A non-String arg, including null, throws ClassCastException, because the cast is to
        // non-null String.
        val message = arg as String
        when (callIndex) {
            0 -> {
                val activity = target as LoginActivity
                if (showErrorStyle) {
                    activity.showSnackbar(message)
                    activity.binding.emailField.setBackgroundResource(
                        R.drawable.edit_text_bg_dark_error
                    )
                }
            }
            else -> {
                val fragment = target as AddAccountFragment
                if (showErrorStyle) {
                    MessageBar.create(
                        message = message,
                        anchor = fragment.binding.root,
                        isError = true
                    ).show()
                } else {
                    // The message is not used on this path.
                    fragment.binding.error.root.hide()
                }
            }
        }
    }
}
