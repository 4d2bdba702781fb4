/*
 * Callback used by the PIN handlers that acts by mode. Mode 0 builds a forgot-PIN CustomDialog and
 * returns it. Mode 1 shows the new-PIN layout after OTP verification. Any other mode announces the
 * save and moves on to the next screen. Every mode other than 0 returns Unit.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import com.garnedor.bestbudget.databinding.DialogForgotPinBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView

class AuthFragmentAction(private val fragment: AuthFragment, private val mode : Int) : () -> Any {
   override fun invoke(): Any {
        when (mode) {
            0 -> {
                return CustomDialog.create(
                    fragment.attachedContext,
                    DialogForgotPinBinding::inflate
                )
            }
            1 -> {
                // Mode 1 runs after OTP verification and swaps the visible views, hiding layoutEnterMpin and
                // showing layoutNewPin.
                hideView(fragment.binding.layoutEnterMpin)
                showView(fragment.binding.layoutNewPin)
            }
            else -> {
                // Reached through the mode 2 action that AuthClickListener passes to saveMPIN once
                // both PIN entries match.
                fragment.showToast("MPIN Saved!")
                fragment.activity.navigateToNextScreen()
            }
        }
       return Unit
    }
}
