/*
 * Moves a view's bottom margin with the software keyboard, frame by frame, as it animates. On each
 * step the margin is the keyboard's bottom inset minus the system bars' bottom inset, never below
 * zero. For example, 900 minus 48 gives 852, and a closed keyboard gives 0.
 */
package com.garnedor.bestbudget.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class KeyboardHeightMarginCallback(private val view: View) :
    androidx.core.view.WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val imeInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime())
        val navBarInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())

        val bottom = (imeInsets.bottom - (navBarInsets.bottom)).coerceAtLeast(
            0
        )

        // The view must have margin layout params; this cast throws otherwise.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottom
        view.layoutParams = params
        return insets
    }
}
