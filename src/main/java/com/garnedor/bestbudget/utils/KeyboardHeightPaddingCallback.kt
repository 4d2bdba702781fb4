/*
 * Sets a view's bottom padding to follow the keyboard during its show or hide animation. Each
 * frame uses the keyboard's bottom inset less the system bars' bottom inset, never below zero.
 * Bottom padding set earlier is overwritten, while the other sides keep their values.
 */
package com.garnedor.bestbudget.utils

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class KeyboardHeightPaddingCallback(private val view: View) :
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

        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        return insets
    }
}
