/*
 * Adapts MainActivity work to a Kotlin function of one nullable argument, and the constructor's
 * type chooses what it does. Type 0 expects a Boolean and shows or hides the loading indicator.
 * Any other type expects an AppUpdateInfo. If an app-started immediate update is still in
 * progress, it relaunches the Play update flow through the activity's appUpdateManager and
 * intentSenderLauncher. A downloaded flexible update is only logged. MainActivityListeners
 * forwards successful task results here through onSuccess.
 */
package com.garnedor.bestbudget.view.activity

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

// Type 0 toggles the loading state; any other type checks a pending app update.
class MainActivityCallback(
    private val activity: MainActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws if value is null or is not a Boolean.
                if (value as Boolean) activity.showLoading()
                else activity.hideLoading()
            }

            else -> {
                // A type that is not 0 must receive an AppUpdateInfo, or this cast throws.
                val info = value as AppUpdateInfo
                // This status means an update flow started earlier by the app has not finished.
                // Restarting it with IMMEDIATE options brings the blocking update screen back.
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    Timber.d("IMMEDIATE update in progress. Resuming flow...")
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(
                            info,
                            activity.intentSenderLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // Only SendIntentException is caught; any other exception from starting
                        // the flow propagates to the caller.
                        Timber.e(e, "Error resuming IMMEDIATE update flow in onResume")
                    }
                } else if (info.installStatus() == InstallStatus.DOWNLOADED && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // This branch only logs; nothing here prompts for or completes the install.
                    Timber.d("FLEXIBLE update downloaded and ready to install (onResume check). Prompting user or completing.")
                }
            }
        }
    }
}
