package com.garnedor.bestbudget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.AddPurchaseReq
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.net.URI
import java.util.concurrent.TimeUnit

/** The accounts tab and the screens it leads to, for a signed-in, subscribed user with a budget. */
@RunWith(RobolectricTestRunner::class)
class AccountsJobsTest {
    private val backend = Backend.start(URI(System.getProperty("backend.url")).port)
    private lateinit var budgetId: String
    private lateinit var main: MainActivity

    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() = backend.stop()

    /** Signs in, buys the Essential plan on the billing stand-in and makes a new budget "Home" the default. */
    private fun subscribedUser(email: String) = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, false))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        c.dataStoreHelper().saveString("userAuthToken", login.token!!)
        c.profileRepository().updateUserDataOnDataStore(login.user!!)
        val userId = login.user!!.userId!!
        val purchase = BillingClient.Store.addPurchase("bestbudget_essential", "essential-monthly-autorenew", userId)
        c.userApi().verifySubscription(AddPurchaseReq(purchase.purchaseToken, "bestbudget_essential", "essential-monthly-autorenew",
            DeviceJobs.app.packageName, "PURCHASED", null, "EUR", 4_990_000, false, userId))
        budgetId = c.userApi().createBudget(CreateBudgetReq(userId, budgetName = "Home", currency = "EUR")).body()!!.apiData!!.budgetId!!
        withContext(Dispatchers.IO) {
            c.budgetRepository().observeBudgets(true).toList()
            c.budgetRepository().setAsDefaultBudget(budgetId)
        }
    }

    /** An account made on the server (as on another device). */
    private fun account(name: String, type: String, balance: Double, rate: Float? = null, emi: Double? = null) = runBlocking {
        c.userApi().addAccount(AddAccountReq(budgetId, name, type, emi, balance, rate)).body()!!.status
    }

    private fun settle() = repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); Thread.sleep(150) }

    /** Opens the main screen and taps the accounts tab. */
    private fun openAccountsTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.accountsFragment
        settle()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id)!!.text.toString()

    private fun visible(id: Int) = main.findViewById<View>(id)!!.isShown

    /** The rows of a list: "name balance". */
    private fun rows(id: Int) = main.findViewById<RecyclerView>(id)!!.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.accountName)!!.text.toString() + " " + it.findViewById<TextView>(R.id.balanceText)!!.text
        }
    }

    @Test
    fun accountsTabShowsTheOpenAccountsByGroupWithTheirTotals() {
        subscribedUser("groups@user.co")
        account("Wallet", "Cash", 120.0)
        account("Visa", "CreditCard", -40.0)
        account("Brokerage", "Investment", 1000.0)
        account("Car loan", "VehicleLoan", -5000.0, 4.5f, 200.0)
        openAccountsTab()
        assertEquals(R.id.accountsFragment, main.navController.currentDestination!!.id)
        assertEquals("€120.00", text(R.id.titleView)) // what the positive budget accounts hold
        assertEquals(listOf("Wallet €120.00", "Visa -€40.00"), rows(R.id.accountsList))
        assertEquals("€80.00", text(R.id.incomeText))
        assertEquals(listOf("Brokerage €1,000.00"), rows(R.id.footerList))
        assertEquals(listOf("Car loan -€5,000.00"), rows(R.id.groupsList))
        assertEquals(false, visible(R.id.welcomeMessageContainer))
    }

    @Test
    fun aNewBudgetShowsTheWelcomeMessageInsteadOfAccounts() {
        subscribedUser("empty@user.co")
        openAccountsTab()
        assertEquals(true, visible(R.id.welcomeMessageContainer))
        assertEquals(false, visible(R.id.dataContainer))
    }
}
