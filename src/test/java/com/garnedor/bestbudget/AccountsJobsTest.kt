/*
 * Robolectric tests that drive the app's accounts screens against the backend from
 * DeviceJobs.backend(). Each test makes a subscribed user with a budget, seeds accounts on the
 * server through userApi() and opens MainActivity. It then moves through the screens by taps,
 * typing and navigation, and checks both the views and the server's account lists. JUnit builds a
 * new instance for each test, so init resets the billing and bank-link state for every test and
 * stop closes windows and stops the backend after each one. Two tests call the accounts repository
 * directly and read the final state of its flows.
 */
package com.garnedor.bestbudget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.CloseAccountReq
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation.PlaidActivity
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

/** The accounts tab and the screens it leads to, for a signed-in, subscribed user with a budget. */
@RunWith(RobolectricTestRunner::class)
class AccountsJobsTest {
    /**
     * One backend per test instance; stop() shuts it down after the test.
     */
    private val backend = DeviceJobs.backend()
    /**
     * Set by subscribedUser; account() and serverAccounts() read it, so they only work after that
     * call.
     */
    private lateinit var budgetId: String
    /**
     * Set by openAccountsTab; every view helper below reads it.
     */
    private lateinit var main: MainActivity

    /**
     * Runs once per test because of the fresh instance, so each test starts from reset billing and
     * bank-link state.
     */
    init {
        BillingClient.Store.reset()
        com.plaid.link.Plaid.reset()
    }

    @After
    fun stop() {
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** Signs in, buys the Essential plan on the billing stand-in and makes a new budget "Home" the default. */
    private fun subscribedUser(email: String) { budgetId = DeviceJobs.subscribedUser(backend, email, firstTime = true).second }

    /** An account made on the server (as on another device); its id. */
    private fun account(name: String, type: String, balance: Double, rate: Float? = null, emi: Double? = null): String = runBlocking {
        // The !! fails the test when the add request returns no body, and the status is read and
        // then dropped. The id is looked up by name afterwards, so two accounts sharing a name
        // would return the first match.
        c.userApi().addAccount(AddAccountReq(budgetId, name, type, emi, balance, rate)).body()!!.status
        serverAccounts().first { it.accountName == name }.accountId!!
    }

    /** The budget's accounts on the server (open or closed), as UserAccounts. */
    private fun serverAccounts(status: String = "Active") = runBlocking {
        // Joins the three groups in this order, which is the order the name lists in the tests
        // compare against.
        c.userApi().getAccountsForMobile(mapOf("budgetId" to budgetId, "status" to status)).body()!!.apiData!!
            .let { it.budgetAccounts + it.investmentAndOthers + it.mortgageAndLoans }
    }

    private fun settle() = DeviceJobs.settle()

    /** Runs [check] until it passes (the app's requests take real time), for at most 10 s. */
    private fun eventually(check: () -> Unit) = DeviceJobs.eventually(check = check)

    /** Opens the main screen and taps the accounts tab. */
    private fun openAccountsTab() {
        // setup() takes the activity through create, start and resume before the tab is chosen.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.accountsFragment
        eventually { // the accounts have loaded
            // Any of the three containers being shown means the tab has finished loading, whatever
            // the budget holds.
            assertEquals(true, listOf(R.id.welcomeMessageContainer, R.id.closedAccountsMessageContainer, R.id.dataContainer).any(::visible))
        }
    }

    private fun text(id: Int) = main.findViewById<TextView>(id)!!.text.toString()

    /**
     * isShown is true only when the view and every ancestor are visible and attached.
     */
    private fun visible(id: Int) = main.findViewById<View>(id)!!.isShown

    /** The rows of a list: "name balance". */
    private fun rows(id: Int) = main.findViewById<RecyclerView>(id)!!.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            // Only laid-out children count, so this lists what is on screen rather than the whole
            // adapter; every row must hold both views or the !! fails.
            it.findViewById<TextView>(R.id.accountName)!!.text.toString() + " " + it.findViewById<TextView>(R.id.simpleCheckTitle)!!.text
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
        eventually { assertEquals(R.id.accountsFragment, main.navController.currentDestination!!.id) }
        assertEquals("€120.00", text(R.id.titleView)) // what the positive budget accounts hold
        assertEquals(listOf("Wallet €120.00", "Visa -€40.00"), rows(R.id.accountsList))
        // Wallet's 120 plus Visa's -40 gives the €80.00 total.
        assertEquals("€80.00", text(R.id.incomeText))
        // Investment and loan accounts appear in their own lists, apart from the budget accounts.
        assertEquals(listOf("Brokerage €1,000.00"), rows(R.id.footerList))
        assertEquals(listOf("Car loan -€5,000.00"), rows(R.id.groupsList))
        assertEquals(false, visible(R.id.welcomeMessageContainer))
    }

