package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import com.garnedor.bestbudget.databinding.DialogForgotPinBinding
import com.garnedor.bestbudget.databinding.FragmentAuthBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView

/**
 * mode 0 builds and returns the OTP dialog. Every other mode does UI work and returns Unit.
 */
class AuthFragmentAction(private val f: AuthFragment, private val mode : Int) : () -> Any {
   override fun invoke(): Any {
        when (mode) {
            0 -> {
                return CustomDialog.create(
                    f.attachedContext,
                    DialogForgotPinBinding::inflate
                )
            }
            1 -> {
                // Mode 1 runs after OTP verification and swaps the visible views, hiding layoutEnterMpin and
                // showing layoutNewPin.
                hideView((f.binding as FragmentAuthBinding).layoutEnterMpin)
                showView((f.binding as FragmentAuthBinding).layoutNewPin)
            }
            else -> {
                f.showToast("MPIN Saved!")
                f.activity.navigateToNextScreen()
            }
        }
       return Unit
    }
}
