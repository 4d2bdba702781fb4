/*
 * Runs MainActivity's transaction forms end to end under Robolectric. Each test signs in a
 * subscribed user with a "Home" budget and three accounts. It then opens a form from the add tab,
 * the dashboard route, the More sheet or a notification reminder, fills it by tapping and typing
 * into views, and checks what the API returns afterwards, including account balances. Helpers read
 * state back through the Hilt singleton component's userApi. current() finds the showing screen
 * through the NavHostFragment. Because loading and saving finish later, steps are separated by
 * settle() or polled with await().
 */
package com.garnedor.bestbudget

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.request.RecentTransactionReq
import com.garnedor.bestbudget.data.model.response.TransactionAccount
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.MoreFragment
import com.garnedor.bestbudget.view.fragment.notification.NotificationFragment
import com.garnedor.bestbudget.view.fragment.payees.payeesHome.PayeesFragment
import java.util.Date
import java.util.Locale
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.AccountSelection
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.CategorySelection
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Entering transactions from the add tab: expense, income, transfer, their pickers, edit and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class TransactionEntryTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()
    /**
     * Dates sent to addTransaction are formatted day first. The API returns transactionDate in ISO
     * form, which the assertions compare with LocalDate.toString().
     */
    private val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    /**
     * Set only by subscribedUser. Every API helper reads it, so each test must call subscribedUser
     * first, or the lateinit access throws.
     */
    private lateinit var budgetId: String
    /**
     * Null until a test opens MainActivity. The safe calls in stop() let tests that never open the
     * activity, or fail before it, still tear down.
     */
    private var controller: ActivityController<MainActivity>? = null

    init {
        // JUnit builds a new instance for each test, so every test starts with an empty billing
        // store.
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        // The activity is torn down and pending work settles while the backend is still running;
        // only then are windows closed and the backend stopped.
        controller?.pause()?.stop()?.destroy()
        settle()
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** Signs in, buys Essential on the billing stand-in, makes the budget "Home" the default, with two accounts and a loan. */
    private fun subscribedUser(email: String) = runBlocking {
        // The pair's second value is kept as the budget id that every later request sends.
        budgetId = DeviceJobs.subscribedUser(backend, email, firstTime = true).second
        // The starting balances the tests count from are Checking 1000, Wallet 100 and Car Loan
        // -5000. The loan's 200.0 is the payment that the transfer form later prefills as the EMI
        // amount.
        c.userApi().addAccount(AddAccountReq(budgetId, "Checking", "Checking", null, 1000.0, null))
        c.userApi().addAccount(AddAccountReq(budgetId, "Wallet", "Cash", null, 100.0, null))
        c.userApi().addAccount(AddAccountReq(budgetId, "Car Loan", "VehicleLoan", 200.0, -5000.0, 5f))
    }

    private fun accounts(): List<TransactionAccount> = runBlocking {
        // Asks for Outflow accounts and joins the three groups, so any of the three accounts can
        // be looked up by name.
        c.userApi().getAccountsForTransactions(mapOf("budgetId" to budgetId, "directionType" to "Outflow")).body()!!.apiData!!
            .let { it.budgetAccounts + it.investmentAndOthers + it.mortgageAndLoans }
    }

    /**
     * Both lookups query again on each call, so they read the server's current state; first()
     * throws if the name is missing.
     */
    private fun accountId(name: String) = accounts().first { it.accountName == name }.accountId!!
    private fun balance(name: String) = accounts().first { it.accountName == name }.accountBalance!!

    private fun categoryId(name: String): String = runBlocking {
        // Categories come back in groups and are flattened before the lookup by name.
        c.userApi().getCategoryOptionsByMap(mapOf("budgetId" to budgetId)).body()!!.apiData!!
            .flatMap { it.categories }.first { it.categoryName == name }.categoryId!!
    }

    /** A transaction entered earlier (as on another device). */
    private fun earlier(direction: String, payee: String, account: String, category: String, amount: Double) = runBlocking {
        // The payee is created directly on the backend, then the transaction is added through the
        // API three days back. The amount is passed as positive, but recent() reports outflows as
        // negative. For example, a 20.0 Outflow from Checking leaves it at 980.
        val payeeId = backend.addPayee(budgetId, payee, direction)
        c.userApi().addTransaction(AddTransactionReq(budgetId, accountId(account), categoryId(category), payeeId, null, direction,
            amount, LocalDate.now().minusDays(3).format(day), categoryVerified = true))
    }

    private fun recent(direction: Transaction.Direction, account: String? = null): Transactions? = runBlocking {
        // Returns the newest transaction in the given direction, optionally limited to one
        // account. apiData is null when there is none, which the delete tests wait for.
        c.userApi().getRecentTransactions(RecentTransactionReq(budgetId, accountId = account?.let { accountId(it) })
            .apply { addDirectionType(direction) }).body()!!.apiData
    }

    private fun settle() = DeviceJobs.settle(5)

    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 1000, 80, 100, false, done)

    /**
     * Throws if the test has not opened MainActivity yet.
     */
    private fun main(): MainActivity = controller!!.get()

    /**
     * The primary navigation fragment of the nav host's child manager is the current destination.
     * A cast to the wrong fragment type fails the test when navigation went elsewhere.
     */
    private fun current(): Fragment =
        (main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Opens the main screen and the add tab of the bottom menu: the transactions screen, on its Expense page. */
    private fun addTab(): TransactionsFragment {
        // The activity is created and set up here, so stop() can tear it down even when the test
        // fails later.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Selecting the vpFragment item navigates to the transactions screen. The settle before
        // and after lets the fragments attach before current() reads them.
        main().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.vpFragment
        settle()
        return current() as TransactionsFragment
    }

    private inline fun <reified T : Fragment> page(home: TransactionsFragment): T =
        home.childFragmentManager.fragments.filterIsInstance<T>().first()

    private fun text(v: TextView) = v.text.toString()

    /** Taps the row that shows [label] in a picker's lists. */
    private fun tapRow(root: View, label: String) {
        // Exact measure and layout make the lists create their rows; without layout, a
        // RecyclerView has no children to search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        // A depth-first search, in child order, for a ViewGroup that sits directly in a
        // RecyclerView and holds the label somewhere below it.
        fun find(v: View): View? {
            if (v is ViewGroup) {
                if (v.parent is RecyclerView && v.hasText(label)) return v
                for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            }
            return null
        }
        val row = find(root) ?: throw AssertionError("no row $label")
        // the innermost list row (a category's row sits inside its group's row)
        var target = row
        // The search is repeated inside the found row's children until no nested row holds the
        // label. For "Groceries", the first match is its group's row; the next pass finds the
        // category row inside it.
        while (true) {
            val inner = (target as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.firstNotNullOfOrNull { find(it) } } ?: break
            target = inner
        }
        target.performClick()
        // The tap returns the picked value to the form, and settling lets that return happen
        // before the test reads the form.
        settle()
    }

    /** Opens the Income page of the add tab, prefilled from an earlier income from "Employer". */
    private fun employerIncome(): IncomeFragment {
        // Checking becomes 2500 here (1000 + 1500), which the income tests build on.
        earlier("Inflow", "Employer", "Checking", "To be Budgeted", 1500.0)
        val home = addTab()
        // Tab 0 is Income. The add tab opens on page 1, Expense, and page 2 is Transfer.
        home.binding.tabLayout.getTabAt(0)!!.select()
        settle()
        val income = page<IncomeFragment>(home)
        await("prefill") { text(income.binding.tvSelectPayee) == "Employer" }
        return income
    }

    /** Taps a form's category [row] and picks [category] in the category list. */
    private fun pickCategory(row: View, category: String) {
        row.performClick()
        settle()
        val categories = current() as CategorySelection
        // This reads as (itemCount ?: 0) > 0, because ?: binds tighter than >. It waits until the
        // adapter is set and has rows.
        await("categories") { categories.binding.rvCategoryGroup.adapter?.itemCount ?: 0 > 0 }
        tapRow(categories.binding.root, category)
    }

    /** Taps a form's account [row] and picks [account] among the budget accounts. */
    private fun pickAccount(row: View, account: String) {
        row.performClick()
        settle()
        val accounts = current() as AccountSelection
        // Waits until the budget accounts group is shown, since the picked accounts are found
        // there.
        await("accounts") { accounts.binding.budgetContainer.visibility == View.VISIBLE }
        tapRow(accounts.binding.root, account)
    }

    /**
     * Matches a TextView's whole text exactly, searching the view and everything under it.
     */
    private fun View.hasText(label: String): Boolean =
        (this is TextView && text.toString() == label) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(label) })

    private fun pickDate(date: LocalDate) {
        // Only the latest dialog is read, so the date row must be tapped just before this. The
        // picker's month is zero-based, hence monthValue - 1.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** An expense prefilled from the last one, with another account, category, date, status and reminder. */
    @Test
    fun anExpenseIsEnteredFromTheAddTab() {
        subscribedUser("expense@user.co")
        earlier("Outflow", "Corner Shop", "Checking", "Groceries", 20.0)
        val home = addTab()
        // The add tab opens on the Expense page.
        assertEquals(1, home.binding.pager.currentItem)
        val expense = page<ExpenseFragment>(home)
        // The form prefills payee, account and category from the earlier expense.
        await("prefill") { text(expense.binding.payeeText) == "Corner Shop" }
        assertEquals("Checking", text(expense.binding.accountName))
        assertEquals("Groceries", text(expense.binding.categoryText))

        pickAccount(expense.binding.accountRow, "Wallet")
        assertEquals("Wallet", text(expense.binding.accountName))

        pickCategory(expense.binding.categoryRow, "Transport")
        assertEquals("Transport", text(expense.binding.categoryText))

        expense.binding.dateRow.performClick()
        // This uses the dialog that the date row just opened.
        pickDate(LocalDate.now().minusDays(1))
        expense.binding.amountInput.setText("12.50")
        expense.binding.statusCheck.performClick()
        assertEquals("Cleared", text(expense.binding.statusText))
        expense.binding.reminderRow.performClick()
        expense.reminderDialog.binding.secondOption.performClick()
        assertEquals("One day before", text(expense.binding.reminderFreqText))

        expense.binding.saveButton.performClick()
        // Outflows come back negative, so the 12.50 typed appears as -12.5.
        await("saved") { recent(Transaction.Direction.OUTFLOW)?.amount == -12.5 }
        val saved = recent(Transaction.Direction.OUTFLOW)!!
        assertEquals(listOf("Wallet", "Transport", "Corner Shop", "Cleared", "One day before", LocalDate.now().minusDays(1).toString()),
            listOf(saved.accountName, saved.category, saved.payee, saved.status, saved.reminderFreq, saved.transactionDate))
        // 100 - 12.50 = 87.5 on Wallet. Checking keeps its 1000, because the account was changed
        // before saving.
        assertEquals(87.5, balance("Wallet"), 0.001)
        // After saving from the add tab, the app returns to the dashboard.
        await("back on the dashboard") { main().navController.currentDestination!!.id == R.id.dashboardFragment }
    }

    /** An expense under a comma-decimal locale (German): the amount is saved as typed, not a hundred times over. */
    @Test
    fun anExpenseAmountIsSavedAsTypedUnderAGermanLocale() {
        subscribedUser("komma@user.co")
        earlier("Outflow", "Corner Shop", "Checking", "Groceries", 20.0)
        val default = Locale.getDefault()
        // The locale is switched before the activity is built, and restored in finally so that
        // later tests in the same JVM run under the original default.
        Locale.setDefault(Locale.GERMANY)
        try {
            val expense = page<ExpenseFragment>(addTab())
            await("prefill") { text(expense.binding.payeeText) == "Corner Shop" }
            expense.binding.amountInput.setText("12.50")
            expense.binding.saveButton.performClick()
            // Waits until the newest outflow is no longer the earlier -20.0, then checks it
            // exactly. A misread of "12.50" would show up as another value, such as -1250.
            await("saved") { recent(Transaction.Direction.OUTFLOW)?.amount != -20.0 }
            assertEquals(-12.5, recent(Transaction.Direction.OUTFLOW)!!.amount!!, 0.001)
        } finally {
            Locale.setDefault(default)
        }
    }

    /** An income to Available to budget, prefilled from the last one, from the Income tab. */
    @Test
    fun anIncomeIsEnteredFromTheIncomeTab() {
        subscribedUser("income@user.co")
        val income = employerIncome()
        assertEquals("To be Budgeted", text(income.binding.tvCategoryName))
        income.binding.etAmount.setText("2000.00")
        income.binding.statusToggle.performClick()
        income.binding.save.performClick()
        // Inflows come back positive.
        await("saved") { recent(Transaction.Direction.INFLOW)?.amount == 2000.0 }
        assertEquals("Cleared", recent(Transaction.Direction.INFLOW)!!.status)
        // 1000 + 1500 + 2000 = 4500.
        assertEquals(4500.0, balance("Checking"), 0.001)
        await("back on the dashboard") { main().navController.currentDestination!!.id == R.id.dashboardFragment }
    }

    /** On the income page: the repeat row opens the repeat sheet; a weekly income is saved as weekly and shows the reminder row. */
    @Test
    fun anIncomeIsMadeWeeklyFromItsRepeatSheet() {
        subscribedUser("weekly@user.co")
        val income = employerIncome()
        income.binding.recurringContainer.performClick()
        settle()
        // The repeat sheet is a dialog, so its rows are searched from its window's decor view.
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Weekly")
        assertEquals("Weekly", text(income.binding.repeatText))
        // Picking a repeat frequency makes the reminder row appear.
        assertEquals(View.VISIBLE, income.binding.reminderContainer.visibility)
        income.binding.etAmount.setText("300.00")
        income.binding.save.performClick()
        await("saved") { recent(Transaction.Direction.INFLOW)?.amount == 300.0 }
        assertEquals("Weekly", recent(Transaction.Direction.INFLOW)!!.repeatFrequency)
    }

    /** On the transfer page: a frequency picked in the repeat sheet shows on the row; the sheet's stop button makes it Once again, with no reminder. */
    @Test
    fun aTransferRepeatIsPickedAndStopped() {
        subscribedUser("repeat@user.co")
        // The page is looked up only after the Transfer tab is selected and has settled.
        val transfer = page<TransferFragment>(addTab().also { it.binding.tabLayout.getTabAt(2)!!.select(); settle() })
        transfer.binding.repeatSection.performClick()
        settle()
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Monthly")
        // The picked frequency shows in feeLabel, and dateLayout becomes visible.
        assertEquals("Monthly", text(transfer.binding.feeLabel))
        assertEquals(View.VISIBLE, transfer.binding.dateLayout.visibility)
        transfer.binding.repeatSection.performClick()
        settle()
        // actionButton is found in the sheet that was just reopened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton)!!.performClick()
        assertEquals("Once", text(transfer.binding.feeLabel))
        assertEquals(View.GONE, transfer.binding.dateLayout.visibility)
    }

    /** An income given to a spending category asks first; OK moves it to Available to budget. */
    @Test
    fun anIncomeOutsideAvailableToBudgetIsMovedThereOnOk() {
        subscribedUser("refund@user.co")
        val income = employerIncome()
        pickCategory(income.binding.categoryContainer, "Groceries")
        income.binding.etAmount.setText("40.00")
        income.binding.save.performClick()
        // Saving with a spending category opens availToBudgetDialog instead of sending the income.
        await("the question") { income.availToBudgetDialog.dialog!!.isShowing }
        // The newest inflow is still the 1500 from employerIncome.
        assertEquals(1500.0, recent(Transaction.Direction.INFLOW)!!.amount!!, 0.001) // nothing saved yet
        income.availToBudgetDialog.binding.okButton.performClick()
        await("saved") { recent(Transaction.Direction.INFLOW)?.amount == 40.0 }
        assertEquals("To be Budgeted", recent(Transaction.Direction.INFLOW)!!.category)
    }

    /** A loan payment (EMI) from Checking to the car loan, cleared, with a reminder, from the transfer page. */
    @Test
    fun aLoanPaymentIsTransferred() {
        subscribedUser("transfer@user.co")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // The add screen as the dashboard opens it (it returns there once saved).
        main().navController.navigate(R.id.addTransactionFragment, bundleOf("directionType" to "Transfer", "shouldRedirectToDashboard" to true))
        settle()
        val home = current() as TransactionsFragment
        assertEquals(2, home.binding.pager.currentItem)
        val transfer = page<TransferFragment>(home)
        // extraLayout opens the source account picker, and contentLayout opens the destination
        // picker.
        transfer.binding.extraLayout.performClick()
        settle()
        tapRow((current() as AccountSelection).binding.root, "Checking")
        assertEquals("Checking", text(transfer.binding.accountLabel))
        transfer.binding.contentLayout.performClick()
        settle()
        val destinations = current() as AccountSelection
        // Waits for the group holding the loan account (mortgageContainer) before searching for
        // it.
        await("destinations") { destinations.binding.mortgageContainer.visibility == View.VISIBLE }
        tapRow(destinations.binding.root, "Car Loan")
        assertEquals("Car Loan", text(transfer.binding.noteLabel))
        assertTrue(transfer.binding.incomeRadio.isChecked) // EMI, with the loan's monthly payment
        // The amount comes from the loan's 200.0 payment set in subscribedUser, and the radio is
        // checked so that the transfer saves as EMI.
        assertEquals(200.0, transfer.binding.amountInput.getCleanDoubleValue(), 0.001)
        pickCategory(transfer.binding.sectionLayout, "Utilities")
        transfer.binding.repeatToggle.performClick()
        // repeatToggle sets the status, which repeatLabel shows.
        assertEquals("Cleared", text(transfer.binding.repeatLabel))
        transfer.binding.dateLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.thirdOption)!!.performClick()
        assertEquals("Three days before", text(transfer.binding.totalLabel))
        // In this form, dateButton sends the transfer.
        transfer.binding.dateButton.performClick()
        await("saved") { recent(Transaction.Direction.TRANSFER) != null }
        val saved = recent(Transaction.Direction.TRANSFER)!!
        // The payee comes back as the destination, with a leading space and " to : ".
        assertEquals(listOf("Checking", " to : Car Loan", "Utilities", "EMI", "Cleared", "Three days before"),
            listOf(saved.accountName, saved.payee, saved.category, saved.mortgageType, saved.status, saved.reminderFreq))
        // 1000 - 200 = 800 on Checking, and -5000 + 200 = -4800 on the loan.
        assertEquals(800.0, balance("Checking"), 0.001)
        assertEquals(-4800.0, balance("Car Loan"), 0.001)
        await("back on the dashboard") { main().navController.currentDestination!!.id == R.id.dashboardFragment }
    }

    /** From the More sheet: the transfer form opens on its own, without the add screen's pager. */
    @Test
    fun aTransferIsMadeFromTheMoreSheet() {
        subscribedUser("moretransfer@user.co")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // This opens the More sheet. The sheet is found among the nav host's child fragments
        // rather than through current(); single() fails if it is absent or duplicated.
        main().findViewById<View>(R.id.fragmentDashboardMenu)!!.performClick()
        settle()
        (main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.fragments
            .filterIsInstance<MoreFragment>().single().binding.layoutTransfer.performClick()
        settle()
        // Here the form itself is the current destination, not a page of TransactionsFragment.
        val transfer = current() as TransferFragment
        pickAccount(transfer.binding.extraLayout, "Checking")
        assertEquals("Checking", text(transfer.binding.accountLabel))
        pickAccount(transfer.binding.contentLayout, "Wallet")
        assertEquals("Wallet", text(transfer.binding.noteLabel))
        transfer.binding.amountInput.setText("4000") // typed as cents: €40.00
        transfer.binding.dateButton.performClick()
        await("saved") { recent(Transaction.Direction.TRANSFER) != null }
        // The transfer is reported from the source account, so 40.00 comes back as -40.0.
        assertEquals(listOf("Checking", " to : Wallet", -40.0), recent(Transaction.Direction.TRANSFER)!!.let { listOf(it.accountName, it.payee, it.amount) })
        // 1000 - 40 = 960 and 100 + 40 = 140.
        assertEquals(listOf(960.0, 140.0), listOf(balance("Checking"), balance("Wallet")))
    }

    /** Opens a transaction from its reminder in the notifications (as a tapped notification does). */
    private fun openFromNotification(transactionId: String): TransactionsFragment {
        // The notifications screen is opened first, because navigateToTransactionFragment is
        // called on it. The model carries the budget id and the transaction id, as a reminder
        // would.
        main().navController.navigate(R.id.notificationFragment)
        settle()
        (current() as NotificationFragment).navigateToTransactionFragment(
            NotificationModel(0, 0, "Reminder", "Corner Shop is due", budgetId, Date(), null, transactionId, true))
        // Waits because the form opens only after the transaction is loaded.
        await("the transaction") { current() is TransactionsFragment }
        return current() as TransactionsFragment
    }

    /** An expense opened from its reminder is changed, then opened again and deleted. */
    @Test
    fun anExpenseIsEditedAndDeleted() {
        subscribedUser("edit@user.co")
        earlier("Outflow", "Corner Shop", "Checking", "Groceries", 20.0)
        val id = recent(Transaction.Direction.OUTFLOW)!!.transactionId!!
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        var home = openFromNotification(id)
        // Opening an existing transaction titles the screen Edit Transaction.
        assertEquals("Edit Transaction", text(home.binding.titleText))
        var expense = page<ExpenseFragment>(home)
        await("the expense") { text(expense.binding.payeeText) == "Corner Shop" }
        // The stored -20 is shown as a positive 20.
        assertEquals(20.0, expense.binding.amountInput.getCleanDoubleValue(), 0.001)
        expense.binding.amountInput.setText("25.00")
        expense.binding.saveButton.performClick()
        await("updated") { recent(Transaction.Direction.OUTFLOW)?.amount == -25.0 }
        // The edit replaces the 20: 1000 - 25 = 975, not 955.
        assertEquals(975.0, balance("Checking"), 0.001)
        // After an expense is edited, the app goes back to the notifications, so the second open
        // starts from there.
        await("back") { current() is NotificationFragment }

        (current() as NotificationFragment).navigateToTransactionFragment(
            NotificationModel(0, 0, "Reminder", "Corner Shop is due", budgetId, Date(), null, id, true))
        await("the transaction again") { current() is TransactionsFragment }
        home = current() as TransactionsFragment
        expense = page<ExpenseFragment>(home)
        assertEquals(View.VISIBLE, expense.binding.recurringSection.visibility)
        expense.binding.deleteButton.performClick()
        settle()
        val confirm = ShadowDialog.getLatestDialog()
        // secondButton confirms the delete in the dialog that deleteButton opened.
        confirm.findViewById<View>(R.id.secondButton)!!.performClick()
        await("deleted") { recent(Transaction.Direction.OUTFLOW) == null }
        // Deleting gives back the 25, returning Checking to 1000.
        assertEquals(1000.0, balance("Checking"), 0.001)
        await("back") { current() is NotificationFragment }
    }

    /** On the income page: an income opened from its notification is changed (back to the dashboard), then opened again and deleted. */
    @Test
    fun anIncomeIsEditedAndDeleted() {
        subscribedUser("editincome@user.co")
        earlier("Inflow", "Employer", "Checking", "To be Budgeted", 1500.0)
        val id = recent(Transaction.Direction.INFLOW)!!.transactionId!!
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        var income = page<IncomeFragment>(openFromNotification(id))
        await("the income") { text(income.binding.tvSelectPayee) == "Employer" }
        income.binding.etAmount.setText("1600.00")
        income.binding.save.performClick()
        await("updated") { recent(Transaction.Direction.INFLOW)?.amount == 1600.0 }
        // The edit replaces the 1500: 1000 + 1600 = 2600.
        assertEquals(2600.0, balance("Checking"), 0.001)
        // Because an income returns to the dashboard, the next openFromNotification navigates to
        // the notifications again.
        await("on the dashboard") { main().navController.currentDestination!!.id == R.id.dashboardFragment } // income's navigateBack

        income = page<IncomeFragment>(openFromNotification(id))
        await("the income again") { text(income.binding.tvSelectPayee) == "Employer" }
        income.binding.deleteButton.performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondButton)!!.performClick()
        await("deleted") { recent(Transaction.Direction.INFLOW) == null }
        // Deleting removes the 1600, so Checking is back at 1000.
        assertEquals(1000.0, balance("Checking"), 0.001)
        await("back") { current() is NotificationFragment }
    }

    /** On the transfer page: a transfer opened from its notification is deleted, which gives both accounts their money back. */
    @Test
    fun aTransferIsDeleted() {
        subscribedUser("deletetransfer@user.co")
        runBlocking {
            // A transfer goes in through the API with no category and Wallet's account id in the
            // payee position, which the form reads back as the destination.
            c.userApi().addTransaction(AddTransactionReq(budgetId, accountId("Checking"), null, accountId("Wallet"), null, "Transfer",
                50.0, LocalDate.now().format(day), categoryVerified = true))
        }
        // The transfer has already moved the money: 1000 - 50 = 950.
        assertEquals(950.0, balance("Checking"), 0.001)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val transfer = page<TransferFragment>(openFromNotification(recent(Transaction.Direction.TRANSFER)!!.transactionId!!))
        await("the transfer") { text(transfer.binding.accountLabel) == "Checking" }
        // On a transfer opened for editing, submitButton opens the delete confirmation.
        transfer.binding.submitButton.performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondButton)!!.performClick()
        await("deleted") { recent(Transaction.Direction.TRANSFER) == null }
        // Both accounts are restored: Checking 950 + 50 and Wallet 150 - 50.
        assertEquals(listOf(1000.0, 100.0), listOf(balance("Checking"), balance("Wallet")))
        await("back") { current() is NotificationFragment }
    }

    /** On the transfer page: a transfer with a reminder, opened from its notification, gets a new amount and keeps its reminder. */
    @Test
    fun aTransferIsEditedAndKeepsItsReminder() {
        subscribedUser("edittransfer@user.co")
        runBlocking {
            c.userApi().addTransaction(AddTransactionReq(budgetId, accountId("Checking"), null, accountId("Wallet"), null, "Transfer",
                50.0, LocalDate.now().format(day), categoryVerified = true, reminderFreq = "Two days before"))
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val transfer = page<TransferFragment>(openFromNotification(recent(Transaction.Direction.TRANSFER)!!.transactionId!!))
        await("the transfer") { text(transfer.binding.accountLabel) == "Checking" }
        transfer.binding.amountInput.setText("60.00")
        transfer.binding.dateButton.performClick()
        // The edit replaces the 50 rather than adding to it.
        await("updated") { recent(Transaction.Direction.TRANSFER)?.amount == -60.0 }
        assertEquals("Two days before", recent(Transaction.Direction.TRANSFER)!!.reminderFreq)
        // 1000 - 60 = 940 and 100 + 60 = 160.
        assertEquals(listOf(940.0, 160.0), listOf(balance("Checking"), balance("Wallet")))
    }

    /** A first expense, with nothing to prefill: the payee is picked from the payees, which return it to the form. */
    @Test
    fun aPayeeIsPickedForAFirstExpense() {
        subscribedUser("payee@user.co")
        // One payee for each direction is added.
        backend.addPayee(budgetId, "Landlord", "Outflow")
        backend.addPayee(budgetId, "Employer", "Inflow")
        val expense = page<ExpenseFragment>(addTab())
        expense.binding.payeeRow.performClick()
        settle()
        val payees = current() as PayeesFragment
        // The list shows two rows, so it holds both the Outflow and the Inflow payee.
        await("payees") { payees.binding.rvPayee.adapter?.itemCount == 2 }
        tapRow(payees.binding.root, "Landlord")
        assertEquals("Landlord", text(expense.binding.payeeText))
        pickAccount(expense.binding.accountRow, "Checking")
        pickCategory(expense.binding.categoryRow, "Rent")
        expense.binding.amountInput.setText("700.00")
        expense.binding.saveButton.performClick()
        await("saved") { recent(Transaction.Direction.OUTFLOW) != null }
        val saved = recent(Transaction.Direction.OUTFLOW)!!
        // With the status never toggled, it saves as Pending.
        assertEquals(listOf("Landlord", "Checking", "Rent", -700.0, "Pending"), listOf(saved.payee, saved.accountName, saved.category, saved.amount, saved.status))
        // 1000 - 700 = 300.
        assertEquals(300.0, balance("Checking"), 0.001)
    }

    /** The transactions of [category] on [date] (the category's list, which scheduled ones are on too). */
    private fun onDay(category: String, date: LocalDate): List<Transactions> = runBlocking {
        // Start and end are the same date, each set at the start of that day in the system zone,
        // so only one day is asked for.
        val req = FilterTransactionReq(budgetId, categoryId = hashSetOf(categoryId(category)))
        val d = Date.from(date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant())
        req.setStartDate(d)
        req.setEndDate(d)
        // A null result counts as empty, and the groups' transactions are flattened into one list.
        c.userApi().getFilteredTransactions(req).body()!!.apiData!!.transactionsResult.orEmpty().flatMap { it.transactions }
    }

    /** An expense made monthly lists its next month as scheduled; that occurrence, opened from its reminder, is changed. */
    @Test
    fun aMonthlyExpenseIsScheduledAndItsNextOccurrenceChanged() {
        subscribedUser("monthly@user.co")
        earlier("Outflow", "Landlord", "Checking", "Rent", 700.0)
        val expense = page<ExpenseFragment>(addTab())
        await("prefill") { text(expense.binding.payeeText) == "Landlord" }
        expense.binding.repeatRow.performClick()
        settle()
        // The repeat sheet's rows are searched from the dialog's window.
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Monthly")
        assertEquals("Monthly", text(expense.binding.repeatFrequencyText))
        expense.binding.amountInput.setText("650.00")
        expense.binding.saveButton.performClick()
        await("saved") { recent(Transaction.Direction.OUTFLOW)?.amount == -650.0 }
        // single() requires exactly one transaction under Rent on the same day next month, which
        // is the scheduled occurrence.
        val next = onDay("Rent", LocalDate.now().plusMonths(1)).single()
        assertEquals(-650.0, next.amount!!, 0.001)
        await("back on the dashboard") { main().navController.currentDestination!!.id == R.id.dashboardFragment }

        val home = openFromNotification(next.transactionId!!)
        val scheduled = page<ExpenseFragment>(home)
        await("the occurrence") { text(scheduled.binding.payeeText) == "Landlord" }
        // The occurrence opens with the status Scheduled.
        assertEquals("Scheduled", text(scheduled.binding.statusText))
        scheduled.binding.amountInput.setText("660.00")
        scheduled.binding.saveButton.performClick()
        // The occurrence is polled by its id, because recent() may not return a scheduled
        // transaction.
        await("changed") { runBlocking { c.userApi().getTransactionById(mapOf("transactionId" to next.transactionId!!)).body()!!.apiData!!.amount } == -660.0 }
        val changed = runBlocking { c.userApi().getTransactionById(mapOf("transactionId" to next.transactionId!!)).body()!!.apiData!! }
        assertEquals("Scheduled", changed.status)
        assertEquals("Monthly", changed.repeatFrequency) // still repeats: the form sends no repeat it was not asked to change
        assertEquals(-350.0, balance("Checking"), 0.001) // 1000 - 700 - 650: the scheduled one moves nothing yet
    }

    /** An income given to a spending category, other answer: Cancel keeps the spending category (a refund), marked as meant. */
    @Test
    fun anIncomeKeptInItsSpendingCategoryIsARefund() {
        subscribedUser("keep@user.co")
        val income = employerIncome()
        pickCategory(income.binding.categoryContainer, "Groceries")
        income.binding.etAmount.setText("15.00")
        income.binding.save.performClick()
        await("the question") { income.availToBudgetDialog.dialog!!.isShowing }
        // Cancel saves the income and keeps the spending category.
        income.availToBudgetDialog.binding.cancelButton.performClick()
        await("saved") { recent(Transaction.Direction.INFLOW)?.amount == 15.0 }
        assertEquals("Groceries", recent(Transaction.Direction.INFLOW)!!.category)
    }

    /** On the income page: the date row's picker (through the income listener and its date handler) dates the income. */
    @Test
    fun anIncomeIsDatedFromItsDatePicker() {
        subscribedUser("dated@user.co")
        val income = employerIncome()
        income.binding.dateContainer.performClick()
        // The date row opens the picker that pickDate reads as the latest dialog.
        pickDate(LocalDate.now().minusDays(3))
        income.binding.etAmount.setText("70.00")
        income.binding.save.performClick()
        await("saved") { recent(Transaction.Direction.INFLOW)?.amount == 70.0 }
        assertEquals(LocalDate.now().minusDays(3).toString(), recent(Transaction.Direction.INFLOW)!!.transactionDate)
    }

    /** A form without a payee is not sent: the first missing field is named. */
    @Test
    fun anExpenseWithoutAPayeeIsNotSaved() {
        subscribedUser("empty@user.co")
        val expense = page<ExpenseFragment>(addTab())
        expense.binding.amountInput.setText("5.00")
        expense.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the message bar shows for a few seconds
        // The message is checked before settle(), while it is still showing.
        assertTrue(main().window.decorView.hasText("Please select a payee!"))
        settle()
        // Nothing was sent, so there is still no outflow.
        assertEquals(null, recent(Transaction.Direction.OUTFLOW))
        // The screen stays on the add tab.
        assertEquals(R.id.vpFragment, main().navController.currentDestination!!.id)
    }
}
