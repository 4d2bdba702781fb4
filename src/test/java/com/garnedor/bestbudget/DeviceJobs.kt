package com.garnedor.bestbudget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.AddPurchaseReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

/** What the device-setup and PIN tests share: a signed-in user set up by the test's own calls, and a way to use Compose screens. */
internal object DeviceJobs {
    val app get() = RuntimeEnvironment.getApplication() as BestBudgetApp
    val c get() = app.generatedComponent() as Dagger.SingletonCImpl

    /**
     * Starts this test's backend stand-in on a free port and points the app at it (ApiModule reads `backend.url`
     * when the test's app first builds its clients). Requests that an earlier test's app still makes then fail at
     * the port it knew, as against a server that has gone, instead of reaching this one with tokens it never issued.
     */
    fun backend(): Backend = Backend.start(0).also { System.setProperty("backend.url", it.url()) }

    /** Signs in on this device as the app's login does (user, token, "isUserActive"); a returning user unless firstTime; [displayName] only on the device. */
    fun signIn(backend: Backend, email: String, firstTime: Boolean = false, otherDevice: String? = null, displayName: String? = null): String = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, true))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = otherDevice ?: "Pixel", deviceId = otherDevice ?: "")).body()!!.apiData!!
        c.dataStoreHelper().saveString("userAuthToken", login.token!!)
        var user = login.user!!
        if (!firstTime) user = c.userApi().updateFirstTimeUser(mapOf("userId" to user.userId!!)).body()!!.apiData!!.user!!
        c.profileRepository().updateUserDataOnDataStore(if (displayName == null) user else user.copy(displayName = displayName))
        subscribe(user.userId!!)
        user.userId!!
    }

    /** A signed-in, subscribed user ([signIn]) with budget [budgetName] as the default; answers (user id, budget id). */
    fun subscribedUser(backend: Backend, email: String, budgetName: String = "Home", firstTime: Boolean = false, displayName: String? = null) =
        signIn(backend, email, firstTime, displayName = displayName).let { it to budget(it, budgetName) }

    /** Creates budget [name] on the server, syncs the budgets into Room and makes it the default; answers its id. */
    fun budget(userId: String, name: String = "Home"): String = runBlocking {
        val budgetId = c.userApi().createBudget(CreateBudgetReq(userId, budgetName = name, currency = "EUR")).body()!!.apiData!!.budgetId!!
        withContext(Dispatchers.IO) {
            c.budgetRepository().observeBudgets(true).toList()
            c.budgetRepository().setAsDefaultBudget(budgetId)
        }
        budgetId
    }

    /** Buys a plan (Essential monthly unless named) for the signed-in user on the billing stand-in and has the backend verify it (the paywall opens). */
    fun subscribe(userId: String, product: String = "bestbudget_essential", basePlan: String = "essential-monthly-autorenew") = runBlocking {
        val purchase = BillingClient.Store.addPurchase(product, basePlan, userId)
        c.userApi().verifySubscription(AddPurchaseReq(purchase.purchaseToken, product, basePlan,
            app.packageName, "PURCHASED", null, "EUR", 4_990_000, false, userId)).body()!!.apiData!!
        purchase
    }

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Shows a frame of every window, as the display would (Robolectric draws none; MotionLayout and lazy lists need them), then lets [ms] pass. */
    fun frame(ms: Long = 50) {
        val wm = WindowManagerGlobal.getInstance()
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        wm.viewRootNames.forEach { wm.getRootView(it).draw(canvas) }
        idle(ms)
    }

    /** Lets [ms] of time pass while the screen shows frames. */
    fun frames(ms: Long) = repeat((ms / 50).toInt()) { frame(); Thread.sleep(50) }

    /** Lets [seconds] of the app's time pass, a second at a time, with [pause] ms of real time after each (the backend answers in real time). */
    fun settle(seconds: Int = 6, pause: Long = 150) = repeat(seconds) { idle(1000); Thread.sleep(pause) }

    /** Runs [check] until it passes (the app's requests take real time); before each of 50 retries, [ms] of the app's time (after a frame if [frames]) and 200 ms. */
    fun eventually(ms: Long = 1000, frames: Boolean = false, check: () -> Unit) {
        repeat(50) {
            try {
                return check()
            } catch (e: Throwable) { // not yet: a failed check, or the screen not there yet
                if (frames) frame(ms) else idle(ms)
                Thread.sleep(200)
            }
        }
        check()
    }

    /**
     * Closes every window a test left open (a screen it built and never destroyed), so that work finishing after
     * the test lays none of them out while the next test's app is not yet there.
     */
    fun closeWindows() = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.forEach { wm.removeView(wm.getRootView(it), true) } }

    /** Waits until [done]: before each of [tries] looks, [ms] of the app's time (after a frame if [frames]); [pause] ms of real time after each. */
    fun await(what: String, ms: Long = 50, tries: Int = 200, pause: Long = 50, frames: Boolean = true, done: () -> Boolean) {
        repeat(tries) { if (frames) frame(ms) else idle(ms); if (done()) return; Thread.sleep(pause) }
        throw AssertionError("timed out: $what; screen: ${runCatching { texts() }.getOrNull()}")
    }

    /** The merged semantics nodes of every Compose root in every window (dialogs included). */
    fun nodes(): List<SemanticsNode> {
        val wm = WindowManagerGlobal.getInstance()
        return wm.viewRootNames.flatMap { composeRoots(wm.getRootView(it)) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun node(text: String) = nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        ?: throw AssertionError("no \"$text\" on screen: ${texts()}")

    fun click(text: String) { node(text).config[SemanticsActions.OnClick].action!!.invoke(); idle() }

    /** Types into the n-th text field on screen. */
    fun type(text: String, field: Int = 0) {
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); idle()
    }

    fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className
}
