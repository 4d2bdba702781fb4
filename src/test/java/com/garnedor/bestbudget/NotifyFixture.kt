package com.garnedor.bestbudget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.data.model.request.RecentTransactionReq
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.AddPurchaseReq
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification tests' start: the backend stand-in and a signed-in user with an Essential plan bought through the billing stand-in. */
@OptIn(InternalComposeUiApi::class)
class NotifyFixture {
    val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    val notifications get() = c.notificationRepository()
    val budgets get() = c.budgetRepository()
    val backend = DeviceJobs.backend()

    init {
        BillingClient.Store.reset()
        // As Compose's own test rule does: infinite animations (a popup's position polling) end at once, so frames stop.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
    }

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("no infinite animations in tests")
    }

    fun stop() {
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        backend.stop()
    }

    private fun signIn(email: String): Pair<String, UserData> = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, false))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        actAs(login.token!! to login.user!!)
        login.token!! to login.user!!
    }

    private fun actAs(user: Pair<String, UserData>) = runBlocking {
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

    /** As this user (the last user's budgets wiped from Room, as at logout), creates the named budgets, syncs the user's budgets into Room and makes the first one the default; answers their ids. */
    fun createBudgets(user: Pair<String, UserData>, vararg names: String, sharedWith: List<String> = emptyList()): List<String> = runBlocking {
        actAs(user)
        c.budgetRepository().syncBudgets()
        val ids = names.map { c.userApi().createBudget(CreateBudgetReq(user.second.userId!!, budgetName = it, memberIds = sharedWith)).body()!!.apiData!!.budgetId }
        sync()
        ids.firstOrNull()?.let { withContext(Dispatchers.IO) { c.budgetRepository().setAsDefaultBudget(it) } }
        ids
    }

    /** An expense entered earlier in [budgetId] (a Checking account, a Groceries category); answers its transaction id. */
    fun addExpense(budgetId: String, payee: String, amount: Double): String = runBlocking {
        c.userApi().addAccount(AddAccountReq(budgetId, "Checking", "Checking", null, 1000.0, null))
        val account = c.userApi().getAccountsForTransactions(mapOf("budgetId" to budgetId, "directionType" to "Outflow")).body()!!.apiData!!.budgetAccounts.single()
        val category = c.userApi().getCategoryOptionsByMap(mapOf("budgetId" to budgetId)).body()!!.apiData!!.flatMap { it.categories }.first { it.categoryName == "Groceries" }
        c.userApi().addTransaction(AddTransactionReq(budgetId, account.accountId!!, category.categoryId!!, backend.addPayee(budgetId, payee, "Outflow"), null, "Outflow",
            amount, java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), categoryVerified = true))
        c.userApi().getRecentTransactions(RecentTransactionReq(budgetId).apply { addDirectionType(Transaction.Direction.OUTFLOW) }).body()!!.apiData!!.transactionId!!
    }

    private fun sync() = runBlocking { withContext(Dispatchers.IO) { c.budgetRepository().observeBudgets(true).toList() } }

    fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 0, frames = false, done = done)

    /** Runs the main looper for [ms] and lays out every Compose root, as frames on a device would. */
    fun settle(ms: Long = 1000) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); composeRoots().forEach { it.measureAndLayoutForTest() }; Thread.sleep(20) }

    /** The Compose roots of every window on screen (activity, popups). */
    @Suppress("UNCHECKED_CAST")
    private fun composeRoots(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun find(v: View): List<RootForTest> = if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } }.orEmpty()
        return windows.flatMap(::find)
    }

    private fun SemanticsNode.label() = (config.getOrNull(SemanticsProperties.Text) ?: config.getOrNull(SemanticsProperties.ContentDescription))?.joinToString()

    /** The texts and content descriptions on screen, in drawing order. */
    fun labels(): List<String> = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.mapNotNull { it.label() }

    /** Taps (or long-presses) the [index]th element labelled [label], through the nearest clickable node around it. */
    fun tap(label: String, index: Int = 0, long: Boolean = false) {
        var node: SemanticsNode? = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.filter { it.label() == label }[index]
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        while (node != null && action !in node.config) node = node.parent
        node!!.config[action].action!!.invoke()
        settle()
    }
}
