package com.garnedor.bestbudget

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.AddPurchaseReq
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The notification tests' start: the backend stand-in and a signed-in user with an Essential plan bought through the billing stand-in. */
class NotifyFixture {
    val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    val notifications get() = c.notificationRepository()
    val backend = Backend.start(URI(System.getProperty("backend.url")).port)

    init {
        BillingClient.Store.reset()
    }

    fun stop() = backend.stop()

    fun signIn(email: String): Pair<String, UserData> = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, false))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        actAs(login.token!! to login.user!!)
        login.token!! to login.user!!
    }

    fun actAs(user: Pair<String, UserData>) = runBlocking {
        c.dataStoreHelper().saveString("userAuthToken", user.first)
        c.profileRepository().updateUserDataOnDataStore(user.second)
    }

    /** Signs in and buys Essential monthly. */
    fun subscribedUser(email: String): Pair<String, UserData> = runBlocking {
        val user = signIn(email)
        val userId = user.second.userId!!
        val purchase = BillingClient.Store.addPurchase("bestbudget_essential", "essential-monthly-autorenew", userId)
        c.userApi().verifySubscription(AddPurchaseReq(purchase.purchaseToken, "bestbudget_essential", "essential-monthly-autorenew", app.packageName, "1", null, "USD", 4_990_000, false, userId))
        user
    }

    /** As this user, creates the named budgets and syncs the user's budgets into Room; answers their ids. */
    fun createBudgets(user: Pair<String, UserData>, vararg names: String, sharedWith: List<String> = emptyList()): List<String> = runBlocking {
        actAs(user)
        val ids = names.map { c.userApi().createBudget(CreateBudgetReq(user.second.userId!!, budgetName = it, memberIds = sharedWith)).body()!!.apiData!!.budgetId }
        sync()
        ids
    }

    fun sync() = runBlocking { withContext(Dispatchers.IO) { c.budgetRepository().observeBudgets(true).toList() } }

    fun await(what: String, done: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out: $what")
    }

    fun <T> vm(cls: Class<T>): T = cls.cast(Dagger.ViewModelCImpl(c, null, SavedStateHandle()).hiltViewModelMap[cls]!!.get())
}