    private fun type(id: Int, text: String) = main.findViewById<android.widget.EditText>(id)!!.setText(text)

    /**
     * Each tap settles, so the click's posted work runs before the next step.
     */
    private fun tap(id: Int) { main.findViewById<View>(id)!!.performClick(); settle() }

    /** Waits for Compose text on screen and taps it. */
    private fun tapText(text: String) {
        // Compose text has no view id, so it is found and clicked by its string.
        DeviceJobs.await(text) { text in DeviceJobs.texts() }
        DeviceJobs.click(text)
        settle()
    }

    @Test
    fun addAnOfflineAccountChoosingItsType() {
        subscribedUser("offline@user.co")
        openAccountsTab()
        tap(R.id.actionButton) // how to add: connected or offline
        tapText("Offline Accounts")
        assertEquals(R.id.addEditAccountFragment, main.navController.currentDestination!!.id)
        type(R.id.etAccountName, "Emergency fund")
        tap(R.id.rootLayout) // the account type list
        tapText("Savings")
        assertEquals("Savings", text(R.id.tvAccountType))
        type(R.id.etInitialBal, "25000") // digits are cents: 250.00
        tap(R.id.saveButton)
        eventually { assertEquals(R.id.accountsFragment, main.navController.currentDestination!!.id) }
        eventually { assertEquals("Account “Emergency fund” Added Successfully", text(R.id.snackbarMessage)) }
        eventually { assertEquals(listOf("Emergency fund €250.00"), rows(R.id.accountsList)) }
    }

    @Test
    fun editAnAccountFromItsDetails() {
        subscribedUser("edit@user.co")
        account("Wallet", "Cash", 120.0)
        openAccountsTab()
        // the account's details (transactions area) open its form in edit mode
        main.navController.navigate(R.id.action_transactionsFragment_to_accountInfoFragment, android.os.Bundle().apply {
            putBoolean("isEditMode", true)
            putParcelable("accountParcel", serverAccounts().single())
        })
        settle()
        assertEquals("Edit Account", text(R.id.titleLabel))
        assertEquals("Cash", text(R.id.tvAccountType))
        type(R.id.etAccountName, "Pocket money")
        type(R.id.etInitialBal, "15000")
        tap(R.id.saveButton)
        eventually { assertEquals(R.id.accountsFragment, main.navController.currentDestination!!.id) }
        // The message names the old name, Wallet, while the list shows the new name and 15000 as
        // €150.00.
        eventually { assertEquals("Account \u201cWallet\u201d Changed Successfully", text(R.id.snackbarMessage)) }
        eventually { assertEquals(listOf("Pocket money €150.00"), rows(R.id.accountsList)) }
    }

    @Test
    fun closeAnAccountMovingItsBalanceToAnother() {
        subscribedUser("close@user.co")
        val wallet = account("Wallet", "Cash", 120.0)
        account("Savings", "Savings", 500.0)
        account("Brokerage", "Investment", 1000.0)
        openAccountsTab()
        // the account's details (transactions area) open the close screen
        main.navController.navigate(R.id.closeAccountFragment, android.os.Bundle().apply {
            putString("accountId", wallet)
            putString("accountName", "Wallet")
            putFloat("accountBalance", 120f)
            putString("balanceType", "Positive")
        })
        settle()
        assertEquals("Wallet", text(R.id.titleText))
        tap(R.id.transferToContainer) // the other open accounts, by group
        // Only the other open accounts are offered, Savings in one list and Brokerage in the
        // other; Wallet itself is absent.
        assertEquals(listOf("Savings"), transferChoices(R.id.accountList))
        assertEquals(listOf("Brokerage"), transferChoices(R.id.categoryList))
        // Picking the first row sets the transfer target that balanceTitle shows.
        main.findViewById<RecyclerView>(R.id.accountList)!!.getChildAt(0).performClick()
        assertEquals("Savings", text(R.id.balanceTitle))
        tap(R.id.deleteButton)
        eventually { assertEquals(R.id.accountsFragment, main.navController.currentDestination!!.id) }
        eventually { assertEquals(listOf("Wallet"), serverAccounts("Closed").map { it.accountName }) }
        // Wallet's 120 joins Savings' 500, giving 620.
        eventually { assertEquals(listOf("Savings €620.00"), rows(R.id.accountsList)) }
    }

