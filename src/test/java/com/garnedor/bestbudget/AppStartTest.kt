/*
 * Checks under Robolectric that the application object starts properly: its app name resource, its
 * registration in ApplicationData, its Hilt singleton component and its clock. It then checks that
 * Firebase is set up from the manifest with Crashlytics collection and Messaging auto-init off,
 * and that a repository built by the component holds the same Crashlytics instance. Each test
 * reads the application from RuntimeEnvironment, so it relies on the runner having created it
 * first.
 */
package com.garnedor.bestbudget

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.garnedor.bestbudget.base.BaseRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsWithItsComponentAndResources() {
        val app = RuntimeEnvironment.getApplication() as BestBudgetApp
        assertEquals("BestBudget", app.getString(R.string.app_name))
        assertSame(app, ApplicationData.bestBudgetAppInstance)
        // Reaching the component through the Hilt holder interface and then through the app
        // directly must give the same object, so there is one singleton component per application.
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        assertTrue(component is BestBudgetApp_HiltComponents.SingletonC)
        assertSame(component, app.generatedComponent())
        // The Kronos clock must agree with the system clock to within 60 000 ms, one minute.
        assertTrue(Math.abs(app.kronosClock.getCurrentTimeMs() - System.currentTimeMillis()) < 60_000)
    }

    @Test
    fun firebaseStartsFromTheManifestWithCollectionOffAndRepositoriesGetCrashlytics() {
        val app = RuntimeEnvironment.getApplication() as BestBudgetApp
        assertEquals("bestbudget-placeholder", FirebaseApp.getInstance().options.projectId)
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        assertFalse(FirebaseMessaging.getInstance().isAutoInitEnabled)
        // Casts to the generated implementation so that profileRepository() can be called on it.
        val component = app.generatedComponent() as DaggerBestBudgetApp_HiltComponents_SingletonC.SingletonCImpl
        // Identity, not equality: the repository must hold the very Crashlytics singleton that
        // getInstance() returns.
        assertSame(FirebaseCrashlytics.getInstance(), (component.profileRepository() as BaseRepository).crashlytics)
    }
}
