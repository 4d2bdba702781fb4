/*
 * Decides whether the app should offer a Play update, and of which type. The suspend method forces
 * Remote Config to fetch fresh values, reads two version-code thresholds and compares each with
 * the installed build's version code. The passed AppUpdateInfo gates every positive answer: Play
 * must report an update as available and must allow the chosen type. The immediate threshold is
 * tried before the flexible one, and any exception becomes NOT_AVAILABLE.
 */
package com.garnedor.bestbudget.utils.play.inAppUpdate

import com.garnedor.bestbudget.BuildConfig
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Picks an update type by comparing this build's version code with remote thresholds, gated by
 * Play's reported availability and allowed types.
 */
class InAppUpdateChecker {

    /**
     * The caller must supply an AppUpdateInfo already obtained from Play, because this method only
     * reads that object. It suspends on Remote Config tasks, so it must run in a coroutine.
     */
    suspend fun checkForUpdatesUsingRemoteConfig(
        appUpdateInfo: AppUpdateInfo,
        remoteConfig: FirebaseRemoteConfig
    ): AppUpdateQueryResult {

        try {
//        REMOTE CONFIG
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
            // Awaiting this task means the zero fetch interval is in force when fetchAndActivate
            // runs, so the default throttling cannot make the fetch return cached values.
            remoteConfig.setConfigSettingsAsync(configSettings).await()

            // Fetch the latest values and activate them.
            val activated: Boolean = remoteConfig.fetchAndActivate().await()
            // A false result is not an error: the getters below still return the last activated or
            // default values, and a missing key reads as 0, which no positive version code is
            // below, so that tier never triggers.
            if (activated) {
                Timber.d("Remote Config values fetched and activated successfully.")
            } else {
                Timber.d("Remote Config values were not activated . Using cached or default values.")
            }

//        INAPP_UPDATE

            val remoteFlexibleVersion =
                remoteConfig.getLong("flexible_update_version")
            val remoteImmediateVersion =
                remoteConfig.getLong("immediate_update_version")
            // Example: with version 122 installed, a remote immediate threshold of 125 qualifies,
            // while 122 does not.
            val currentVersion = BuildConfig.VERSION_CODE.toLong()

            // Timber.tag applies only to the next log call, so each tag labels the d() directly
            // after it.
            Timber.apply {
                tag("APP_UPDATE_VERSIONS")
                d("Current Version: $currentVersion, Remote Flexible Version: $remoteFlexibleVersion, Remote Immediate Version: $remoteImmediateVersion")

                tag("APP_UPDATE_PLAY_INFO")
                d("Play Store UpdateAvailability: ${appUpdateInfo.updateAvailability()}, Play Allows Immediate: ${
                    appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                }, Play Allows Flexible: ${appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}")
            }

            // This check comes first, so a build at 122 with both thresholds at 130 still gets
            // NOT_AVAILABLE whenever Play reports anything other than UPDATE_AVAILABLE.
            if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                Timber.apply {
                    d("No update available from Play Store. UpdateAvailability: ${appUpdateInfo.updateAvailability()}")
                }
                return AppUpdateQueryResult.NOT_AVAILABLE
            }

            if (currentVersion < remoteImmediateVersion) {
                // If Play refuses IMMEDIATE, this branch does not return, and the flexible check
                // still runs. For example, with current 122, immediate 125 and flexible 124, a
                // refused IMMEDIATE gives FLEXIBLE if Play allows that type.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Timber.apply {
                        d("IMMEDIATE update triggered: current ($currentVersion) < remote_immediate ($remoteImmediateVersion) AND Play allows IMMEDIATE.")
                    }
                    return AppUpdateQueryResult.IMMEDIATE
                } else {
                    Timber.apply {
                        d("IMMEDIATE update version ($remoteImmediateVersion) is higher, but Play Store does not allow IMMEDIATE update type for this version. UpdateAvailability: ${appUpdateInfo.updateAvailability()}, AllowedTypes: Flexible=${
                            appUpdateInfo.isUpdateTypeAllowed(
                                AppUpdateType.FLEXIBLE
                            )
                        }, Immediate=${appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)}")
                    }
                }
            } else {
                Timber.apply {
                    d("IMMEDIATE update not triggered: current ($currentVersion) is NOT less than remote_immediate ($remoteImmediateVersion).")
                }
            }

            // The thresholds are independent, and nothing requires flexible to be below immediate.
            // With current 122, immediate 120 and flexible 123, only this branch can fire.
            if (currentVersion < remoteFlexibleVersion) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    Timber.apply {
                        d("FLEXIBLE update triggered: current ($currentVersion) < remote_flexible ($remoteFlexibleVersion) AND Play allows FLEXIBLE.")
                    }
                    return AppUpdateQueryResult.FLEXIBLE
                } else {
                    Timber.apply {
                        d("FLEXIBLE update version ($remoteFlexibleVersion) is higher, but Play Store does not allow FLEXIBLE update type for this version. UpdateAvailability: ${appUpdateInfo.updateAvailability()}, AllowedTypes: Flexible=${
                            appUpdateInfo.isUpdateTypeAllowed(
                                AppUpdateType.FLEXIBLE
                            )
                        }, Immediate=${appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)}")
                    }
                }
            } else {
                Timber.apply {
                    d("FLEXIBLE update not triggered: current ($currentVersion) is NOT less than remote_flexible ($remoteFlexibleVersion).")
                }
            }

            Timber.apply {
                d("No update type triggered based on version comparison and Play Store allowances.")
            }
            // Reached when neither threshold exceeds the current version, or Play allowed neither
            // qualifying type.
            return AppUpdateQueryResult.NOT_AVAILABLE
        } catch (e: Exception) {
            Timber.e(e, "Error in checkForUpdatesUsingRemoteConfig")
            // Failures in the settings, fetch or read steps are logged and returned as
            // NOT_AVAILABLE instead of being thrown to the caller.
            return AppUpdateQueryResult.NOT_AVAILABLE
        }
    }
}
