/*
 * A function object that starts the Play in-app update flow for the given AppUpdateInfo and update
 * type. It goes through MainActivity's appUpdateManager and intentSenderLauncher and logs each
 * outcome.
 */
package com.garnedor.bestbudget.view.activity

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import timber.log.Timber

class UpdateFlowStarter(
    private val activity: MainActivity
) : (AppUpdateInfo, Int) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        // Any type other than AppUpdateType.IMMEDIATE is logged as FLEXIBLE.
        Timber.d("Callback from ViewModel: Starting update flow. Type: ${if (updateType == AppUpdateType.IMMEDIATE) "IMMEDIATE" else "FLEXIBLE"}")
        Timber.d("startUpdateFlow called. Type: ${if (updateType == AppUpdateType.IMMEDIATE) "IMMEDIATE" else "FLEXIBLE"}")
        try {
            val options = AppUpdateOptions.newBuilder(updateType).build()
            // The flow's result is delivered back through intentSenderLauncher.
            activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity.intentSenderLauncher, options)
            Timber.d("startUpdateFlowForResult called successfully.")
        } catch (e: IntentSender.SendIntentException) {
            Timber.e(e, "Error launching update flow in startUpdateFlow")
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error in startUpdateFlow")
        }
    }

}
