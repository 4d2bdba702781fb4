/*
 * Drives the payee screens of MainActivity under Robolectric against a local backend. Each test
 * makes a subscribed user with a budget, seeds payees straight into the backend, then opens the
 * payee list from the More sheet or from the expense form's payee picker and works its views. What
 * was saved is checked through the app's user API (payees(), payee()), and what the screen shows
 * is checked through current() and rows(). Every tap that changes the screen is followed by
 * settle() or by an await() on a condition before the next view is read. The h1200dp qualifier
 * runs the tests on a screen 1200dp high.
 */
package com.garnedor.bestbudget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.MoreFragment
import com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayee
import com.garnedor.bestbudget.view.fragment.payees.payeesHome.PayeesFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.CategorySelection
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Payees: the payee list from the More sheet, adding and editing a payee, its default category. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PayeeJobsTest {
    /**
     * A new backend for each test instance, stopped in stop() once the test has run.
     */
    private val backend = DeviceJobs.backend()
    /**
     * Null until openPayees() or the picker test builds the activity; main's !! throws if it is
     * read earlier, and stop() uses safe calls so a test that never built the activity still tears
     * down.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val main get() = controller!!.get()
    /**
     * Set only by subscribedUser(); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var budgetId: String

    init {
        // JUnit builds a new instance for each test method, so the billing store is reset before
        // every test.
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        // The order matters: the activity is paused, stopped and destroyed first, then settle()
        // runs, then the windows close, and the backend stops last.
        controller?.pause()?.stop()?.destroy()
        settle()
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** Signs in, buys Essential on the billing stand-in and makes the budget "Home" the default. */
    private fun subscribedUser(email: String) { budgetId = DeviceJobs.subscribedUser(backend, email).second }

    /** What the backend holds: the budget's payees, System ones included. */
    private fun payees(): List<PayeesData> = runBlocking {
        // Both !! throw a NullPointerException if the call fails or the response carries no data,
        // so a backend error fails the test here.
        c.userApi().getPayees(budgetId, true).body()!!.apiData!!
    }

    /**
     * The name must match exactly, case included; single() throws when no payee or more than one
     * payee has it.
     */
    private fun payee(name: String) = payees().single { it.payeeName == name }

    private fun settle() = DeviceJobs.settle(5)

    /**
     * Fixes DeviceJobs.await's middle arguments for this class, so callers give only a label for
     * the failure message and the condition.
     */
    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 1000, 80, 100, false, done)

    /**
     * NavHostFragment marks its current destination as the primary navigation fragment, so this
     * returns the screen on top of the back stack; !! throws if there is none.
     */
    private fun current(): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Opens the main screen, the More sheet from the dashboard's menu and its Payees row: the payee list. */
    private fun openPayees(): PayeesFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // The dashboard's menu view is only found once the dashboard is the current destination,
        // so the tap waits for that.
        await("dashboard") { main.navController.currentDestination?.id == R.id.dashboardFragment }
        main.findViewById<View>(R.id.fragmentDashboardMenu)!!.performClick()
        settle()
        // The More sheet is searched among all of the host's child fragments rather than read
        // through current(); single() fails if the sheet is missing or shown twice.
        val more = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        more.binding.layoutPayees.performClick()
        settle()
        // The cast throws a ClassCastException if the Payees row led anywhere but the payee list.
        return current() as PayeesFragment
    }

    /** The names the list shows, in order. */
    private fun rows(list: PayeesFragment): List<String> {
        val rv = list.binding.rvPayee
        // Measures and lays out the list at an exact 1080x2400 px, so the RecyclerView creates a
        // child view for each row that fits in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2400)
        // Children are read in index order, which is screen order; rows that do not fit in 2400 px
        // have no child and are left out. Three seeded payees give three names.
        return (0 until rv.childCount).map { (rv.getChildAt(it) as ViewGroup).findViewById<TextView>(R.id.payeeName)!!.text.toString() }
    }

    /** Taps the innermost list row that shows [label]. */
    private fun tapRow(root: View, label: String) {
        // The same exact 1080x2400 layout pass as rows(), so the rows exist as views before the
        // search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        // Depth-first search in child order. A ViewGroup whose parent is a RecyclerView and that
        // shows the label somewhere inside it counts as a row. Its children are searched first, so
        // a nested list's row with the same label wins over the outer row, and the outer row is
        // returned only when none is found.
        fun find(v: View): View? {
            if (v is ViewGroup) {
                if (v.parent is RecyclerView && v.hasText(label)) {
                    return (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } ?: v
                }
                // A view that is not a matching row is still searched through, so rows of lists
                // nested anywhere below it are found.
                for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            }
            return null
        }
        (find(root) ?: throw AssertionError("no row $label")).performClick()
        settle()
    }

    /**
     * True when this view's text, or the text of any view below it, equals the label exactly, case
     * included.
     */
    private fun View.hasText(label: String): Boolean =
        (this is TextView && text.toString() == label) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(label) })

    /** Opens the category picker from the editor and picks [name]; the editor shows it. */
    private fun pickCategory(editor: AddEditPayee, name: String) {
        // Tapping the category label is what opens CategorySelection from the editor.
        editor.binding.titleLabel.performClick()
        settle()
        val categories = current() as CategorySelection
        // The row search waits until the picker's adapter has at least one item, since it does not
        // look for rows that are not yet laid out.
        await("categories") { (categories.binding.rvCategoryGroup.adapter?.itemCount ?: 0) > 0 }
        tapRow(categories.binding.root, name)
        // Picking a row is expected to pop straight back to the same editor instance, which now
        // shows the chosen name.
        assertTrue(current() is AddEditPayee)
        assertEquals(name, editor.binding.titleLabel.text.toString())
    }

    /** The More sheet's Payees row lists the budget's payees (the app's own left out); search narrows the list. */
    @Test
    fun payeesAreListedAndSearched() {
        subscribedUser("list@payee.co")
        backend.addPayee(budgetId, "Landlord", "Outflow")
        backend.addPayee(budgetId, "Employer", "Inflow")
        backend.addPayee(budgetId, "Land Registry", "Outflow")
        // Four payees are seeded, but the System one is not expected on this list, so it shows
        // three.
        backend.addPayee(budgetId, "Starting Balance", "Inflow", "System")
        val list = openPayees()
        await("payees") { list.binding.rvPayee.adapter?.itemCount == 3 }
        // Rows keep the order in which the payees were added.
        assertEquals(listOf("Landlord", "Employer", "Land Registry"), rows(list))
        list.binding.searchButton.performClick()
        // The lowercase "land" matches "Landlord" and "Land Registry" but not "Employer", so the
        // search ignores case.
        list.binding.etSearch.setText("land")
        settle()
        assertEquals(listOf("Landlord", "Land Registry"), rows(list))
        // A query that matches no payee shows the not-found text instead of rows.
        list.binding.etSearch.setText("zoo")
        settle()
        assertEquals(View.VISIBLE, list.binding.noDataTxt.visibility)
        assertEquals(list.getString(R.string.notFrundPayeeText), list.binding.noDataTxt.text.toString())
        list.binding.clearButton.performClick()
        settle()
        // Clearing the search brings back all three rows.
        assertEquals(3, rows(list).size)
    }

    /** The list's add button opens the editor; a name, Outflow and a default category make a payee. */
    @Test
    fun aPayeeIsAdded() {
        subscribedUser("add@payee.co")
        val list = openPayees()
        // With no payees seeded, a new budget's list shows its empty-state text.
        await("empty list") { list.binding.noDataTxt.visibility == View.VISIBLE }
        list.binding.addPayee.performClick()
        settle()
        val editor = current() as AddEditPayee
        assertEquals("Add Payee", editor.binding.nameLabel.text.toString())
        editor.binding.etPayeeName.setText("Gym")
        // The other radio stands for Outflow, which the saved payee's direction confirms below.
        editor.binding.otherRadio.performClick()
        pickCategory(editor, "Groceries")
        editor.binding.btnSave.performClick()
        // Saving is asynchronous, so the test polls the backend until the payee exists.
        await("saved") { payees().any { it.payeeName == "Gym" } }
        val gym = payee("Gym")
        // A payee made in the editor is stored with the payee type "Manual".
        assertEquals(listOf("Outflow", "Groceries", "Manual"), listOf(gym.directionType, gym.budgetCategory, gym.payeeType))
        // After the save the editor leaves and the list reloads with the new row.
        await("back on the list") { current() is PayeesFragment && rows(current() as PayeesFragment) == listOf("Gym") }
    }

    /** Tapping a payee opens it for editing (its name, direction and category shown); it is renamed and turned to Inflow. */
    @Test
    fun aPayeeIsRenamedAndItsDirectionChanged() {
        subscribedUser("edit@payee.co")
        backend.addPayee(budgetId, "Landlrd", "Outflow")
        val list = openPayees()
        await("payees") { list.binding.rvPayee.adapter?.itemCount == 1 }
        tapRow(list.binding.root, "Landlrd")
        val editor = current() as AddEditPayee
        assertEquals("Edit Payee", editor.binding.nameLabel.text.toString())
        assertEquals("Landlrd", editor.binding.etPayeeName.text.toString())
        // A seeded Outflow payee opens with the other radio checked, matching aPayeeIsAdded.
        assertTrue(editor.binding.otherRadio.isChecked)
        editor.binding.etPayeeName.setText("Tenant")
        // The type radio turns the payee to Inflow, checked on the backend below.
        editor.binding.typeRadio.performClick()
        editor.binding.btnSave.performClick()
        await("updated") { payees().single().payeeName == "Tenant" }
        assertEquals("Inflow", payees().single().directionType)
        // The update toast names the payee by its new name.
        await("told") { ShadowToast.getTextOfLatestToast() == "Payee Tenant updated" }
        await("back on the list") { current() is PayeesFragment && rows(current() as PayeesFragment) == listOf("Tenant") }
    }

    /** An existing payee gets a default category, which the editor shows when it is opened again. */
    @Test
    fun aPayeesDefaultCategoryIsChosen() {
        subscribedUser("category@payee.co")
        backend.addPayee(budgetId, "Landlord", "Outflow")
        val list = openPayees()
        await("payees") { list.binding.rvPayee.adapter?.itemCount == 1 }
        tapRow(list.binding.root, "Landlord")
        val editor = current() as AddEditPayee
        pickCategory(editor, "Rent")
        editor.binding.btnSave.performClick()
        await("updated") { payee("Landlord").budgetCategory == "Rent" }
        assertEquals("Outflow", payee("Landlord").directionType)
        // Waits until the list's view model holds the reloaded payee with Rent, so reopening it
        // reads the saved category.
        await("the list again") { (current() as? PayeesFragment)?.viewModel?.payees?.value?.single()?.budgetCategory == "Rent" }
        tapRow((current() as PayeesFragment).binding.root, "Landlord")
        assertEquals("Rent", (current() as AddEditPayee).binding.titleLabel.text.toString())
    }

    /** A name the budget already has is refused: the server's title and message in the editor's error dialog. */
    @Test
    fun aDuplicateNameIsRefused() {
        subscribedUser("duplicate@payee.co")
        backend.addPayee(budgetId, "Landlord", "Outflow")
        val list = openPayees()
        await("payees") { list.binding.rvPayee.adapter?.itemCount == 1 }
        list.binding.addPayee.performClick()
        settle()
        val editor = current() as AddEditPayee
        // The lowercase "landlord" is refused against the seeded "Landlord", so the duplicate
        // check ignores case; the dialog text comes from the server's reply.
        editor.binding.etPayeeName.setText("landlord")
        editor.binding.btnSave.performClick()
        await("error") { editor.errorDialog.dialog!!.isShowing }
        val shown = listOf(editor.errorDialog.binding.errorTitle.text.toString(), editor.errorDialog.binding.errorDetail.text.toString())
        assertEquals(listOf("Payee exists", "A payee named Landlord is already in this budget."), shown)
        // The refused name leaves the budget with only the seeded payee.
        assertEquals(1, payees().size)
        editor.errorDialog.binding.okButton.performClick()
        // OK only closes the dialog; the editor stays open with its input.
        assertFalse(editor.errorDialog.dialog!!.isShowing)
        assertTrue(current() is AddEditPayee)
    }

    /** A name under three characters never reaches the server; the editor stays open. */
    @Test
    fun aShortNameIsNotSent() {
        subscribedUser("short@payee.co")
        val list = openPayees()
        list.binding.addPayee.performClick()
        settle()
        val editor = current() as AddEditPayee
        // Two characters are under the three-character minimum, so save is expected to do nothing
        // visible.
        editor.binding.etPayeeName.setText("Jo")
        editor.binding.btnSave.performClick()
        settle()
        assertTrue(current() is AddEditPayee)
        // No payee was created on the backend, which shows the name never reached it.
        assertTrue(payees().isEmpty())
    }

    /** From the expense form's payee picker, a new payee is added and comes back to the form as its payee. */
    @Test
    fun aPayeeAddedFromThePickerFillsTheExpense() {
        subscribedUser("picker@payee.co")
        // Only a System payee is seeded, and the picker, unlike the More list, shows it as its one
        // row.
        backend.addPayee(budgetId, "Starting Balance", "Inflow", "System")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Setting the selected item triggers the bottom bar's navigation, just as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.vpFragment
        settle()
        val home = current() as TransactionsFragment
        // The ExpenseFragment instance is kept so its payee text can be read after the round trip
        // through the picker.
        val expense = home.childFragmentManager.fragments.filterIsInstance<ExpenseFragment>().first()
        expense.binding.payeeRow.performClick()
        settle()
        val picker = current() as PayeesFragment
        await("options") { picker.binding.rvPayee.adapter?.itemCount == 1 }
        // the app's own payee is refused
        tapRow(picker.binding.root, "Starting Balance")
        // Picking the System payee opens a dialog instead of returning to the form.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButton)!!.performClick()
        assertTrue(current() is PayeesFragment)
        picker.binding.addPayee.performClick()
        settle()
        val editor = current() as AddEditPayee
        editor.binding.etPayeeName.setText("Bakery")
        // No direction is chosen, yet the payee is stored as Outflow, the editor's default.
        editor.binding.btnSave.performClick()
        await("back on the form") { current() is TransactionsFragment }
        // The new payee is set on the same expense form when the picker closes.
        assertEquals("Bakery", expense.binding.payeeText.text.toString())
        assertEquals("Outflow", payee("Bakery").directionType)
    }
}
