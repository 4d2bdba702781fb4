/*
 * Turns an Animation's start and end events into two callbacks. Repeats are ignored, so onStart
 * and onEnd each run once per run of the animation.
 */
package com.garnedor.bestbudget.utils.extensions

import android.view.animation.Animation

class SetAnimationWithVisibilityListener(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        onStart()
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        onEnd()
    }
}