    private fun transferChoices(id: Int) = main.findViewById<RecyclerView>(id)!!.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.simpleCheckTitle)!!.text.toString() }
    }

    @Test
    fun aPositiveBalanceCannotBeClosedWithoutChoosingWhereItGoes() {
        subscribedUser("nowhere@user.co")
        val wallet = account("Wallet", "Cash", 120.0)
        openAccountsTab()
        main.navController.navigate(R.id.closeAccountFragment, android.os.Bundle().apply {
            putString("accountId", wallet)
            putString("accountName", "Wallet")
            putFloat("accountBalance", 120f)
            putString("balanceType", "Positive")
        })
        settle()
        // Without a chosen target, the close is refused with a toast and nothing reaches the
        // server.
        tap(R.id.deleteButton)
        assertEquals("Please select Account to transfer!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Wallet"), serverAccounts().map { it.accountName })
    }

    @Test
    fun whenEveryAccountIsClosedTheClosedAccountsOpenFromTheAccountsTab() {
        subscribedUser("closed@user.co")
        val wallet = account("Wallet", "Cash", 120.0)
        // Closing the account on the server before the app opens leaves no open account, so the
        // tab shows the closed-accounts message.
        runBlocking { c.userApi().closeAccount(CloseAccountReq(wallet)) }
        openAccountsTab()
        assertEquals(true, visible(R.id.closedAccountsMessageContainer))
        tap(R.id.closedAccountsMessageContainer)
        assertEquals(R.id.showClosedAccounts, main.navController.currentDestination!!.id)
        // With only Wallet closed, the title shows its €120.00.
        assertEquals("€120.00", text(R.id.titleText))
        assertEquals(listOf("Wallet €120.00"), main.findViewById<RecyclerView>(R.id.openList)!!.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.accountName)!!.text.toString() + " " + it.findViewById<TextView>(R.id.balance)!!.text
            }
        })
    }

    @Test
    fun connectABankAndItsAccountsAppearInTheirGroups() {
        subscribedUser("bank@user.co")
        openAccountsTab()
        tap(R.id.actionButton)
        // Queues the institution and two accounts that the next link returns; the card's 320 later
        // appears as -€320.00.
        com.plaid.link.Plaid.linkNext("First Platypus Bank", "Everyday Checking:depository:checking:1250.50", "Rewards Card:credit:credit card:320")
        tapText("Connected Accounts") // starts the bank link
        // Robolectric only records started activities. The link activity is therefore built from
        // the recorded intent and run until it finishes, and its OK result is handed back to main
        // by hand.
        val link = shadowOf(main).nextStartedActivityForResult
        assertEquals(PlaidActivity::class.java.name, link.intent.component!!.className)
        val plaid = Robolectric.buildActivity(PlaidActivity::class.java, link.intent).setup().get()
        eventually { assertEquals(true, plaid.isFinishing) }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(plaid).resultCode)
        shadowOf(main).receiveResult(link.intent, android.app.Activity.RESULT_OK, null)
        // Back returns to the accounts tab, whose list then shows the linked accounts.
        main.onBackPressedDispatcher.onBackPressed()
        eventually { assertEquals(listOf("Everyday Checking €1,250.50", "Rewards Card -€320.00"), rows(R.id.accountsList)) }
    }

    /** Drags a row by its handle onto the place of another row of the same list. */
    private fun drag(list: Int, from: Int, to: Int) {
        // Events go straight to the handle of row from, 10 px right of the target row's left edge.
        // DOWN is sent at y 0, then MOVE and UP at the middle of the target row, with settle after
        // each; for example, a target with top 300 and height 80 gives y 340.
        val rv = main.findViewById<RecyclerView>(list)!!
        val handle = rv.getChildAt(from).findViewById<View>(R.id.dragHandle)!!
        val target = IntArray(2).also { rv.getChildAt(to).getLocationOnScreen(it) }
        val y = target[1] + rv.getChildAt(to).height / 2f
        for ((action, at) in listOf(android.view.MotionEvent.ACTION_DOWN to 0f, android.view.MotionEvent.ACTION_MOVE to y,
                android.view.MotionEvent.ACTION_UP to y)) {
            handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, target[0] + 10f, at, 0))
            settle()
        }
    }

    @Test
    fun rearrangeAccountsFromTheAccountsMenu() {
        subscribedUser("order@user.co")
        account("Wallet", "Cash", 10.0)
        account("Savings", "Savings", 20.0)
        account("Checking", "Checking", 30.0)
        openAccountsTab()
        tap(R.id.menuButton)
        shadowOf(DeviceJobs.app).latestPopupWindow.contentView.findViewById<View>(R.id.menuItem)!!.performClick()
        settle()
        assertEquals(R.id.rearrangeFragment, main.navController.currentDestination!!.id)
        // Moving index 2 to 0 shifts Wallet and Savings down one place.
        drag(R.id.rvBudget, from = 2, to = 0) // Checking to the top
        tap(R.id.saveButton)
        eventually { assertEquals(R.id.accountsFragment, main.navController.currentDestination!!.id) }
        eventually { assertEquals(listOf("Checking", "Wallet", "Savings"), rows(R.id.accountsList).map { it.substringBefore(" ") }) }
        // The server keeps the new order as well, not just the list.
        assertEquals(listOf("Checking", "Wallet", "Savings"), serverAccounts().map { it.accountName })
    }

    /**
     * Shared start of the form tests: open the tab, tap the add button and choose offline
     * accounts.
     */
    private fun openAddForm() {
        openAccountsTab()
        tap(R.id.actionButton)
        tapText("Offline Accounts")
    }

    @Test
    fun anAccountNeedsATypeBeforeItIsSaved() {
        subscribedUser("notype@user.co")
        openAddForm()
        type(R.id.etAccountName, "Wallet")
        tap(R.id.saveButton)
        // A missing type is caught on the form: the error shows, the screen stays and the server
        // gets no account.
        assertEquals(true, visible(R.id.errorText))
        assertEquals("Please select account type!", text(R.id.errorText))
        assertEquals(R.id.addEditAccountFragment, main.navController.currentDestination!!.id)
        assertEquals(emptyList<String>(), serverAccounts().map { it.accountName })
    }

    @Test
    fun aNameInUseIsRefusedWithTheServersMessageAsAnError() {
        subscribedUser("twice@user.co")
        account("Wallet", "Cash", 10.0)
        openAddForm()
        type(R.id.etAccountName, "Wallet")
        tap(R.id.rootLayout)
        tapText("Cash")
        tap(R.id.saveButton)
        eventually {
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
            // Walks the dialog's views depth first and collects every TextView's text, so the
            // check does not depend on the message's view id.
            fun texts(v: View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.text?.toString())
            assertEquals(true, "An account named \u201cWallet\u201d already exists" in texts(dialog.window!!.decorView))
        }
        assertEquals(R.id.addEditAccountFragment, main.navController.currentDestination!!.id)
        // Still only the account made through the API.
        assertEquals(1, serverAccounts().size)
    }

    /** What the repository's flow of a request ends with. */
    private fun <T> last(flow: kotlinx.coroutines.flow.Flow<T>) = runBlocking { withContext(Dispatchers.IO) { flow.toList().last() } }

    @Test
    fun closingWithoutATransferKeepsTheBalanceUntilTheAccountIsReopened() {
        subscribedUser("reopen@user.co")
        val wallet = account("Wallet", "Cash", 120.0)
        val repo = c.accountsRepository()
        // Closing without a target succeeds with a message that names the account.
        assertEquals("Account \u201cWallet\u201d closed", (last(repo.closeAccount(CloseAccountReq(wallet))) as ApiState.Success).data)
        // The closed account keeps its 120.
        assertEquals(listOf(120.0), serverAccounts("Closed").map { it.accountBalance })
        val reopened = (last(repo.reopenAccount(wallet)) as ApiState.Success).data!!
        // Reopening returns the account with the same balance, and it is listed as open again.
        assertEquals(120.0, reopened.accountBalance)
        assertEquals(listOf("Wallet"), serverAccounts().map { it.accountName })
    }

    @Test
    fun aBalanceMovesOnlyToAnotherOpenAccountOfTheBudget() {
        subscribedUser("moves@user.co")
        val wallet = account("Wallet", "Cash", 120.0)
        val savings = account("Savings", "Savings", 10.0)
        val repo = c.accountsRepository()
        // Savings is closed first, so it can no longer receive a balance.
        last(repo.closeAccount(CloseAccountReq(savings)))
        assertEquals("The balance can only move to another open account of this budget",
            (last(repo.closeAccount(CloseAccountReq(wallet, savings))) as ApiState.Error).message)
        assertEquals(listOf("Wallet"), serverAccounts().map { it.accountName })
    }

    @Test
    fun aNewBudgetShowsTheWelcomeMessageInsteadOfAccounts() {
        subscribedUser("empty@user.co")
        openAccountsTab()
        // A budget with no accounts shows the welcome container and hides the data container.
        assertEquals(true, visible(R.id.welcomeMessageContainer))
        assertEquals(false, visible(R.id.dataContainer))
    }
}
