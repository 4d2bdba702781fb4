/*
 * Seeds a subscribed user's budget through the app's user API (allocations, transactions and
 * accounts), then opens the reports screen in MainActivity and reads the texts on it. Each
 * spending row is read as a list of its non-empty texts: the name, the amount spent and its share.
 * monthWithMoney() spends 120 on Rent (in Bills) and 30 on Groceries (in Everyday), so the report
 * totals 150, Bills takes 80% and Everyday 20%. The filter tests tick groups or accounts on the
 * filter screen and then check the rows that remain.
 */
package com.garnedor.bestbudget

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.view.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The reports of a signed-in, subscribed user: spending by group and category, net worth, a loan's summary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class ReportsJobsTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    /**
     * This file's own handle on the app's singleton component; it is used for every direct API
     * call.
     */
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()
    private lateinit var budgetId: String
    /**
     * Every MainActivity built is kept here so stop() can pause, stop and destroy it.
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
     * The second value of the returned pair is the budget id that every seeding call below uses.
     */
    private fun subscribedUserWithBudget(email: String) { budgetId = DeviceJobs.subscribedUser(backend, email, firstTime = true, displayName = "Dana").second }

    private fun categoryId(name: String): String = runBlocking {
        // Searches the categories of all groups; first() throws if no category has exactly this
        // name, and the !! throws if the match has no id.
        c.userApi().getCategoryOptionsByMap(mapOf("budgetId" to budgetId)).body()!!.apiData!!
            .flatMap { it.categories }.first { it.categoryName == name }.categoryId!!
    }

    private fun allocate(category: String, amount: Double) = runBlocking {
        // The amount is sent as its Double text, so 600.0 goes as "600.0", and the month as
        // YearMonth's ISO form, year then month.
        c.userApi().updateCategoryByMap(mapOf("categoryId" to categoryId(category), "amountAllocated" to "$amount",
            "input_date" to java.time.YearMonth.now().toString()))
    }

    private fun transaction(category: String, direction: String, amount: Double, day: LocalDate = LocalDate.now()) = runBlocking {
        // The date is sent as dd/MM/yyyy and defaults to today. No account is given here, unlike
        // the account-filter test.
        c.userApi().addTransaction(AddTransactionReq(budgetId, categoryId = categoryId(category), directionType = direction,
            amount = amount, transactionDate = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))))
    }

    /** A month with money in it: 1000 income, Rent 600 and Groceries 80 allocated, 30 + 120 spent, a checking account and a card. */
    private fun monthWithMoney() {
        allocate("Rent", 600.0)
        allocate("Groceries", 80.0)
        transaction("To be Budgeted", "Inflow", 1000.0)
        transaction("Groceries", "Outflow", 30.0)
        transaction("Rent", "Outflow", 120.0)
        runBlocking {
            // The fourth and sixth arguments are null here; the loan test fills them with 500.0
            // and 12f, which its summary shows as the EMI and the 12.0% rate.
            c.userApi().addAccount(AddAccountReq(budgetId, "Checking", "Checking", null, 500.0, null))
            // The card opens at -200, which the net-worth report counts as a 200 liability.
            c.userApi().addAccount(AddAccountReq(budgetId, "Visa", "CreditCard", null, -200.0, null))
        }
    }

    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 1000, 100, 100, false, done)

    /**
     * Gives an empty string when the view is absent, so the awaits can poll before the screen
     * exists.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString().orEmpty()
    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and the
     * !! then throws.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Collects the text of every TextView in depth-first child order, empty texts included, which
     * groupRows() filters out.
     */
    private fun android.view.View.allTexts(): List<String> =
        if (this is TextView) listOf(text.toString())
        else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).allTexts() } else emptyList()

    /** Opens the main screen and the reports (the More sheet's statement row's destination). */
    private fun reports(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        await("dashboard") { main.navController.currentDestination?.id == R.id.dashboardFragment }
        // Goes straight to the report destination through the NavController instead of tapping
        // through the More sheet.
        main.navController.navigate(R.id.accountStatement)
        return main
    }

    private fun MainActivity.groupRows(): List<List<String>> {
        val list = findViewById<RecyclerView>(R.id.categoryList)!!
        // One entry per adapter item. For example, the Bills row reads as Bills, €120.00 and 80%.
        return (0 until (list.adapter?.itemCount ?: 0)).map { list.row(it).allTexts().filter(String::isNotEmpty) }
    }

    @Test
    fun spendingAnalysisShowsThisMonthsSpendingPerGroup() {
        subscribedUserWithBudget("spend@user.co")
        monthWithMoney()
        // This 999 is dated last month, so it stays out of the 150 total and the group shares.
        transaction("Groceries", "Outflow", 999.0, LocalDate.now().minusMonths(1)) // last month: not in the current month
        val main = reports()
        await("groups") { main.groupRows().size == 2 }
        assertEquals(listOf(listOf("Bills", "€120.00", "80%"), listOf("Everyday", "€30.00", "20%")), main.groupRows())
        assertEquals("Current Month", main.text(R.id.timeFrameText))
        assertTrue(main.text(R.id.totalSpentText), main.text(R.id.totalSpentText).contains("150"))
    }

    @Test
    fun aGroupOpensItsCategoriesAndStepsToTheNextGroup() {
        subscribedUserWithBudget("groups@user.co")
        monthWithMoney()
        transaction("Utilities", "Outflow", 40.0)
        val main = reports()
        await("groups") { main.groupRows().size == 2 }
        // Bills is the first row because it is listed before Everyday.
        main.findViewById<RecyclerView>(R.id.categoryList)!!.row(0).performClick() // Bills
        await("category screen") { main.text(R.id.groupNameText) == "Bills" }
        await("categories") { main.groupRows().map { it.first() } == listOf("Rent", "Utilities") }
        // Bills now holds Rent 120 and Utilities 40, 160 in all, so Rent's share is 120/160 = 75%.
        assertEquals(listOf("Rent", "€120.00", "75%"), main.groupRows()[0])
        main.findViewById<android.view.View>(R.id.nextImage)!!.performClick()
        await("next group") { main.text(R.id.groupNameText) == "Everyday" }
        // Groceries is the only spending in Everyday, so its share is 30/30 = 100%.
        assertEquals(listOf(listOf("Groceries", "€30.00", "100%")), main.groupRows())
    }

    @Test
    fun netWorthShowsAssetsLiabilitiesAndATappedMonth() {
        subscribedUserWithBudget("worth@user.co")
        monthWithMoney()
        val main = reports()
        await("spending") { main.findViewById<android.view.View>(R.id.rbIncomeVsExpense) != null }
        main.findViewById<android.view.View>(R.id.rbIncomeVsExpense)!!.performClick()
        // Assets are the checking account's 500, and liabilities are the card's -200 shown as 200,
        // so net worth is 500 - 200 = 300.
        await("net worth") { main.text(R.id.assetsText) == "€500.00" }
        assertEquals("€200.00", main.text(R.id.liabilitiesText))
        assertTrue(main.text(R.id.netWorthText), main.text(R.id.netWorthText).contains("300"))
        val month = java.time.YearMonth.now()
        val rows = main.findViewById<RecyclerView>(R.id.itemsList)!!
        // The first row of the list is the current month, formatted as an abbreviated month and a
        // two-digit year in English.
        assertEquals(month.format(DateTimeFormatter.ofPattern("MMM yy", java.util.Locale.ENGLISH)), rows.row(0).allTexts().first())
        val chart = main.findViewById<com.github.mikephil.charting.charts.CombinedChart>(R.id.combinedChart)!!
        await("chart laid out") { chart.width > 0 }
        // Down and up at the same point, 35% across the chart and halfway down, make one tap.
        fun touch(action: Int) = android.view.MotionEvent.obtain(0, 0, action, chart.width * 0.35f, chart.height / 2f, 0)
        chart.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN))
        chart.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP)) // the month's assets bar
        assertEquals(month.format(DateTimeFormatter.ofPattern("MMM yy")), main.text(R.id.dateText))
    }

    @Test
    fun loanSummaryShowsWhatIsOwedPaidAndWhenItIsPaidOff() {
        subscribedUserWithBudget("loan@user.co")
        runBlocking { c.userApi().addAccount(AddAccountReq(budgetId, "Car loan", "VehicleLoan", 500.0, -1200.0, 12f)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        await("dashboard") { main.navController.currentDestination?.id == R.id.dashboardFragment }
        // The accounts tab, the loan's row (Mortgage & Loans), then its register's account-info link.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.accountsFragment
        // The loan is the only account, so the accounts list shows exactly one row.
        await("the loan's row") { main.findViewById<RecyclerView>(R.id.groupsList)?.childCount == 1 }
        main.findViewById<RecyclerView>(R.id.groupsList)!!.getChildAt(0).performClick()
        await("its register") { main.findViewById<android.view.View>(R.id.btnEditAccount)?.isShown == true }
        main.findViewById<android.view.View>(R.id.btnEditAccount)!!.performClick()
        // The loan opened at -1200, so the amount still owed shows as €1,200.00.
        await("summary") { main.text(R.id.outstandingPrincipalText) == "€1,200.00" }
        assertEquals("Car loan", main.text(R.id.tvAccountName))
        assertEquals("€500.00", main.text(R.id.monthlyEmiText))
        assertEquals("12.0%", main.text(R.id.interestRateText))
        // 1200 owed at 1% a month, 500 a month: interest 12 + 7.12 + 2.19 over three months
        assertEquals("€21.31", main.text(R.id.cumulativeInterestText))
        assertTrue(main.text(R.id.actualPayOffDateText), main.text(R.id.actualPayOffDateText) != "NA")
    }

    /** The report's filter icon, then the filter's category-group panel. */
    private fun MainActivity.openGroupFilter() {
        findViewById<android.view.View>(R.id.menuIcon)!!.performClick()
        // Uses DeviceJobs' own await, whose other arguments are left at their defaults, and waits
        // until the filter screen shows its Cat. Group tab.
        DeviceJobs.await("filter") { navController.currentDestination?.id == R.id.filterFragment && "Cat. Group" in DeviceJobs.texts() }
        DeviceJobs.click("Cat. Group")
        DeviceJobs.await("groups to tick") { "Bills" in DeviceJobs.texts() }
    }

    @Test
    fun aFilteredReportShowsOnlyTheTickedGroups() {
        subscribedUserWithBudget("filter@user.co")
        monthWithMoney()
        val main = reports()
        await("groups") { main.groupRows().size == 2 }
        main.openGroupFilter()
        DeviceJobs.click("Select All") // every group ticked
        // Select All ticks every group first, so this click unticks Bills only.
        DeviceJobs.click("Bills") // untick Bills
        DeviceJobs.click("Apply")
        await("the report again") { main.navController.currentDestination?.id == R.id.accountStatement }
        // With Bills removed only Groceries' 30 is left, so Everyday now holds 100% of the
        // spending.
        await("only Everyday") { main.groupRows() == listOf(listOf("Everyday", "€30.00", "100%")) }
        assertTrue(main.text(R.id.totalSpentText), main.text(R.id.totalSpentText).contains("30"))
    }

    @Test
    fun anAccountFilterCountsOnlyThatAccountsSpending() {
        subscribedUserWithBudget("accounts@user.co")
        val (checking, visa) = runBlocking {
            c.userApi().addAccount(AddAccountReq(budgetId, "Checking", "Checking", null, 500.0, null))
            c.userApi().addAccount(AddAccountReq(budgetId, "Visa", "CreditCard", null, -200.0, null))
            c.userApi().getAccountsForMobile(mapOf("budgetId" to budgetId, "status" to "Active")).body()!!.apiData!!
                .let { it.budgetAccounts + it.investmentAndOthers + it.mortgageAndLoans }.let { a -> a.first { it.accountName == "Checking" }.accountId!! to a.first { it.accountName == "Visa" }.accountId!! }
        }
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        runBlocking {
            // Here the second argument is the account id, so the checking account pays Groceries
            // 30 and the card pays Rent 120.
            c.userApi().addTransaction(AddTransactionReq(budgetId, checking, categoryId("Groceries"), directionType = "Outflow", amount = 30.0, transactionDate = today))
            c.userApi().addTransaction(AddTransactionReq(budgetId, visa, categoryId("Rent"), directionType = "Outflow", amount = 120.0, transactionDate = today))
        }
        val main = reports()
        await("groups") { main.groupRows().size == 2 }
        main.findViewById<android.view.View>(R.id.menuIcon)!!.performClick()
        DeviceJobs.await("accounts to tick") { main.navController.currentDestination?.id == R.id.filterFragment && "Checking" in DeviceJobs.texts() }
        DeviceJobs.click("Checking")
        DeviceJobs.click("Apply")
        // Ticking only Checking drops the card's 120 on Rent, so only Everyday remains, at 100%.
        await("only what Checking paid") { main.groupRows() == listOf(listOf("Everyday", "€30.00", "100%")) }
    }

    @Test
    fun resettingTheFilterShowsEveryGroupAgain() {
        subscribedUserWithBudget("reset@user.co")
        monthWithMoney()
        val main = reports()
        await("groups") { main.groupRows().size == 2 }
        main.openGroupFilter()
        // On the group panel, ticking only Everyday limits the report to that group.
        DeviceJobs.click("Everyday")
        DeviceJobs.click("Apply")
        await("only Everyday") { main.groupRows() == listOf(listOf("Everyday", "€30.00", "100%")) }
        main.openGroupFilter()
        DeviceJobs.click("Reset")
        await("the report again") { main.navController.currentDestination?.id == R.id.accountStatement }
        // Reset brings back the report with both groups, in their usual order.
        await("both groups") { main.groupRows().map { it.first() } == listOf("Bills", "Everyday") }
    }

    @Test
    fun aMonthWithoutSpendingShowsNoData() {
        subscribedUserWithBudget("nodata@user.co")
        val main = reports()
        // A budget with no spending this month shows the no-data layout and hides the content
        // layout.
        await("no data") { main.findViewById<android.view.View>(R.id.noDataLayout)?.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.GONE, main.findViewById<android.view.View>(R.id.contentLayout)!!.visibility)
    }
}
