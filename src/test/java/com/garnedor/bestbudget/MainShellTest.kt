package com.garnedor.bestbudget

import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.AddPurchaseReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.net.URI
import java.util.concurrent.TimeUnit

/** The main screen (MainActivity) of a signed-in, subscribed user: the dashboard it opens on, and the server's signals. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = Backend.start(URI(System.getProperty("backend.url")).port)

    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() = backend.stop()

    /** Signs in, buys the Essential plan on the billing stand-in, creates budget [name] on the server and makes it the default. */
    private fun subscribedUserWithBudget(email: String, name: String = "Home"): String = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, false))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        c.dataStoreHelper().saveString("userAuthToken", login.token!!)
        c.profileRepository().updateUserDataOnDataStore(login.user!!)
        val userId = login.user!!.userId!!
        val purchase = BillingClient.Store.addPurchase("bestbudget_essential", "essential-monthly-autorenew", userId)
        c.userApi().verifySubscription(AddPurchaseReq(purchase.purchaseToken, "bestbudget_essential", "essential-monthly-autorenew",
            app.packageName, "PURCHASED", null, "EUR", 4_990_000, false, userId))
        val budgetId = c.userApi().createBudget(CreateBudgetReq(userId, budgetName = name, currency = "EUR")).body()!!.apiData!!.budgetId
        withContext(Dispatchers.IO) {
            c.budgetRepository().observeBudgets(true).toList()
            c.budgetRepository().setAsDefaultBudget(budgetId)
        }
        userId
    }

    private fun settle() = repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); Thread.sleep(200) }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun subscribedUserOpensTheMainScreenOnTheDashboardSummaryOfTheirBudget() {
        subscribedUserWithBudget("main@user.co")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertEquals(R.id.dashboardFragment, main.navController.currentDestination!!.id)
        assertEquals("Home", main.text(R.id.fragmentDashboardBudget))
        assertEquals(1, main.findViewById<ViewPager2>(R.id.fragmentDashboard1)!!.currentItem) // the summary page
        assertEquals("€0.00", main.text(R.id.tvValueLeftToSpend))
        assertEquals("€0.00", main.text(R.id.tvValueNetWorth))
    }
}
