/*
 * Drives TourActivity under Robolectric. A new user sees the list of startup steps, and Next moves
 * the nav controller to the guide video destination. When the intent carries "isSubscribed" =
 * true, the activity starts SubscriptionActivity instead. After each test, windows are closed and
 * the backend is stopped.
 */
package com.garnedor.bestbudget

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.view.activity.guide.TourActivity
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first-time tour (TourActivity) as a new user goes through it. */
@RunWith(RobolectricTestRunner::class)
class TourTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val backend = DeviceJobs.backend()

    @After
    fun stop() {
        DeviceJobs.closeWindows()
        backend.stop()
    }

    @Test
    fun newUserReadsTheStartupStepsThenGoesOnToTheGuideVideo() {
        val tour = Robolectric.buildActivity(TourActivity::class.java).setup().get()
        // The main looper is drained so that work posted during setup, such as binding the list,
        // runs before the steps are read.
        shadowOf(Looper.getMainLooper()).idle()
        val steps = tour.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The RecyclerView gets no real window size here. It is measured and laid out at 1080x1920
        // by hand so that it creates its rows; without this, getChildAt(0) would be null.
        steps.measure(0, 0); steps.layout(0, 0, 1080, 1920)
        assertEquals("Create your budget", steps.getChildAt(0).findViewById<TextView>(R.id.titleTxt)!!.text.toString())

        tour.findViewById<View>(R.id.btnNext)!!.performClick()
        // The navigation that the click starts is checked only after the looper has run it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.guideVideoFragment, tour.navController.currentDestination!!.id)
    }

    @Test
    fun subscribedUserIsShownTheirSubscriptionFirst() {
        val intent = Intent(app, TourActivity::class.java).putExtra("isSubscribed", true)
        val tour = Robolectric.buildActivity(TourActivity::class.java, intent).setup().get()
        // nextStartedActivity gives the intent the tour fired, which shows it sent the subscribed
        // user on before any step.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(tour).nextStartedActivity.component!!.className)
    }
}
