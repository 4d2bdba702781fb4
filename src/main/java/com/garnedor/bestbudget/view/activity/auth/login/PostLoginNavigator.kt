package com.garnedor.bestbudget.view.activity.auth.login

import android.content.Intent
import com.garnedor.bestbudget.view.activity.newDevice.NewDeviceActivity
import com.garnedor.bestbudget.view.activity.guide.TourActivity

/** PostLoginNavigator implements the three-Boolean Kotlin function type
 * used as the post-login navigation callback; routeIndex other than 0
 * hides the loading indicator first. */

class PostLoginNavigator(
    private val activity: LoginActivity,
    private val routeIndex: Int
) :  (Any?, Any?, Any?) -> Unit {
    /**
     * The arguments arrive as Any? and are cast to Boolean, so a null throws. isSubscribed is cast
     * only on the TourActivity path, and navigateToCreateBudget only on the device-setup path.
     */
    override fun invoke(shouldGoTour: Any?, isSubscribed: Any?, navigateToCreateBudget: Any?) {
        when (routeIndex) {

            0 -> {
                // true opens TourActivity; false opens device setup (this device is not set up for the account
                // after a sign-in), which ends in MainActivity.
                if (shouldGoTour as Boolean) {
                    activity.run {
                        startActivity(Intent(this, TourActivity::class.java).apply {
                            putExtra("isSubscribed", isSubscribed as Boolean)
                            // NEW_TASK with CLEAR_TASK removes the existing task, and finish()
                            // also ends this activity, so Back does not return to login.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                        finish()
                    }
                } else {
                    activity.run {
                        startActivity(Intent(this, NewDeviceActivity::class.java).apply {
                            // The extra is added only when navigateToCreateBudget is true; when false, the
                            // key is absent rather than set to false.
                            if (navigateToCreateBudget as Boolean) putExtra(
                                "NAVIGATE_TO_CREATE_BUDGET",
                                true
                            )
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                        finish()
                    }
                }
            }

            else -> {
                // Hiding the loading before navigating is the only difference from route 0.
                activity.hideLoading()
                if (shouldGoTour as Boolean) {
                    activity.run {
                        startActivity(Intent(this, TourActivity::class.java).apply {

                            putExtra("isSubscribed", isSubscribed as Boolean)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                        finish()
                    }
                } else {
                    activity.run {
                        startActivity(Intent(this, NewDeviceActivity::class.java).apply {
                            if (navigateToCreateBudget as Boolean) {
                                putExtra("NAVIGATE_TO_CREATE_BUDGET", true)
                            }
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                        finish()
                    }
                }
            }
        }
    }
}
