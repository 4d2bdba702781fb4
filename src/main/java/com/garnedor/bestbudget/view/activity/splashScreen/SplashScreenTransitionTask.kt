/*
 * Drives the splash screen in two stages as a Runnable. Stage 0 whitens the root MotionLayout and
 * plays its transition to the end, passing a stage-1 task to run when it finishes. Any nonzero
 * stage hides the root. It then shows the splash view, shows the MPIN layout (optionally starting
 * the biometric prompt), or navigates on, depending on the activity's showSplash flag and the view
 * model's MPIN settings.
 */
package com.garnedor.bestbudget.view.activity.splashScreen

import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.motion.widget.MotionLayout
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show

class SplashScreenTransitionTask(val activity: SplashScreenActivity, val stage: Int) : Runnable {

    public override fun run() {
        if (stage == 0) {
            // Play the intro transition, then run stage 1 once it completes
            activity.binding.mainActivityRoot.setBackground(ColorDrawable(activity.getColor(R.color.core_ui_white)))
            val root: MotionLayout = activity.binding.mainActivityRoot
            val next = SplashScreenTransitionTask(activity, 1)
            root.transitionToEnd(next)
        } else {
            activity.binding.mainActivityRoot.hide()
            if (activity.showSplash) {
                activity.binding.compatSplashScreenView.show()
                activity.binding.mainCompatMpinLayout.hide()
            } else {
                activity.binding.compatSplashScreenView.hide()
                // The fingerprint prompt starts only when MPIN auth is also enabled; with MPIN
                // off, navigation happens directly whatever the fingerprint setting.
                if (activity.viewModel.mpinRepository.isMpinAuthEnabled()) {
                    activity.binding.mainCompatMpinLayout.show()
                    if (activity.viewModel.mpinRepository.isFingerprintAuthEnabled()) {
                        activity.biometricAuthentication.authenticateWithBiometricPrompt()
                    }
                } else {
                    activity.navigateToNextScreen()
                }
            }
        }
    }
}
