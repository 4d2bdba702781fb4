package com.garnedor.bestbudget.utils.play.inAppUpdate

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The in-app update decision: Play's report of an update weighed against the Remote Config thresholds. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateCheckerTest {

    @Test
    fun anUpdateOnPlayIsNotStartedWhileNoRemoteThresholdIsAboveThisVersion() = runBlocking {
        // Play's own test double of its update service: version 123 is out, either flow allowed.
        val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(123) }
        val info = play.appUpdateInfo.await()
        assertEquals(listOf(UpdateAvailability.UPDATE_AVAILABLE, true, true),
            listOf(info.updateAvailability(), info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE), info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)))
        // Remote Config has no server here, so neither threshold is set.
        assertEquals(AppUpdateQueryResult.NOT_AVAILABLE, InAppUpdateChecker().checkForUpdatesUsingRemoteConfig(info, FirebaseRemoteConfig.getInstance()))
    }
}
