/*
 * A Runnable that requests the POST_NOTIFICATIONS runtime permission on Android 13 (TIRAMISU) and
 * later when it has not been granted yet. On earlier versions that permission is not requested at
 * runtime, so nothing happens.
 */
package com.garnedor.bestbudget.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class NotificationPermissionRequester(
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 0 identifies this request in the activity's
                // onRequestPermissionsResult callback.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                    0
                )
            }
        }
    }
}
