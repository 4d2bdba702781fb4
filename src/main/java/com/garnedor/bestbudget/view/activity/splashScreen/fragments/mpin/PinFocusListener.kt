/*
 * Switches the lock and show/hide icons on the PIN field as it gains or loses focus, using
 * isPinVisible from the fragment's view model.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.view.View
import com.garnedor.bestbudget.R

class PinFocusListener(private val fragment: AuthFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {

        val finalBinding = fragment.binding

        if (hasFocus) {

            finalBinding.ivLock.setImageResource(R.drawable.img_lock_filled)
            if (fragment.viewModel.isPinVisible) {
                finalBinding.ivPinToggle.setImageResource(R.drawable.img_visibility)
            } else {

                finalBinding.ivPinToggle.setImageResource(R.drawable.img_visibility_off)
            }

        } else {
            finalBinding.ivLock.setImageResource(R.drawable.img_lock)
            // The visible-PIN icon is the same in both focus states. Only the hidden state
            // differs: img_visibility_off when focused and img_visibility_off_1 when not.
            if (fragment.viewModel.isPinVisible) {
                finalBinding.ivPinToggle.setImageResource(R.drawable.img_visibility)
            } else {

                finalBinding.ivPinToggle.setImageResource(R.drawable.img_visibility_off_1)
            }

        }
    }


}
