package com.garnedor.bestbudget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.AddPurchaseReq
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.BudgetFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.URI
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The budget tab of a signed-in, subscribed user (issue 12): a month's groups and categories, changing month, allocating. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // room for the month's groups below the header
class BudgetMonthJobsTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = Backend.start(URI(System.getProperty("backend.url")).port)
    private val thisMonth = YearMonth.now()
    private lateinit var budgetId: String

    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() = backend.stop()

    /** Signs in, buys Essential on the billing stand-in, creates the default budget "Home" (with its default groups). */
    private fun subscribedUserWithBudget(email: String) = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, false))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        c.dataStoreHelper().saveString("userAuthToken", login.token!!)
        c.profileRepository().updateUserDataOnDataStore(login.user!!)
        val userId = login.user!!.userId!!
        val purchase = BillingClient.Store.addPurchase("bestbudget_essential", "essential-monthly-autorenew", userId)
        c.userApi().verifySubscription(AddPurchaseReq(purchase.purchaseToken, "bestbudget_essential", "essential-monthly-autorenew",
            app.packageName, "PURCHASED", null, "EUR", 4_990_000, false, userId))
        budgetId = c.userApi().createBudget(CreateBudgetReq(userId, budgetName = "Home", currency = "EUR")).body()!!.apiData!!.budgetId!!
        withContext(Dispatchers.IO) {
            c.budgetRepository().observeBudgets(true).toList()
            c.budgetRepository().setAsDefaultBudget(budgetId)
        }
    }

    private fun month(m: YearMonth): CategoryGroupRes =
        runBlocking { c.userApi().getCategoryGroupsForDate(budgetId, m.toString()).body()!!.apiData!! }

    private fun categoryId(name: String): String = runBlocking {
        c.userApi().getCategoryOptionsByMap(mapOf("budgetId" to budgetId)).body()!!.apiData!!
            .flatMap { it.categories }.first { it.categoryName == name }.categoryId!!
    }

    private fun allocate(category: String, amount: Double, m: YearMonth = thisMonth) = runBlocking {
        c.userApi().updateCategoryByMap(mapOf("categoryId" to categoryId(category), "amountAllocated" to "$amount", "input_date" to "$m"))
    }

    private fun transaction(category: String, direction: String, amount: Double, day: LocalDate = LocalDate.now()) = runBlocking {
        c.userApi().addTransaction(AddTransactionReq(budgetId, categoryId = categoryId(category), directionType = direction,
            amount = amount, transactionDate = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))))
    }

    private fun settle() = repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); Thread.sleep(200) }

    private fun await(what: String, done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); if (done()) return; Thread.sleep(100) }
        throw AssertionError("timed out: $what")
    }

    /** Opens the main screen (on the dashboard) and switches to the budget tab from the bottom menu. */
    private fun budgetTab(): Pair<MainActivity, BudgetFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.budgetFragment
        settle()
        return main to current(main) as BudgetFragment
    }

    private fun current(main: MainActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The screen's Compose nodes after a measure and layout pass (the host draws no frames here, where Compose would do it). */
    private fun BudgetFragment.nodes(): List<SemanticsNode> =
        (binding.composeView.getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(false) }

    private fun BudgetFragment.texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** The texts on the row of [label] (a category or group), left to right. */
    private fun BudgetFragment.row(label: String): List<String> {
        val top = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }.boundsInRoot.center.y
        return nodes().filter { kotlin.math.abs(it.boundsInRoot.center.y - top) < 4f }.sortedBy { it.boundsInRoot.left }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) }
    }

    private fun BudgetFragment.click(label: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun budgetTabShowsTheMonthsGroupsAllocationsAndAvailableToBudget() {
        subscribedUserWithBudget("month@user.co")
        transaction("To be Budgeted", "Inflow", 1000.0)
        allocate("Rent", 600.0)
        allocate("Groceries", 80.0)
        transaction("Groceries", "Outflow", 30.0)
        val (main, budget) = budgetTab()
        assertEquals(R.id.budgetFragment, main.navController.currentDestination!!.id)
        await("month") { budget.texts().contains("Rent") }
        assertEquals(thisMonth.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault())), budget.binding.footerText.text.toString())
        val texts = budget.texts()
        assertEquals("€320.00", texts[texts.indexOf("Available to Budget") + 1]) // income 1000 less allocations 680
        assertEquals(listOf("Bills", "€600.00", "€600.00"), budget.row("Bills"))
        assertEquals(listOf("Rent", "€600.00", "€600.00"), budget.row("Rent"))
        assertEquals(listOf("Groceries", "€80.00", "€50.00"), budget.row("Groceries"))
        assertTrue(budget.texts().none { it == "Categories Exceeded Budget" })
    }
}
