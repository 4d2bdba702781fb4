/*
 * Checks and asks for the notification permission that exists from API 33. Below that level the
 * permission counts as held and a request does nothing. If the permission is granted but
 * notifications are off for the app, a dialog points the user to the app's notification settings
 * instead of asking again.
 */
package com.garnedor.bestbudget.utils

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog

object PermissionUtil {

    fun hasNotificationPermission(activity: FragmentActivity): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions report
        // true.
        return if (Build.VERSION.SDK_INT >= 33) {
            val state =
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            state == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * Does nothing below API 33. onAnswered runs once the permission is known: at once, or after
     * the user answers the system prompt.
     */
    fun requestNotificationPermission(activity: FragmentActivity, onAnswered: () -> Unit = {}) {
        if (Build.VERSION.SDK_INT >= 33) {
            val notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Granted but disabled: asking again can't turn notifications on, so the dialog opens
            // this package's notification settings. onAnswered then runs at once below, without
            // waiting for the dialog.
            if (!notificationManager.areNotificationsEnabled() && hasNotificationPermission(activity)) {
                val binding = CustomDialog.create(activity, DialogGenericAlertBinding::inflate)
                with(binding.binding as DialogGenericAlertBinding){
                    extraText.text = "Enable Notifications"
                    secondButton.apply {
                        text = "Cancel"
                        setOnClickListener {
                            binding.dismiss()
                        }
                    }
                    firstButton.apply {
                        text = "Go to Settings"
                        titleText.text = "Notifications are blocked. Please enable them in the system settings to stay updated."
                        setOnClickListener {
                            val intent =
                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                                }
                            activity.startActivity(intent)
                            binding.dismiss()
                        }
                    }
                }
                binding.show()
            } else {
                // The system prompt appears only when the permission is missing; if it is granted
                // and notifications are on, control falls through to onAnswered.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request the POST_NOTIFICATIONS permission
                    activity.activityResultRegistry.register("notificationPermission", ActivityResultContracts.RequestPermission()) {
                        // Runs for either answer, because the granted flag is ignored; callers
                        // re-check with hasNotificationPermission.
                        onAnswered()
                    }.launch(Manifest.permission.POST_NOTIFICATIONS)
                    // Returning here stops onAnswered from also running before the user answers.
                    return
                }
            }
        }
        onAnswered()
    }
}
