/*
 * Robolectric tests that drive the app's transaction register against a backend from DeviceJobs.
 * Each test seeds a subscribed user, with Checking at 1000 and Wallet at 100, and transactions
 * through the API, launches MainActivity and navigates to a register. It then checks the shown
 * rows and balances, or the server's copy after taps on rows, menus, dialogs and the filter
 * screen. The helpers share budgetId and userId, set by subscribedUser, and the controller, set
 * when a test opens the activity. So subscribedUser must run before any data helper, and an open
 * step must run before any view helper. stop() tears down the activity, windows and backend after
 * each test.
 */
package com.garnedor.bestbudget

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.response.TransactionAccount
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatum
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The transaction register: an account's list and all transactions, reconcile, bulk actions, close/reopen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class TransactionRegisterJobsTest {
    /**
     * A backend per test instance, since JUnit builds a new instance for each test method; stop()
     * shuts it down.
     */
    private val backend = DeviceJobs.backend()
    /**
     * The day-first pattern in which entered() sends transaction dates to the API.
     */
    private val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    /**
     * Set by subscribedUser; any data helper used before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var budgetId: String
    private lateinit var userId: String
    /**
     * Null until a test launches MainActivity, so stop() uses safe calls and still tears down
     * tests that never open it.
     */
    private var controller: ActivityController<MainActivity>? = null

    /**
     * Runs once per test, because each test method gets a fresh instance.
     */
    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        // Walks the activity's lifecycle backwards, then lets posted work run before the windows
        // are closed and the backend is stopped.
        controller?.pause()?.stop()?.destroy()
        settle()
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** A signed-in, subscribed user whose default budget "Home" has Checking (1000) and Wallet (100). */
    private fun subscribedUser(email: String) = runBlocking {
        // The pair's first value is the user id and its second the budget id, both needed by every
        // helper below.
        DeviceJobs.subscribedUser(backend, email).let { userId = it.first; budgetId = it.second }
        // These opening balances are the base of every balance asserted below, for example 1000 -
        // 40 = 960.
        c.userApi().addAccount(AddAccountReq(budgetId, "Checking", "Checking", null, 1000.0, null))
        c.userApi().addAccount(AddAccountReq(budgetId, "Wallet", "Cash", null, 100.0, null))
    }

    private fun accounts(): List<TransactionAccount> = runBlocking {
        // Merges the three account groups so a name can be found in any of them; a failed response
        // or missing data throws through the !!.
        c.userApi().getAccountsForTransactions(mapOf("budgetId" to budgetId, "directionType" to "Outflow")).body()!!.apiData!!
            .let { it.budgetAccounts + it.investmentAndOthers + it.mortgageAndLoans }
    }

    /**
     * first throws NoSuchElementException when no listed account has the name; closed accounts are
     * not in this list, as the close test shows.
     */
    private fun accountId(name: String) = accounts().first { it.accountName == name }.accountId!!

    private fun categoryId(name: String): String = runBlocking {
        // Category options come grouped, so they are flattened before the name is matched.
        c.userApi().getCategoryOptionsByMap(mapOf("budgetId" to budgetId)).body()!!.apiData!!
            .flatMap { it.categories }.first { it.categoryName == name }.categoryId!!
    }

    /** A transaction entered earlier (as on another device), [daysAgo] days ago. */
    private fun entered(direction: String, payee: String, account: String, amount: Double, status: String, daysAgo: Long,
                        toAccount: String? = null, repeat: String? = null) = runBlocking {
        // For a transfer the payee id is the destination account's id; otherwise a payee is
        // created on the backend for the given name and direction.
        val payeeId = toAccount?.let { accountId(it) } ?: backend.addPayee(budgetId, payee, direction)
        // Inflow goes to "To be Budgeted", an outflow to Groceries, and a transfer (toAccount set)
        // gets no category.
        val category = if (direction == "Inflow") categoryId("To be Budgeted") else if (toAccount == null) categoryId("Groceries") else null
        // The date is today minus daysAgo, so 0 is today; a repeat frequency makes the transaction
        // scheduled to recur.
        c.userApi().addTransaction(AddTransactionReq(budgetId, accountId(account), category, payeeId, payee, direction,
            amount, LocalDate.now().minusDays(daysAgo).format(day), status = status, repeatFreq = repeat, categoryVerified = true))
    }

    /** The account's transactions on the server, all statuses but scheduled. */
    private fun serverList(account: String): List<Transactions> = runBlocking {
        // Filters to the one account and to Pending, Cleared and Reconciled, so a repeating
        // transaction's next occurrence is left out.
        val request = FilterTransactionReq(accountId = hashSetOf(accountId(account)))
        request.addAllStatus(hashSetOf(com.garnedor.bestbudget.utils.transactions.Transaction.Status.PENDING,
            com.garnedor.bestbudget.utils.transactions.Transaction.Status.CLEARED,
            com.garnedor.bestbudget.utils.transactions.Transaction.Status.RECONCILED))
        // The response groups transactions by day; the groups are flattened into one list, and a
        // null result gives an empty one.
        c.userApi().getFilteredTransactions(request).body()!!.apiData!!.transactionsResult.orEmpty().flatMap { it.transactions }
    }

    private fun settle() = DeviceJobs.settle(5)

    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 1000, 80, 100, false, done)

    /**
     * Throws through the !! when no activity has been launched.
     */
    private fun main(): MainActivity = controller!!.get()

    /**
     * The NavHostFragment's primary navigation fragment is the destination on screen.
     */
    private fun current(): Fragment =
        (main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * A plain cast that throws when the register is not on screen; the awaits use as? so they keep
     * polling instead.
     */
    private fun register() = current() as TransactionsDatum

    /** Opens the accounts tab and taps the account's row: its register. */
    private fun openRegister(account: String): TransactionsDatum {
        // setup() takes the activity through create, start and resume so its views exist.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Selecting the bottom item navigates to the accounts tab.
        main().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.accountsFragment
        // The accounts list binds its rows later, so the row is awaited before it is clicked.
        await("the accounts list") { rowOf(R.id.accountsList, account) != null }
        rowOf(R.id.accountsList, account)!!.performClick()
        // Waits for both a shown list and at least one day row, so opening an empty register would
        // time out here.
        await("the register") { (current() as? TransactionsDatum)?.view?.findViewById<View>(R.id.rvTransactionResult)?.isShown == true && days().isNotEmpty() }
        return register()
    }

    /**
     * Only rows the RecyclerView has bound are searched, so an off-screen row returns null.
     */
    private fun rowOf(list: Int, name: String): View? = main().findViewById<RecyclerView>(list)?.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.accountName)?.text?.toString() == name }
    }

    /**
     * Throws when the register's view lacks the id.
     */
    private fun view(id: Int): View = register().requireView().findViewById(id)!!
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** The register's day rows, each "date: payee amount status-icon-less, ..." as "payee amount". */
    private fun days(list: Int = R.id.rvTransactionResult): List<List<String>> {
        // Returns an empty list while the register has no view yet, so awaits can keep polling.
        val rv = register().view?.findViewById<RecyclerView>(list) ?: return emptyList()
        // A fixed measure and layout make the RecyclerView bind its children without drawn frames;
        // the outer list has one row per day.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.map { dayRow ->
            val inner = dayRow.findViewById<RecyclerView>(R.id.list)!!
            // Each day row holds an inner list, laid out the same way, with one row per
            // transaction rendered as "payee amount".
            inner.measure(0, 0); inner.layout(0, 0, 1080, 2000)
            (0 until inner.childCount).map { inner.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.tvPayee)!!.text.toString() + " " + it.findViewById<TextView>(R.id.tvAmount)!!.text
            }
        }
    }

    /**
     * Does no layout itself, so it sees only the rows bound by an earlier days() call.
     */
    private fun rowsOf(list: Int = R.id.rvTransactionResult): List<View> {
        val rv = register().requireView().findViewById<RecyclerView>(list)!!
        return (0 until rv.childCount).flatMap { i ->
            val inner = rv.getChildAt(i).findViewById<RecyclerView>(R.id.list)!!
            (0 until inner.childCount).map { inner.getChildAt(it) }
        }
    }

    /**
     * days() runs first only to lay out the lists so rowsOf() finds bound rows; first throws when
     * no row shows the payee.
     */
    private fun check(payee: String) = days().let { rowsOf() }.first { it.findViewById<TextView>(R.id.tvPayee)!!.text.toString() == payee }
        .findViewById<android.widget.CheckBox>(R.id.checkbox)!!.performClick().also { settle() }

    @Test
    fun anAccountsRegisterListsItsTransactionsByDayWithItsBalances() {
        subscribedUser("register@user.co")
        entered("Outflow", "Grocer", "Checking", 40.0, "Cleared", 2)
        entered("Outflow", "Bakery", "Checking", 10.0, "Pending", 1)
        entered("Inflow", "Employer", "Checking", 500.0, "Cleared", 1)
        entered("Outflow", "Kiosk", "Wallet", 5.0, "Cleared", 1)
        // A transfer from Wallet into Checking, which Checking's register shows as " from :
        // Wallet" with a positive amount.
        entered("Transfer", " to : Checking", "Wallet", 20.0, "Cleared", 0, toAccount = "Checking")
        // Entered today with a monthly repeat: today's occurrence is in the list, the next one
        // only among the scheduled.
        entered("Outflow", "Gym", "Checking", 30.0, "Cleared", 0, repeat = "Monthly")

        openRegister("Checking")

        // Each day's rows are sorted because the order within a day is not asserted; the cleared
        // total is 1000 - 40 + 500 + 20 - 30 = 1450.
        assertEquals("Checking", text(R.id.tvTitle))
        // Newest day first; the transfer from the wallet comes in; the gym's next month is only in the scheduled list.
        assertEquals(listOf(listOf(" from : Wallet €20.00", "Gym -€30.00"), listOf("Bakery -€10.00", "Employer €500.00"),
            listOf("Grocer -€40.00")), days().map { it.sorted() })
        // 1000 - 40 - 10 + 500 + 20 - 30 = 1440 working, 10 of it pending.
        assertEquals(listOf("€1,450.00", "-€10.00", "€1,440.00"), listOf(text(R.id.summaryTitle), text(R.id.summaryAmount), text(R.id.summaryDate)))
        // The scheduled button shows because Gym repeats; its list holds only the next Gym.
        assertTrue(view(R.id.btnScheduled).isShown)
        view(R.id.btnScheduled).performClick(); settle()
        assertEquals(listOf(listOf("Gym -€30.00")), days(R.id.rvScheduledTransactionResult))
    }

    /**
     * Opens the overflow popup, then clicks the option in the latest popup window; each click is
     * settled so the next view exists.
     */
    private fun popupOption(id: Int) {
        view(R.id.ivMore).performClick(); settle()
        shadowOf(DeviceJobs.app).latestPopupWindow.contentView.findViewById<View>(id)!!.performClick(); settle()
    }

    /**
     * Clicks the button in the most recently shown dialog that contains it, then settles.
     */
    private fun dialogButton(id: Int) {
        dialog(id).findViewById<View>(id)!!.performClick(); settle()
    }

    /** The showing dialog that has [id] (the loading dialog may be shown after it). */
    private fun dialog(id: Int) = org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * Keyed by payee, so two transactions with one payee would collapse into one entry; each test
     * uses distinct payees.
     */
    private fun statuses(account: String) = serverList(account).associate { it.payee to it.status }

    @Test
    fun reconcileClearsThePendingOnesConfirmsTheBalanceAndLocksThem() {
        subscribedUser("reconcile@user.co")
        entered("Outflow", "Grocer", "Checking", 40.0, "Cleared", 2)
        entered("Outflow", "Bakery", "Checking", 10.0, "Pending", 1)
        openRegister("Checking")

        popupOption(R.id.reconcileOption)
        dialogButton(R.id.firstButton) // stage 0: clear all pending
        // Waits on the server rather than the screen, since the clearing is saved there.
        await("the pending one cleared") { statuses("Checking")["Bakery"] == "Cleared" }
        settle()
        // With Bakery cleared, the cleared balance is 1000 - 40 - 10 = 950.
        assertEquals("€950.00", dialog(R.id.reconcileLayout).findViewById<TextView>(R.id.messageText)!!.text.toString())
        dialogButton(R.id.firstButton) // stage 1: the statement shows this cleared balance
        dialogButton(R.id.firstButton) // stage 3: lock
        // Locking turns every transaction of the account Reconciled on the server.
        await("locked") { statuses("Checking").values.all { it == "Reconciled" } }
        // The locked ones are hidden until asked for.
        await("the hint") { view(R.id.tvShowReconciled).isShown && days().isEmpty() }
        // Asks for the reconciled ones, which brings both back into the list.
        view(R.id.tvShowReconciled).performClick()
        await("shown again") { days().flatten().sorted() == listOf("Bakery -€10.00", "Grocer -€40.00") }
    }

    @Test
    fun checkedRowsAreMarkedCleared() {
        subscribedUser("bulk@user.co")
        entered("Outflow", "Grocer", "Checking", 40.0, "Pending", 2)
        entered("Outflow", "Bakery", "Checking", 10.0, "Pending", 1)
        openRegister("Checking")

        check("Grocer"); check("Bakery")
        // The count reflects both checks.
        assertEquals("2 selected", text(R.id.tvSelected))
        // Rows bound again (as scrolling does) keep their checks and the selection.
        (view(R.id.rvTransactionResult) as RecyclerView).adapter!!.notifyDataSetChanged(); days()
        // Read after the rebind that the previous line forces with notifyDataSetChanged and
        // days().
        assertEquals(listOf(true, true), rowsOf().map { it.findViewById<android.widget.CheckBox>(R.id.checkbox)!!.isChecked })
        assertEquals("2 selected", text(R.id.tvSelected))
        // Applies Cleared to every checked row at once.
        view(R.id.btnCleared).performClick()
        // The map must equal exactly these two entries, so no other transaction may appear.
        await("both cleared") { statuses("Checking") == mapOf("Grocer" to "Cleared", "Bakery" to "Cleared") }
        await("the sheet closed") { !view(R.id.optionsSheet).isShown && days().isNotEmpty() }
    }

    @Test
    fun checkedRowsAreDeleted() {
        subscribedUser("delete@user.co")
        entered("Outflow", "Grocer", "Checking", 40.0, "Pending", 2)
        entered("Outflow", "Bakery", "Checking", 10.0, "Pending", 1)
        openRegister("Checking")

        check("Bakery")
        assertEquals("1 selected", text(R.id.tvSelected))
        view(R.id.btnDelete).performClick(); settle()

        dialogButton(R.id.secondButton) // Delete
        // The server keeps only Grocer.
        await("deleted") { statuses("Checking").keys == setOf("Grocer") }
        await("the list") { days().flatten() == listOf("Grocer -€40.00") }
        // Deleting the pending 10 restores it to the balance: 1000 - 40 = 960.
        assertEquals(960.0, accounts().first { it.accountName == "Checking" }.accountBalance!!, 0.001)
    }

    @Test
    fun anAccountIsClosedFromItsRegisterAndReopenedFromTheClosedOnes() {
        subscribedUser("close@user.co")
        entered("Outflow", "Kiosk", "Wallet", 5.0, "Cleared", 1)
        openRegister("Wallet")

        popupOption(R.id.closeAccountOption)
        // Confirms the close; the app then returns to the accounts tab.
        dialogButton(R.id.secondButton) // Proceed
        await("back on the accounts") { main().navController.currentDestination?.id == R.id.accountsFragment }
        // The closed Wallet has left the list of accounts for transactions.
        assertEquals(listOf("Checking"), accounts().map { it.accountName })

        // Opens the list of closed accounts.
        main().findViewById<View>(R.id.closedAccountsMessageContainer)!!.performClick(); settle()
        clickRow("Wallet")
        // A closed account's register shows a Reopen button, which the wait looks for.
        await("the closed account's register") { (current() as? TransactionsDatum)?.view?.findViewById<View>(R.id.btnReopen)?.isShown == true }
        view(R.id.btnReopen).performClick(); settle()
        dialogButton(R.id.firstButton) // Reopen
        // Both accounts are listed again once Wallet is reopened.
        await("reopened") { accounts().mapNotNull { it.accountName }.sorted() == listOf("Checking", "Wallet") }
        await("back on the accounts") { main().navController.currentDestination?.id == R.id.accountsFragment }
    }

    /** Opens the main screen, the accounts tab and its search: the register of all transactions. */
    private fun openAllTransactions() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        main().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.accountsFragment
        settle()
        // The accounts tab's search icon opens the register of all transactions.
        main().findViewById<View>(R.id.searchIcon)!!.performClick()
    }

    @Test
    fun allTransactionsFromTheAccountsSearchAreSearchedByText() {
        subscribedUser("all@user.co")
        entered("Outflow", "Grocer", "Checking", 40.0, "Cleared", 2)
        entered("Outflow", "Kiosk", "Wallet", 5.0, "Cleared", 1)
        openAllTransactions()
        // Transactions of both accounts are listed, since this register is not bound to one.
        await("all transactions") { (current() as? TransactionsDatum)?.let { days().flatten().sorted() == listOf("Grocer -€40.00", "Kiosk -€5.00") } == true }
        assertEquals("All Transactions", text(R.id.tvTitle))
        settle() // the search filters the loaded lists; let every load land first
        (view(R.id.etSearch) as TextView).text = "kios"
        // "kios" keeps only the row whose payee contains it.
        await("the search's result") { days().flatten() == listOf("Kiosk -€5.00") }
    }

    /** The register's filter: all transactions, filtered from the filter screen to one account's. */
    @Test
    fun allTransactionsAreFilteredToTheAccountChosenInTheFilter() {
        // Both accounts have a transaction, so the filter must drop Checking's.
        subscribedUser("filter@user.co")
        entered("Outflow", "Grocer", "Checking", 40.0, "Cleared", 2)
        entered("Outflow", "Kiosk", "Wallet", 5.0, "Cleared", 1)
        openAllTransactions()
        await("all transactions") { (current() as? TransactionsDatum)?.let { days().flatten().size == 2 } == true }

        // The filter screen's texts and clicks go through DeviceJobs rather than the register's
        // views.
        view(R.id.filterIcon).performClick()
        DeviceJobs.await("the filter") { "Apply" in DeviceJobs.texts() }
        DeviceJobs.click("Accounts")
        DeviceJobs.await("the accounts to filter by") { "Wallet" in DeviceJobs.texts() }
        // Wallet is the one account chosen.
        DeviceJobs.click("Wallet")
        DeviceJobs.click("Apply")
        // Only Kiosk, from Wallet, remains after Apply.
        await("only the wallet's") { (current() as? TransactionsDatum)?.let { days().flatten() == listOf("Kiosk -€5.00") } == true }
    }

    /** An account's register opens the filter on its own request (Pending and Cleared); dropping Cleared keeps the account's pending ones. */
    @Test
    fun anAccountsFilterStartsFromItsStatusesAndKeepsTheAccount() {
        // Kiosk is pending too but in Wallet, so it shows whether the account survives the filter.
        subscribedUser("status@user.co")
        entered("Outflow", "Grocer", "Checking", 40.0, "Cleared", 2)
        entered("Outflow", "Bakery", "Checking", 10.0, "Pending", 1)
        entered("Outflow", "Kiosk", "Wallet", 5.0, "Pending", 1)
        openRegister("Checking")

        view(R.id.filterIcon).performClick()
        DeviceJobs.await("the filter") { "Apply" in DeviceJobs.texts() }
        // Opens the status options, which are awaited until Reconciled is shown.
        DeviceJobs.click("Status")
        DeviceJobs.await("the statuses") { "Reconciled" in DeviceJobs.texts() }
        // Clear and Pending come ticked from the register's request, so a tap on Clear leaves Pending alone.
        DeviceJobs.click("Clear")
        DeviceJobs.click("Apply")
        // Bakery remains: pending and in Checking; Grocer is cleared and Kiosk is in another
        // account.
        await("only the pending one") { (current() as? TransactionsDatum)?.let { days().flatten() == listOf("Bakery -€10.00") } == true }
    }

    /** The budget writes its dates month first (as chosen in its settings); the device's copy of it follows. */
    private fun monthFirstDates() = runBlocking {
        // Sets the budget's date format to month first on the server.
        c.userApi().updateBudget(com.garnedor.bestbudget.data.model.request.UpdateBudgetReq(userId, budgetId, dateFormat = "MM/DD/YYYY"))
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // toList waits for the flow to complete, so the budgets are read before the default is
            // set, all off the main thread.
            c.budgetRepository().observeBudgets(true).toList()
            c.budgetRepository().setAsDefaultBudget(budgetId)
        }
    }

    /** Taps the Compose node described as [words] (an icon button). */
    private fun tapDescribed(words: String) {
        // Waits without frames until a node's content description contains the words.
        DeviceJobs.await(words, frames = false) { DeviceJobs.nodes().any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { words in it } } }
        // Of the nodes that can be clicked and carry the words, the last one is clicked through
        // its OnClick action.
        DeviceJobs.nodes().last { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { words in it } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        DeviceJobs.idle()
    }

    /** The filter's custom range: picked in the range dialog (typed, as its text mode takes it) in a budget that writes dates month first. */
    @Test
    fun aCustomDateRangeKeepsTheTransactionsBetweenItsDays() {
        // The budget writes month first before any transaction or register view exists.
        subscribedUser("range@user.co")
        monthFirstDates()
        // Grocer 20, Bakery 10 and Kiosk 2 days ago; only Bakery lies in the range from 15 to 5
        // days ago.
        entered("Outflow", "Grocer", "Checking", 40.0, "Cleared", 20)
        entered("Outflow", "Bakery", "Checking", 10.0, "Cleared", 10)
        entered("Outflow", "Kiosk", "Checking", 5.0, "Cleared", 2)
        openRegister("Checking")

        view(R.id.filterIcon).performClick()
        DeviceJobs.await("the filter") { "Apply" in DeviceJobs.texts() }
        DeviceJobs.click("Custom Date")
        DeviceJobs.await("the date buttons") { "Start Date" in DeviceJobs.texts() }
        // Frames follow the clock, as on a device: the range dialog asks for frames without end.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        DeviceJobs.click("Start Date")
        // Switches the range dialog to text input so the days can be typed.
        tapDescribed("input mode")
        // (the dialog's icons are not drawn here: this host makes no bitmaps for them)
        DeviceJobs.await("the range's fields", frames = false) { DeviceJobs.nodes().count { it.config.getOrNull(SemanticsActions.SetText) != null } >= 2 }
        val from = LocalDate.now().minusDays(15)
        val to = LocalDate.now().minusDays(5)
        // Digits with no separators, month first, as the text fields take them.
        val typed = DateTimeFormatter.ofPattern("MMddyyyy")
        // Counted after the fields appear; the last two text fields are taken as the start and
        // end.
        val fields = DeviceJobs.nodes().count { it.config.getOrNull(SemanticsActions.SetText) != null }
        DeviceJobs.type(from.format(typed), fields - 2)
        DeviceJobs.type(to.format(typed), fields - 1)
        DeviceJobs.click("OK")
        // The buttons show the range with slashes, month first, following the budget's format.
        val shown = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        DeviceJobs.await("the range on its buttons", frames = false) { DeviceJobs.texts().containsAll(listOf(from.format(shown), to.format(shown))) }
        DeviceJobs.click("Apply")
        // Only Bakery, 10 days ago, lies between the chosen days.
        await("only the day between") { (current() as? TransactionsDatum)?.let { days().flatten() == listOf("Bakery -€10.00") } == true }
    }

    /** The register's menu opens its account's details to edit. */
    @Test
    fun theRegistersMenuOpensItsAccountToEdit() {
        subscribedUser("info@user.co")
        entered("Outflow", "Kiosk", "Wallet", 5.0, "Cleared", 1)
        // Wallet has one transaction, so its register opens with a day row.
        openRegister("Wallet")

        popupOption(R.id.addTransactionOption) // "Account info"
        // The account form is its own destination.
        await("the account's form") { main().navController.currentDestination?.id == R.id.accountInfoFragment }
        val form = current() as com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AddAccountFragment
        // The form opens in edit mode on the register's account.
        assertEquals("Edit Account", form.binding.titleLabel.text.toString())
        assertEquals("Wallet", form.binding.etAccountName.text.toString())
    }

    /** Pulling the register down reloads it with what was entered on another device. */
    @Test
    fun pullingTheRegisterDownShowsWhatWasEnteredElsewhere() {
        // Grocer only at first; Bakery is added after the register is open.
        subscribedUser("pull@user.co")
        entered("Outflow", "Grocer", "Checking", 40.0, "Cleared", 2)
        openRegister("Checking")
        entered("Outflow", "Bakery", "Checking", 10.0, "Pending", 1) // on another device
        // Without a pull the register still shows Grocer alone, as the next line asserts.
        settle()
        assertEquals(listOf("Grocer -€40.00"), days().flatten())

        // The refresh layout receives the gesture.
        val list = view(R.id.refreshLayout)
        val start = android.os.SystemClock.uptimeMillis()
        // Each event shares the down time and is stamped t ms later, at the view's horizontal
        // middle, with a frame after it.
        fun touch(action: Int, y: Float, t: Long) =
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + t, action, list.width / 2f, y, 0)).also { DeviceJobs.frame() }
        // Down at y 50, then twenty moves of 30 px, 16 ms apart, reaching y 650 at 320 ms; up at
        // 650 at 400 ms.
        touch(android.view.MotionEvent.ACTION_DOWN, 50f, 0)
        (1..20).forEach { touch(android.view.MotionEvent.ACTION_MOVE, 50f + it * 30f, it * 16L) }
        touch(android.view.MotionEvent.ACTION_UP, 650f, 400)
        // The spinner's animation runs as frames are drawn, at the clock's time; its end starts the reload.
        val root = main().window.decorView
        // Reads the decor view's private attach info by reflection, whose drawing time the frames
        // below use.
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)!!
        repeat(20) {
            // Each frame is stamped with the current clock time, so the spinner animation moves
            // forward and ends.
            info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }.setLong(info, android.os.SystemClock.uptimeMillis())
            DeviceJobs.frame(50)
        }
        // The reload brings Bakery in.
        await("reloaded") { days().flatten().sorted() == listOf("Bakery -€10.00", "Grocer -€40.00") }
        // The pending total updates with it.
        assertEquals("-€10.00", text(R.id.summaryAmount))
    }

    /** Reconcile's adjust step: the statement shows another balance than the cleared one; the typed balance is booked. */
    @Test
    fun aStatementBalanceOtherThanTheClearedOneIsBookedAsAnAdjustment() {
        // Only Grocer, cleared, so the cleared balance is 1000 - 40 = 960.
        subscribedUser("adjust@user.co")
        entered("Outflow", "Grocer", "Checking", 40.0, "Cleared", 2)
        openRegister("Checking")

        popupOption(R.id.reconcileOption) // nothing pending: it asks about the cleared balance at once
        // The dialog asks whether 960 is the statement's balance.
        assertEquals("€960.00", dialog(R.id.reconcileLayout).findViewById<TextView>(R.id.messageText)!!.text.toString())
        dialogButton(R.id.secondButton) // No: the statement shows another one
        dialog(R.id.reconcileLayout).findViewById<TextView>(R.id.amountInput)!!.text = "95000" // typed as cents: €950.00
        dialogButton(R.id.firstButton) // Adjust
        // The statement's 950 against the cleared 960 books a change of -10.
        await("the adjustment") { accounts().first { it.accountName == "Checking" }.accountBalance == 950.0 }
        // The adjustment is a cleared -10 transaction in Checking.
        assertTrue(serverList("Checking").any { it.amount == -10.0 && it.status == "Cleared" })
        // The register's cleared balance follows.
        await("the cleared balance") { text(R.id.summaryTitle) == "€950.00" }
    }

    /** Taps the list row that shows [name]. */
    private fun clickRow(name: String) {
        // Searches the window depth first for a TextView whose text equals the name exactly.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == name -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The !! throws when no such text is shown; runCatching callers rely on that to retry.
        var v: View = find(main().window.decorView)!!
        // Climbs to the view directly under a RecyclerView, the row itself; if none exists, the
        // cast of a non-View parent throws.
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick(); settle()
    }

    /** From the register: an expense edited from its row shows its new amount and the balance once back, and stays Cleared. */
    @Test
    fun anExpenseEditedFromItsRowShowsTheNewAmountOnTheRegister() {
        subscribedUser("editrow@user.co")
        // 14 cleared, so Checking stands at 986 before the edit.
        entered("Outflow", "Grocer", "Checking", 14.0, "Cleared", 1)
        openRegister("Checking")
        clickRow("Grocer")
        // Tapping a row opens the transaction form with the expense as a child fragment.
        await("the form") { current() is com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsFragment }
        val expense = current().childFragmentManager.fragments
            .filterIsInstance<com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment>().first()
        // The form is awaited until it has loaded the expense.
        await("the expense") { expense.binding.payeeText.text.toString() == "Grocer" }
        expense.binding.amountInput.setText("16.50")
        expense.binding.saveButton.performClick()
        // The register shows the new amount once the form has returned to it.
        await("the register") { (current() as? TransactionsDatum)?.let { days().flatten() == listOf("Grocer -€16.50") } == true }
        // The working balance is 1000 - 16.50 = 983.50.
        assertEquals("€983.50", text(R.id.summaryDate))
        assertEquals("Cleared", serverList("Checking").single().status) // the form sends no status it was not asked to change
    }

    /** A transfer saved from the add tab lands on the register of all transactions (action_global_transactions). */
    @Test
    fun aTransferFromTheAddTabLandsOnTheRegister() {
        // No transaction is entered: the transfer comes from the add tab.
        subscribedUser("move@user.co")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Opens the add screen straight on its transfer form.
        main().navController.navigate(R.id.addTransactionFragment, androidx.core.os.bundleOf("directionType" to "Transfer"))
        settle()
        val home = current() as com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsFragment
        val transfer = home.childFragmentManager.fragments
            .filterIsInstance<com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment>().first()
        // Opens a list of accounts in which Checking is tapped.
        transfer.binding.extraLayout.performClick(); settle()
        clickRow("Checking")
        transfer.binding.contentLayout.performClick(); settle()
        // Retries until Wallet's row can be found and tapped, since clickRow throws while it is
        // missing.
        await("destinations") { runCatching { clickRow("Wallet") }.isSuccess }
        transfer.binding.amountInput.setText("5000") // typed as cents: €50.00
        transfer.binding.dateButton.performClick()
        // The register of all transactions shows the transfer from Checking's side, as a negative
        // amount to Wallet.
        await("the register") { (current() as? TransactionsDatum)?.let { " to : Wallet -€50.00" in days().flatten() } == true }
        // The title tells the all transactions register from an account's.
        assertEquals("All Transactions", text(R.id.tvTitle))
    }
}
