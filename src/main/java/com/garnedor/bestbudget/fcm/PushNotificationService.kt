/*
 * Turns incoming push messages into saved records and system notifications, and stores refreshed
 * push tokens. Each message is handled in a coroutine in this order: build a model from the data
 * payload, check budget authorization, save it, check the post permission, ensure its channel,
 * then build a tap intent for MainActivity and post the notification. Saving comes before the
 * intent because the saved key becomes both the notification id and the PendingIntent request
 * code. All work runs in one IO scope that is cancelled when the service is destroyed.
 */
package com.garnedor.bestbudget.fcm

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository
import com.garnedor.bestbudget.view.activity.MainActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PushNotificationService : Hilt_PushNotificationService() {

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var fcmRepository: FcmRepository

    /**
     * Supplies notification ids when saving returns no key; starts at 0, so the first fallback id
     * is 1.
     */
    private val notificationIdCounter = AtomicInteger(0)


    /**
     * A SupervisorJob keeps one failed message or token job from cancelling the others in the
     * shared scope.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * The lint check is suppressed because the permission is tested inside the coroutine, and only
     * on Android 13 and later.
     */
    @SuppressLint("MissingPermission")
    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("FCM Message Received: ${message.data}")

        // Only data payloads are handled; a message with an empty data map stops here.
        if (message.data.isEmpty()) {
            Timber.i("Received FCM message with empty data payload.")
            return
        }
        // The callback returns at once while the work continues on the IO dispatcher.
        scope.launch {
            // Create the data model
            val notificationModel = notificationRepository.buildNotificationModel(
                message.data,
                Date()
            )

            if (notificationModel == null) {
                Timber.w("Failed to create NotificationModel from data: ${message.data}")
                return@launch
            }

            // Authorization Check (delegated to repository)
            val isAuthorized = fcmRepository.isUserAuthorizedForBudget(notificationModel.budgetId)

            if (!isAuthorized) {
                Timber.i("User not authorized for budget ${notificationModel.budgetId}. Notification ignored.")
                return@launch
            }

            // 1. Save to DB first to get the unique generatedKey (if needed later)
            val saveResult = notificationRepository.saveNotification(notificationModel)
            // A failed save becomes a null key rather than an exception, and the notification is
            // still shown.
            val generatedKey = saveResult.getOrNull()

            if (generatedKey == null) {
                Timber.w("Failed to save notification to database.")
                // Continue to show the system notification
            }

            // 2. Check Notification Permission before proceeding
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Runtime notification permission exists only from Android 13, so older versions
                // skip the check.
                if (ContextCompat.checkSelfPermission(
                        this@PushNotificationService,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.i("POST_NOTIFICATIONS permission not granted. System notification skipped.")
                    return@launch
                }
            }

            // 3. Ensure notification channel exists
            val fcmAction = notificationModel.fcmAction

            // The channel is derived from the action, so without an action there is no channel to
            // post to.
            if (fcmAction == null) {
                Timber.i("Cannot show notification without an FcmAction to determine channel.")
                return@launch
            }

            // The channel is created and registered for every message, before the builder below
            // refers to its id.
            val channel = notificationRepository.createNotificationChannel(fcmAction, applicationContext)
            notificationRepository.registerNotificationChannel(channel, applicationContext)

            // 4. Build PendingIntent (for Activity launch)
            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                // *** Define the Custom Action ***
                action = "com.garnedor.NOTIFICATION_TAP"

                // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP reuses
                // an existing MainActivity by clearing what sits above it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                putExtra("extra_budget_id", notificationModel.budgetId)
                putExtra(
                    "extra_action_string",
                    fcmAction.action
                )
                putExtra("extra_action_id", notificationModel.actionId)
                // -1 tells the receiver that the notification was not saved.
                putExtra("extra_notification_key", generatedKey ?: -1)
            }


            // For example, a saved key of 42 gives notification id 42 and request code 42; two
            // failed saves give ids 1 and then 2.
            val notificationId = generatedKey ?: notificationIdCounter.incrementAndGet()
            val pendingIntentFlags =
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // Intent extras are ignored when matching PendingIntents, so a distinct request code
            // keeps notifications from sharing one intent, and UPDATE_CURRENT refreshes extras on
            // a reused code.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                notificationId,
                intent,
                pendingIntentFlags
            )


            val builder = NotificationCompat.Builder(applicationContext, channel.id)
                .setSmallIcon(notificationModel.iconResId)
                .setContentTitle(notificationModel.title)
                .setContentText(notificationModel.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationModel.body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(notificationModel.timeStamp?.time ?: System.currentTimeMillis())
                .setShowWhen(true)


            val notification = builder.build()

            // Posting with an id already on screen replaces that notification.
            NotificationManagerCompat.from(applicationContext).notify(notificationId, notification)
            Timber.d("System notification posted with ID: $notificationId")
        }
    }


    override fun onNewToken(token: String) {
        Timber.v("FCM Token Received.")
        // Token saving runs off the main thread, and a failure is logged and not rethrown.
        scope.launch {
            try {
                fcmRepository.addFcmToken(token)
            } catch (e: Exception) {
                Timber.e(e, "Failed to save new FCM token")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any message or token work still in progress.
        supervisorJob.cancel()
        Timber.d("PushNotificationService destroyed, scope cancelled.")
    }
}
