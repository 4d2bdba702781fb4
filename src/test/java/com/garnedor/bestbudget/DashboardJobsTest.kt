/*
 * Checks MainActivity's dashboard for a signed-in, subscribed user. Each test seeds a budget
 * through DeviceJobs.subscribedUser and may fill a month with allocations, transactions and
 * accounts through the API. It then launches the activity and reads or taps its views, charts,
 * popups and dialogs. Every launched controller is recorded in opened, so stop() can destroy it
 * before windows and the backend are closed. The h900dp qualifier gives a tall screen, so more
 * rows get laid out for row() to find. windowRoots() reaches popup windows that lie outside the
 * activity's view tree.
 */
package com.garnedor.bestbudget

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.CategoryChartFragment
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.GroupChartFragment
import com.garnedor.bestbudget.view.fragment.webview.WebActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The dashboard of a signed-in, subscribed user: its pages, insights, header and profile popup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class DashboardJobsTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    /**
     * The app's generated singleton component, used here for direct API and data store access.
     */
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()
    private lateinit var budgetId: String
    /**
     * Controllers are kept so that stop() destroys every activity a test opened, even when the
     * test failed.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /**
     * The second value of the returned pair is the budget id, which the helpers below rely on.
     */
    private fun subscribedUserWithBudget(email: String) { budgetId = DeviceJobs.subscribedUser(backend, email, firstTime = true, displayName = "Dana").second }

    private fun categoryId(name: String): String = runBlocking {
        // Categories come grouped, so the groups are flattened; first() throws if no category has
        // that name.
        c.userApi().getCategoryOptionsByMap(mapOf("budgetId" to budgetId)).body()!!.apiData!!
            .flatMap { it.categories }.first { it.categoryName == name }.categoryId!!
    }

    /**
     * The amount is sent as text, so 600.0 goes out as "600.0", and the month as YearMonth's
     * yyyy-MM form.
     */
    private fun allocate(category: String, amount: Double) = runBlocking {
        c.userApi().updateCategoryByMap(mapOf("categoryId" to categoryId(category), "amountAllocated" to "$amount",
            "input_date" to java.time.YearMonth.now().toString()))
    }

    private fun transaction(category: String, direction: String, amount: Double, payee: String? = null) = runBlocking {
        // A payee is created only when one is named, and the date is sent in dd/MM/yyyy form.
        c.userApi().addTransaction(AddTransactionReq(budgetId, categoryId = categoryId(category), payeeId = payee?.let { backend.addPayee(budgetId, it, direction) },
            directionType = direction, amount = amount, transactionDate = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))))
    }

    /** A month with money in it: 1000 income, Rent 600 and Groceries 80 allocated, 30 (Market) + 120 (Landlord) spent, a checking account and a card. */
    private fun monthWithMoney() {
        allocate("Rent", 600.0)
        allocate("Groceries", 80.0)
        transaction("To be Budgeted", "Inflow", 1000.0)
        transaction("Groceries", "Outflow", 30.0, "Market")
        transaction("Rent", "Outflow", 120.0, "Landlord")
        runBlocking {
            c.userApi().addAccount(AddAccountReq(budgetId, "Checking", "Checking", null, 500.0, null))
            // The card's negative balance of −200 gives 200 of liabilities, and net worth is 500 −
            // 200 = 300.
            c.userApi().addAccount(AddAccountReq(budgetId, "Visa", "CreditCard", null, -200.0, null))
        }
    }

    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 1000, 100, 100, false, done)

    private fun dashboard(): MainActivity {
        // The controller is recorded before setup(), so stop() destroys it even if the later wait
        // fails.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        // The figures load asynchronously, so the wait goes on until the budgeted value has text.
        await("dashboard stats") { main.text(R.id.tvValueBudgeted).isNotEmpty() }
        return main
    }

    /**
     * Returns "" when the view is missing or has no text, so a polling condition keeps waiting
     * instead of throwing.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString().orEmpty()
    /**
     * Jumps to the page without a smooth scroll, then waits.
     */
    private fun MainActivity.page(i: Int) { findViewById<ViewPager2>(R.id.fragmentDashboard1)!!.setCurrentItem(i, false); await("page $i") { true } }
    /**
     * findViewHolderForAdapterPosition is null for rows that are not laid out, so the !! fails the
     * test there.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Takes the first fragment of type F among the activity's top-level fragments.
     */
    private inline fun <reified F> MainActivity.chart(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()

    @Test
    fun summaryShowsTheMonthsFiguresAndInsights() {
        subscribedUserWithBudget("summary@user.co")
        monthWithMoney()
        val main = dashboard()
        assertEquals("€530.00", main.text(R.id.tvValueLeftToSpend)) // 680 allocated - 150 spent
        assertEquals("€680.00", main.text(R.id.tvValueBudgeted))
        assertEquals("€320.00", main.text(R.id.tvValueAvaiable)) // 1000 income - 680
        assertEquals("€150.00", main.text(R.id.tvValueSpent))
        assertEquals("€200.00", main.text(R.id.tvValueLiabilities))
        // Only the prefix is checked; the first argument puts the actual text in the failure
        // message.
        assertTrue(main.text(R.id.tvValueNetWorth), main.text(R.id.tvValueNetWorth).startsWith("€300"))
        val insights = main.findViewById<RecyclerView>(R.id.rvTopInsights)!!
        // The single insight repeats the available figure of 320.
        assertEquals(listOf("You have €320.00 left to budget this month"), insights.row(0).allTexts())
    }

    @Test
    fun tappingTheLeftToBudgetInsightOpensTheBudgetToAllocateGlobally() {
        subscribedUserWithBudget("insight@user.co")
        monthWithMoney()
        val main = dashboard()
        main.findViewById<RecyclerView>(R.id.rvTopInsights)!!.row(0).performClick()
        await("budget tab") { main.navController.currentDestination?.id == R.id.budgetFragment }
        // The flag that comes with the tap is what the budget screen reads to allocate across the
        // whole budget.
        assertEquals(true, main.navController.currentBackStackEntry!!.arguments!!.getBoolean("ALLOCATE_GLOBALLY"))
    }

    @Test
    fun allocationPieOpensAGroupsCategoriesAndStepsBetweenGroups() {
        subscribedUserWithBudget("pie@user.co")
        monthWithMoney()
        val main = dashboard()
        main.page(0)
        val groups = main.chart<GroupChartFragment>().binding
        // Groups are listed with Bills first; Rent, checked below, belongs to it.
        assertTrue(groups.categoryList.row(0).allTexts().contains("Bills"))
        assertTrue(groups.categoryList.row(1).allTexts().contains("Everyday"))
        groups.categoryList.row(0).performClick()
        // Waiting until the fragment is resumed ensures its binding exists before it is read.
        await("category chart") { main.supportFragmentManager.fragments.any { it is CategoryChartFragment && it.isResumed } }
        val categories = main.chart<CategoryChartFragment>().binding
        assertEquals("Bills breakdown", categories.titleText.text.toString())
        assertTrue(categories.categoryList.row(0).allTexts().contains("Rent"))
        // The same binding is reused, because the next button changes the title in place.
        categories.nextButton.performClick()
        await("next group") { categories.titleText.text.toString() == "Everyday breakdown" }
        categories.groupChartButton.performClick()
        await("group chart again") { main.supportFragmentManager.fragments.any { it is GroupChartFragment && it.isResumed } }
    }

    @Test
    fun topSpentCategoriesBarsShowATappedBarsAmount() {
        subscribedUserWithBudget("bars@user.co")
        monthWithMoney()
        val main = dashboard()
        main.page(2)
        val bars = main.findViewById<RecyclerView>(R.id.rvCategories)!!
        // Only Rent (120) and Groceries (30) have spending, so there are two bars and the larger
        // one comes first.
        await("bars") { bars.adapter?.itemCount == 2 }
        bars.row(0).performClick() // the most spent first: Rent
        assertEquals("Rent", main.text(R.id.tvCategoryName))
        assertEquals("€120.00", main.text(R.id.tvCategoryAmount))
        main.findViewById<android.widget.RadioButton>(R.id.rbPayees)!!.performClick()
        val payees = main.findViewById<RecyclerView>(R.id.rvPayees)!!
        // Row 1 must be laid out as well as counted before it can be tapped.
        await("payee bars") { payees.adapter?.itemCount == 2 && payees.findViewHolderForAdapterPosition(1) != null }
        payees.row(1).performClick() // the less spent last: Market
        assertEquals("Market", main.text(R.id.tvPayeeName))
        assertEquals("€30.00", main.text(R.id.tvPayeeAmount))
    }

    @Test
    fun upcomingListsTheMonthsScheduledTransactionsByDayAndOpensOneToEdit() {
        subscribedUserWithBudget("upcoming@user.co")
        val today = LocalDate.now()
        runBlocking { // a weekly rent payment that began a week ago: its next one is due today
            // A weekly outflow whose first date was a week ago, so one occurrence falls today.
            c.userApi().addTransaction(AddTransactionReq(budgetId, categoryId = categoryId("Rent"), directionType = "Outflow", amount = 45.0,
                transactionDate = today.minusWeeks(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), repeatFreq = "Weekly"))
        }
        val main = dashboard()
        main.page(3)
        val days = main.findViewById<RecyclerView>(R.id.upcomingDayList)!!
        // due today and each week after it to the month's end
        val dues = generateSequence(today) { it.plusWeeks(1) }.takeWhile { it.month == today.month }.count()
        await("its days") { days.adapter?.itemCount == dues }
        // With dues present, the empty-state text must be hidden.
        assertEquals(android.view.View.GONE, main.findViewById<android.view.View>(R.id.upcomingEmptyText)!!.visibility)
        val payments = days.row(0).findViewById<RecyclerView>(R.id.dayTransactionList)!!
        assertTrue(payments.row(0).allTexts().toString(), payments.row(0).allTexts().containsAll(listOf("Rent", "Repeats Weekly")))
        payments.row(0).performClick()
        await("the transaction to edit") { main.navController.currentDestination?.id == R.id.addTransactionFragment }
        val args = main.navController.currentBackStackEntry!!.arguments!!
        assertTrue(args.getBoolean("isEditMode"))
        // getParcelable(String) is deprecated from API 33 on, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(today.toString(), args.getParcelable<com.garnedor.bestbudget.data.model.response.Transactions>("transactionParcel")!!.transactionDate)
    }

    @Test
    fun headerOpensBudgetsAndNotificationsAndComesBack() {
        subscribedUserWithBudget("header@user.co")
        val main = dashboard()
        // Each pair is a header button and the destination it should open; the loop returns to the
        // dashboard before the next pair.
        for ((button, destination) in listOf(R.id.fragmentDashboardBudget to R.id.budgetPlansFragment,
                R.id.fragmentDashboardNotification to R.id.notificationFragment)) {
            main.findViewById<android.view.View>(button)!!.performClick()
            await("destination") { main.navController.currentDestination?.id == destination }
            // With inclusive set to false, everything above the dashboard is popped and the
            // dashboard itself stays.
            main.navController.popBackStack(R.id.dashboardFragment, false)
            await("back") { main.navController.currentDestination?.id == R.id.dashboardFragment }
        }
    }

    /**
     * Collects the texts depth first in child order. Buttons are TextView subclasses, so their
     * labels are included too.
     */
    private fun android.view.View.allTexts(): List<String> =
        if (this is TextView) listOf(text.toString())
        else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).allTexts() } else emptyList()

    @Test
    fun profilePopupNamesTheUserAndOpensTheLearnPage() {
        subscribedUserWithBudget("learn@user.co")
        val main = dashboard()
        val content = openProfile(main)
        // The name loads asynchronously after the popup appears.
        await("name") { content.findViewById<TextView>(R.id.profileText)!!.text.toString() == "Dana" }
        content.findViewById<android.view.View>(R.id.profileLearn)!!.performClick()
        // nextStartedActivity takes the intent the activity recorded when it started another one.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals("https://app.example/learn", started.getStringExtra("URL"))
    }

    @Test
    fun supportFromTheProfilePopupOffersAMailToSupport() {
        subscribedUserWithBudget("support@user.co")
        val main = dashboard()
        // an e-mail app on the device
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" } })
        openProfile(main).findViewById<android.view.View>(R.id.profileSupport)!!.performClick()
        await("support sheet") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.supportMessage) != null } }
        // The last shown dialog with a support message is taken, in case earlier ones were left
        // open.
        val message = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.supportMessage) != null }.findViewById<TextView>(R.id.supportMessage)!!
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        val chooser = shadowOf(main).nextStartedActivity
        // The started intent is a chooser, so the mail intent is read from its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@bestbudget.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun logoutFromTheProfilePopupAsksThenSignsOutToLogin() {
        subscribedUserWithBudget("logout@user.co")
        val main = dashboard()
        openProfile(main).findViewById<android.view.View>(R.id.profileLogout)!!.performClick()
        await("logout question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("Are you sure you want to logout of the app?", dialog.findViewById<TextView>(R.id.messageText)!!.text.toString())
        dialog.findViewById<TextView>(R.id.secondButton)!!.performClick() // Yes
        // generateSequence drains the recorded intents until none is left; any() stops as soon as
        // it finds the login screen.
        await("login") { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name } }
        // Logging out must remove the stored auth token.
        assertEquals(null, runBlocking { c.dataStoreHelper().getStringFlow("userAuthToken").first() })
    }

    /** Taps the profile picture; the popup's content view. */
    private fun openProfile(main: MainActivity): android.view.View {
        // The popup opens in its own window, outside the activity's view tree.
        main.findViewById<android.view.View>(R.id.profileAnchor)!!.performClick()
        // Runs the posted work on the main looper so the popup's window exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // The last window whose views include the learn entry is the popup just opened.
        return windowRoots().last { it.findViewById<android.view.View>(R.id.profileLearn) != null }
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<android.view.View> {
        // Android keeps the window root views in WindowManagerGlobal's private mViews list, which
        // is read here through reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        // toList copies the list, so windows opened or closed later do not change what the caller
        // iterates.
        return (field.get(instance) as List<android.view.View>).toList()
    }
}
