/*
 * Drives the budget tab of MainActivity end to end under Robolectric against the test backend.
 * Data is seeded and read back through the component's userApi, screens are opened, and Compose
 * semantics nodes and RecyclerView rows are read and tapped. Each test checks both what the
 * screens show and what the backend stores. Each test first calls subscribedUserWithBudget, which
 * sets budgetId; month, categoryId, allocate, transaction and allocated all depend on it. UI
 * actions are followed by settle or await because screens load asynchronously. After each test the
 * windows are closed and then the backend is stopped.
 */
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
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.BudgetFragment
import com.garnedor.bestbudget.view.fragment.budget.categoryDetails.CategoryDetails
import com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.CategoryTransactions
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList.OverFundedGroupsFragment
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overSpentList.OverSpentCategoriesFragment
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The budget tab of a signed-in, subscribed user: a month's groups and categories, changing month, allocating. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // room for the month's groups below the header
class BudgetMonthJobsTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    /**
     * The generated component implementation, whose userApi() seeds and reads backend data without
     * going through the UI.
     */
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()
    /**
     * Read once per test instance; allocate's default month and the month assertions all refer to
     * this value.
     */
    private val thisMonth = YearMonth.now()
    /**
     * lateinit: reading it before subscribedUserWithBudget has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var budgetId: String

    init {
        // Runs for every test, since JUnit builds a fresh instance per test method.
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        // The opened windows are closed before the backend they talk to is stopped.
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** Signs in, buys Essential on the billing stand-in, creates the default budget "Home" (with its default groups). */
    private fun subscribedUserWithBudget(email: String) { budgetId = DeviceJobs.subscribedUser(backend, email, firstTime = true).second }

    /**
     * Fetches a month's groups straight from the API, sending the month as YearMonth.toString(),
     * the ISO year-month text; either !! fails the test at once if the body or its data is
     * missing.
     */
    private fun month(m: YearMonth): CategoryGroupRes =
        runBlocking { c.userApi().getCategoryGroupsForDate(budgetId, m.toString()).body()!!.apiData!! }

    /**
     * Searches every group of the budget for the category with this exact name; first throws
     * NoSuchElementException when there is none, and with duplicate names the first one wins.
     */
    private fun categoryId(name: String): String = runBlocking {
        c.userApi().getCategoryOptionsByMap(mapOf("budgetId" to budgetId)).body()!!.apiData!!
            .flatMap { it.categories }.first { it.categoryName == name }.categoryId!!
    }

    /**
     * The amount is sent as text, so 600.0 goes as "600.0"; the id is looked up again on every
     * call, so each allocation makes two requests.
     */
    private fun allocate(category: String, amount: Double, m: YearMonth = thisMonth) = runBlocking {
        c.userApi().updateCategoryByMap(mapOf("categoryId" to categoryId(category), "amountAllocated" to "$amount", "input_date" to "$m"))
    }

    /**
     * Dates are sent as dd/MM/yyyy text and default to today; the tests pass "Inflow" or "Outflow"
     * as the direction.
     */
    private fun transaction(category: String, direction: String, amount: Double, day: LocalDate = LocalDate.now(), memo: String? = null) = runBlocking {
        c.userApi().addTransaction(AddTransactionReq(budgetId, categoryId = categoryId(category), directionType = direction,
            amount = amount, transactionDate = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), memo = memo))
    }

    private fun settle() = DeviceJobs.settle(pause = 200)

    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 1000, 100, 100, false, done)

    private var screen: BudgetFragment? = null

    /** Opens the main screen (on the dashboard) and switches to the budget tab from the bottom menu. */
    private fun budgetTab(): Pair<MainActivity, BudgetFragment> {
        // setup() takes the activity through create, start and resume, so its navigation host
        // exists before the tab is switched.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Setting selectedItemId acts like tapping that menu item and navigates to the budget
        // destination.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.budgetFragment
        settle()
        // The cast fails if the switch did not land on BudgetFragment.
        return main to (current(main) as BudgetFragment).also { screen = it }
    }

    /**
     * The visible screen is the NavHostFragment's primary navigation fragment; !! fails if there
     * is none yet.
     */
    private fun current(main: MainActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The screen's Compose nodes after a measure and layout pass (the host draws no frames here, where Compose would do it). */
    private fun BudgetFragment.nodes(): List<SemanticsNode> =
        (binding.composeView.getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(false) }

    /**
     * Combines each node's Text values with its EditableText, so typed amounts appear among the
     * labels in node order.
     */
    private fun BudgetFragment.texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** The texts on the row of [label] (a category or group), left to right. */
    private fun BudgetFragment.row(label: String): List<String> {
        // Takes the vertical centre of the first node whose text equals label exactly; with no
        // such node the row is empty.
        val top = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }?.boundsInRoot?.center?.y
            ?: return emptyList()
        // Nodes whose centres lie within 4 px of that line count as one row and are sorted by left
        // edge. A category row thus reads name, allocated, available, e.g. Rent, €600.00, €600.00.
        return nodes().filter { kotlin.math.abs(it.boundsInRoot.center.y - top) < 4f }.sortedBy { it.boundsInRoot.left }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) }
    }

    /**
     * Recursive, so a clickable container matches through the text of any descendant.
     */
    private fun SemanticsNode.shows(label: String): Boolean =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || children.any { it.shows(label) }

    /** Taps the innermost list row of [list] that shows [label] (a category's row sits in its group's row). */
    private fun tapRow(list: RecyclerView, label: String) {
        // Lays the list out at a fixed 1080×2400 px; without a layout pass the RecyclerView has no
        // child views to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        // Depth-first search for the first TextView whose text equals label.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == label -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row: View = find(list) ?: throw AssertionError("no row $label")
        // Climbs to the nearest view whose parent is a RecyclerView. For a category, that is its
        // row in the group's inner list, not the outer group row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        settle()
    }

    /** Taps the innermost clickable node that shows [label]. */
    private fun BudgetFragment.click(label: String) {
        // Invokes the semantics OnClick action directly instead of dispatching touches; !! fails
        // if the action has no handler.
        nodes().last { SemanticsActions.OnClick in it.config && it.shows(label) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The allocation field on the row of [category]. */
    private fun BudgetFragment.amountField(category: String): SemanticsNode {
        // Finds the category's line by its label, then the first node on that line (within 4 px)
        // that accepts SetText.
        val top = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == category } == true }.boundsInRoot.center.y
        return nodes().first { SemanticsActions.SetText in it.config && kotlin.math.abs(it.boundsInRoot.center.y - top) < 4f }
    }

    /**
     * Same pattern as the footer: short month name and year in the default locale.
     */
    private fun label(m: YearMonth) = m.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault()))

    @Test
    fun budgetTabShowsTheMonthsGroupsAllocationsAndAvailableToBudget() {
        subscribedUserWithBudget("month@user.co")
        // Inflows to "To be Budgeted" are the money the month has to allocate.
        transaction("To be Budgeted", "Inflow", 1000.0)
        allocate("Rent", 600.0)
        allocate("Groceries", 80.0)
        // Groceries: 80 allocated less 30 spent leaves the €50.00 available asserted below.
        transaction("Groceries", "Outflow", 30.0)
        val (main, budget) = budgetTab()
        assertEquals(R.id.budgetFragment, main.navController.currentDestination!!.id)
        await("month") { budget.texts().contains("Rent") }
        assertEquals(label(thisMonth), budget.binding.footerText.text.toString())
        val texts = budget.texts()
        assertEquals("€320.00", texts[texts.indexOf("Available to Budget") + 1]) // income 1000 less allocations 680
        // The Bills group row totals its categories; only Rent is allocated there, so it shows 600
        // and 600.
        assertEquals(listOf("Bills", "€600.00", "€600.00"), budget.row("Bills"))
        assertEquals(listOf("Rent", "€600.00", "€600.00"), budget.row("Rent"))
        assertEquals(listOf("Groceries", "€80.00", "€50.00"), budget.row("Groceries"))
        // Nothing is overspent, so the banner must be absent.
        assertTrue(budget.texts().none { it == "Categories Exceeded Budget" })
        val bar = budget.binding.relativeLayoutOverview.height // the collapsed overview sheet peeks as high as its bar
        assertTrue(bar > 0)
        assertEquals(bar, budget.bottomSheetBehavior.peekHeight)
    }

    @Test
    fun anotherMonthIsPickedInTheCalendar() {
        subscribedUserWithBudget("calendar@user.co")
        val lastMonth = thisMonth.minusMonths(1)
        // Last month's 300 was not spent and carries over, so this month Rent shows 200 allocated
        // and 500 available.
        allocate("Rent", 300.0, lastMonth)
        allocate("Rent", 200.0)
        val (_, budget) = budgetTab()
        await("this month") { budget.row("Rent") == listOf("Rent", "€200.00", "€500.00") } // last month's 300 carried over
        // firstIcon opens the calendar dialog.
        budget.binding.firstIcon.performClick()
        val picker = budget.calendarDialog.binding
        // The picker starts on this month's year; when last month falls in the previous year, it
        // first has to step back a year.
        if (lastMonth.year != thisMonth.year) { picker.btnPrevious.performClick(); settle() }
        assertEquals("${lastMonth.year}", picker.yearText.text.toString())
        // The picker's list needs a layout pass before its month cells exist; the cell with last
        // month's short name is then tapped.
        picker.recyclerView.measure(0, 0); picker.recyclerView.layout(0, 0, 900, 2000)
        (0 until picker.recyclerView.childCount).map { picker.recyclerView.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.monthText)!!.text == lastMonth.format(DateTimeFormatter.ofPattern("MMM", Locale.getDefault())) }
            .performClick()
        settle()
        assertEquals(label(lastMonth), budget.binding.footerText.text.toString())
        // Last month had nothing carried in, so allocated and available are both 300.
        await("last month") { budget.row("Rent") == listOf("Rent", "€300.00", "€300.00") }
        assertEquals(View.VISIBLE, budget.binding.btnToday.visibility)
        budget.binding.btnToday.performClick() // back to this month
        settle()
        assertEquals(label(thisMonth), budget.binding.footerText.text.toString())
        await("this month again") { budget.row("Rent") == listOf("Rent", "€200.00", "€500.00") }
    }

    @Test
    fun anAmountTypedIntoACategoryIsAllocatedForTheMonth() {
        subscribedUserWithBudget("allocate@user.co")
        transaction("To be Budgeted", "Inflow", 500.0)
        transaction("Groceries", "Outflow", 30.0)
        val (_, budget) = budgetTab()
        await("month") { budget.texts().contains("Groceries") }
        budget.amountField("Groceries").config.run {
            // Focus is requested before SetText, as a tap would give it; the typed text carries
            // the currency sign and the decimals.
            this[SemanticsActions.RequestFocus].action!!.invoke()
            this[SemanticsActions.SetText].action!!.invoke(AnnotatedString("€75.00"))
        }
        settle()
        // Until Done is pressed, the field holds the typed text but nothing has been saved.
        assertEquals("€75.00", budget.amountField("Groceries").config[SemanticsProperties.EditableText].text)
        budget.amountField("Groceries").config[SemanticsActions.OnImeAction].action!!.invoke() // "Done" ends the edit
        // 75 allocated less 30 spent leaves 45 available.
        await("allocated") { budget.row("Groceries") == listOf("Groceries", "€75.00", "€45.00") }
        val groceries = month(thisMonth).openCategory.flatMap { it.categories }.first { it.categoryName == "Groceries" }
        // Checks the stored value on the backend, not only the screen.
        assertEquals(75.0, groceries.amountAllocated!!, 0.0)
        // 500 of income less 75 allocated leaves 425.
        assertEquals("€425.00", budget.texts().let { it[it.indexOf("Available to Budget") + 1] })
    }

    @Test
    fun groupsCollapseAndExpandOneByOneOrAllAtOnce() {
        subscribedUserWithBudget("groups@user.co")
        val (_, budget) = budgetTab()
        await("month") { budget.texts().contains("Rent") }
        budget.click("Bills") // the group header folds its categories away
        // With Bills folded, Rent (a Bills category) is hidden while Groceries, in another group,
        // stays.
        assertEquals(listOf(false, true), budget.texts().let { listOf("Rent" in it, "Groceries" in it) })
        budget.binding.ivMore.performClick() // the overflow: collapse all / expand all
        budget.popupBinding.collapseLayout.performClick()
        settle()
        // With all groups folded, only the group names remain and every category is hidden.
        assertEquals(listOf(true, true, false, false), budget.texts().let { listOf("Bills" in it, "Everyday" in it, "Rent" in it, "Groceries" in it) })
        budget.binding.ivMore.performClick()
        budget.popupBinding.expandLayout.performClick()
        settle()
        assertEquals(listOf(true, true), budget.texts().let { listOf("Rent" in it, "Groceries" in it) })
    }

    @Test
    fun pullingTheListDownReloadsTheMonth() {
        subscribedUserWithBudget("refresh@user.co")
        val (_, budget) = budgetTab()
        await("month") { budget.row("Rent") == listOf("Rent", "€0.00", "€0.00") }
        // The change is made on the backend after the screen has loaded, so only a reload can show
        // it.
        allocate("Rent", 120.0) // changed elsewhere, e.g. by a member of the budget
        val list = budget.binding.composeView
        val x = list.width / 2f
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, t: Long) =
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + t, action, x, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 300f, 0)
        (1..20).forEach { touch(android.view.MotionEvent.ACTION_MOVE, 300f + it * 30f, it * 16L) }
        touch(android.view.MotionEvent.ACTION_UP, 900f, 400)
        await("reloaded") { budget.row("Rent") == listOf("Rent", "€120.00", "€120.00") }
    }

    /** From the budget tab, the details of [category] with its stats loaded. */
    private fun details(category: String): Pair<MainActivity, CategoryDetails> {
        val (main, budget) = budgetTab()
        await("month") { budget.texts().contains(category) }
        // Tapping the category row opens its details destination.
        budget.click(category)
        assertEquals(R.id.subCategoryFragment, main.navController.currentDestination!!.id)
        val details = current(main) as CategoryDetails
        // The details are ready once valueThree, the allocated figure, has text.
        await("stats") { details.binding.valueThree.text.isNotEmpty() }
        return main to details
    }

    /**
     * Null if the category's amountAllocated is null; first throws if no category has that name.
     */
    private fun allocated(category: String, m: YearMonth = thisMonth) =
        month(m).openCategory.flatMap { it.categories }.first { it.categoryName == category }.amountAllocated

    /** Taps the first button (the one that confirms) of the dialog on screen. */
    private fun confirm() {
        // The !! fails if no dialog has been shown or it has no firstButton.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.firstButton)!!.performClick()
        settle()
    }

    @Test
    fun aCategoryTappedOpensItsDetailsWithTheMonthsStats() {
        subscribedUserWithBudget("details@user.co")
        val lastMonth = thisMonth.minusMonths(1)
        allocate("Groceries", 90.0, lastMonth)
        // Last month: 90 allocated, 60 spent on its first day, leaving 30 to carry over.
        transaction("Groceries", "Outflow", 60.0, lastMonth.atDay(1))
        allocate("Groceries", 100.0)
        transaction("Groceries", "Outflow", 25.0)
        val (_, details) = details("Groceries")
        with(details.binding) {
            assertEquals("Groceries", categoryNameText.text.toString())
            // this month: allocated, spent, available (30 left from last month + 100 - 25); average spent before it
            assertEquals(listOf("€100.00", "€25.00", "€105.00", "€60.00"), listOf(valueThree, valueOne, valueFive, valueSix).map { it.text.toString() })
            // last month: allocated, spent
            assertEquals(listOf("€90.00", "€60.00"), listOf(valueFour, valueNine).map { it.text.toString() })
        }
    }

    @Test
    fun lastMonthsAllocationIsTakenForThisMonthFromTheDetails() {
        subscribedUserWithBudget("suggest@user.co")
        allocate("Rent", 650.0, thisMonth.minusMonths(1))
        val (main, details) = details("Rent")
        details.binding.rowLayout3.performClick() // "Allocated Last Month"
        // rowLayout3 asks for confirmation; confirming puts last month's 650 on Rent for this
        // month and returns to the budget.
        confirm()
        await("back on the budget") { main.navController.currentDestination!!.id == R.id.budgetFragment }
        assertEquals(650.0, allocated("Rent")!!, 0.0)
    }

    @Test
    fun moneyIsMovedFromTheCategoryToAnotherOne() {
        subscribedUserWithBudget("move@user.co")
        allocate("Rent", 500.0)
        val (main, details) = details("Rent")
        details.binding.spentLayout.performClick() // the transfer tab
        // The result below shows the field reads digits as cents: "12000" means 120.00, so Rent
        // goes from 500 to 380 and Groceries from 0 to 120.
        details.binding.tvTransferAmt.setText("12000")
        details.binding.footerLayout.performClick() // the transfer card opens the category picker (the transfer wizard)
        settle()
        assertEquals(R.id.transferFundsWizard, main.navController.currentDestination!!.id)
        val picker = current(main) as com.garnedor.bestbudget.view.fragment.transactions.transactionOption.CategorySelection
        await("categories") { (picker.binding.rvCategoryGroup.adapter?.itemCount ?: 0) > 0 }
        // Picking a category returns to the details screen with it set as the destination
        // (valueSeven).
        tapRow(picker.binding.rvCategoryGroup, "Groceries")
        await("back on the details") { main.navController.currentDestination!!.id == R.id.subCategoryFragment }
        assertEquals("Groceries", details.binding.valueSeven.text.toString())
        // spentText starts the transfer and the dialog confirms it.
        details.binding.spentText.performClick()
        confirm()
        await("back on the budget") { main.navController.currentDestination!!.id == R.id.budgetFragment }
        assertEquals(listOf(380.0, 120.0), listOf(allocated("Rent"), allocated("Groceries")))
    }

    @Test
    fun aTransferNeedsAnAmountAndACategoryAndASuggestionNeedsData() {
        subscribedUserWithBudget("rules@user.co")
        allocate("Rent", 500.0)
        val (_, details) = details("Rent")
        details.binding.spentLayout.performClick()
        // An empty amount has to be refused before the category is ever checked.
        details.binding.tvTransferAmt.setText("")
        details.binding.spentText.performClick()
        // Drains the main looper so that the snackbar is on screen before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        fun snack() = details.requireView().rootView.findViewById<TextView>(R.id.snackbarMessage)?.text?.toString()
        assertEquals("Transfer Amount can not be €0.00", snack())
        // "5000" passes the amount check, so the missing category is reported next.
        details.binding.tvTransferAmt.setText("5000")
        details.binding.spentText.performClick()
        await("the category message") { snack() == "Choose the category to move the money to" }
        details.binding.budgetLayout.performClick()
        details.binding.rowLayout1.performClick() // no spending yet: nothing to take the average of
        settle()
        assertEquals("Cannot proceed", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.titleText)!!.text.toString())
        // Neither refusal changed Rent's allocation.
        assertEquals(500.0, allocated("Rent")!!, 0.0)
    }

    /** The rows a list shows, laid out as on a tall screen, by the text of their [textId] view. */
    private fun RecyclerView.rows(textId: Int): Map<String, View> {
        // Exactly 1080 px wide and at most 4000 px tall, so short lists lay out all their rows.
        // associateBy keeps the last row when two share a text.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }.associateBy { it.findViewById<TextView>(textId)!!.text.toString() }
    }

    /** The over-funded categories on screen, per group. */
    private fun OverFundedGroupsFragment.groups(): Map<String, List<String>> = binding.icRv.rows(R.id.tvGroupName).mapValues { (_, row) ->
        row.findViewById<RecyclerView>(R.id.rvCategories)!!.rows(R.id.tvCategoryName).keys.toList()
    }

    /** From the budget tab's "Categories Exceeded Budget" banner to the month's overspent categories. */
    private fun overSpentList(): Pair<MainActivity, OverSpentCategoriesFragment> {
        val (main, budget) = budgetTab()
        await("banner") { budget.texts().contains("Categories Exceeded Budget") }
        budget.click("Categories Exceeded Budget")
        assertEquals(R.id.overSpentFragment, main.navController.currentDestination!!.id)
        val list = current(main) as OverSpentCategoriesFragment
        // A non-null count means the adapter is set, even if it has no rows.
        await("overspent list") { list.binding.recyclerView.adapter?.itemCount != null }
        return main to list
    }

    @Test
    fun theBannerOpensTheMonthsOverspentCategories() {
        subscribedUserWithBudget("overspent@user.co")
        // Groceries: 20 allocated less 50 spent is −30. Rent: nothing allocated and 10 spent is
        // −10. So two categories are overspent and the count shows "02".
        allocate("Groceries", 20.0)
        transaction("Groceries", "Outflow", 50.0)
        transaction("Rent", "Outflow", 10.0)
        val (_, list) = overSpentList()
        assertEquals("02", list.binding.countText.text.toString())
        val rows = list.binding.recyclerView.rows(R.id.categoryName)
        assertEquals(listOf("-€30.00", "-€10.00"), listOf("Groceries", "Rent").map { rows[it]!!.findViewById<TextView>(R.id.leftOver)!!.text.toString() })
    }

    @Test
    fun anOverspentCategoryIsCoveredFromAnOverFundedOne() {
        subscribedUserWithBudget("cover@user.co")
        allocate("Rent", 600.0)
        allocate("Transport", 20.0)
        // Groceries is overspent by 45.50 with nothing allocated; Rent (600) and Transport (20)
        // are the possible sources.
        transaction("Groceries", "Outflow", 45.5)
        val (main, list) = overSpentList()
        list.binding.recyclerView.rows(R.id.categoryName)["Groceries"]!!.performClick()
        settle()
        val cover = current(main) as OverFundedGroupsFragment
        assertEquals(listOf("Groceries", "- €45.50"), listOf(cover.binding.name.text.toString(), cover.binding.balanceT.text.toString()))
        await("over-funded") { cover.binding.icRv.adapter?.itemCount == 1 }
        assertEquals(mapOf("Bills" to listOf("Rent")), cover.groups()) // Transport's 20 cannot cover 46
        cover.binding.icRv.rows(R.id.tvGroupName)["Bills"]!!.findViewById<RecyclerView>(R.id.rvCategories)!!.rows(R.id.tvCategoryName)["Rent"]!!.performClick()
        // Groceries gets 46, the 45.50 rounded up, taken from Rent's 600.
        await("covered") { allocated("Groceries") == 46.0 }
        assertEquals(554.0, allocated("Rent")!!, 0.0) // the overspending, rounded up to a whole amount
        cover.binding.back.performClick()
        settle()
        assertEquals(R.id.overSpentFragment, main.navController.currentDestination!!.id)
        // With Groceries covered, the count reads "No".
        await("no overspending left") { (current(main) as OverSpentCategoriesFragment).binding.countText.text == "No" }
    }

    @Test
    fun overFundedCategoriesAreSearchedByName() {
        subscribedUserWithBudget("search@user.co")
        allocate("Rent", 600.0)
        allocate("Transport", 80.0)
        // Groceries is 40 over, and both Rent (600) and Transport (80) can cover it, so two groups
        // are listed.
        transaction("Groceries", "Outflow", 40.0)
        val (main, list) = overSpentList()
        list.binding.recyclerView.rows(R.id.categoryName)["Groceries"]!!.performClick()
        settle()
        val cover = current(main) as OverFundedGroupsFragment
        await("over-funded") { cover.binding.icRv.adapter?.itemCount == 2 }
        // "tra" matches Transport regardless of case, and Rent does not contain it.
        cover.binding.search.setText("tra")
        await("filtered") { cover.groups() == mapOf("Everyday" to listOf("Transport")) }
        cover.binding.search.setText("nothing like it") // no match: the whole list again
        await("all again") { cover.groups().keys == setOf("Bills", "Everyday") }
    }

    @Test
    fun lastMonthsAllocationsAreAllocatedToEveryCategoryAtOnce() {
        subscribedUserWithBudget("global@user.co")
        val lastMonth = thisMonth.minusMonths(1)
        allocate("Rent", 600.0, lastMonth)
        allocate("Groceries", 100.0, lastMonth)
        val (_, budget) = budgetTab()
        await("month") { budget.texts().contains("Rent") }
        // Allocate opens a dialog of allocation sources; totalCard picks last month's allocations.
        budget.click("Allocate")
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.totalCard)!!.performClick() // "Allocated Last Month"
        settle()
        val sheet = ShadowDialog.getLatestDialog()!!
        // Last month's total is 600 + 100 = 700.
        assertEquals("€700.00", sheet.findViewById<TextView>(R.id.remainingLabel)!!.text.toString())
        sheet.findViewById<View>(R.id.headerSubtitle)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.cancelButton)!!.performClick() // the positive button (btnPositive) confirms
        // Rent this month: 600 allocated, plus last month's unspent 600, gives 1,200 available.
        await("allocated") { budget.row("Rent") == listOf("Rent", "€600.00", "€1,200.00") }
        // Utilities had nothing allocated last month, so it gets 0.
        assertEquals(listOf(600.0, 100.0, 0.0), listOf("Rent", "Groceries", "Utilities").map { allocated(it) })
    }

    @Test
    fun theCategorysTransactionsOfTheMonthAreListedAndSearched() {
        subscribedUserWithBudget("txns@user.co")
        val today = LocalDate.now()
        transaction("Groceries", "Outflow", 12.0, today.withDayOfMonth(1), memo = "Milk and bread")
        transaction("Groceries", "Outflow", 30.0, today, memo = "Weekly shop")
        // Left out of the list by its month; the Transport transaction is left out by its
        // category.
        transaction("Groceries", "Outflow", 99.0, today.minusMonths(1), memo = "Last month")
        transaction("Transport", "Outflow", 5.0, today, memo = "Bus")
        val (main, details) = details("Groceries")
        // detailsLayout opens the category's transaction list.
        details.binding.detailsLayout.performClick()
        settle()
        assertEquals(R.id.expenseDetailsFragment, main.navController.currentDestination!!.id)
        val list = current(main) as CategoryTransactions
        await("transactions") { list.binding.recyclerView.adapter?.itemCount != null }
        // Transactions come in outer rows, each with an inner list; memos from every outer row are
        // gathered into one set.
        fun memos() = list.binding.recyclerView.rows(R.id.countText).values
            .flatMap { it.findViewById<RecyclerView>(R.id.list)!!.rows(R.id.memoText).keys }.toSet()
        assertEquals(setOf("Milk and bread", "Weekly shop"), memos()) // this month's, of this category
        // The search ignores case: "milk" finds "Milk and bread".
        list.binding.etSearch.setText("milk")
        // Drains the main looper so the filtered list is shown before memos() reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("Milk and bread"), memos())
        list.binding.etSearch.setText("nothing like it")
        shadowOf(Looper.getMainLooper()).idle()
        // With no match, the noData view is shown.
        assertEquals(View.VISIBLE, list.binding.noData.visibility)
    }
}
