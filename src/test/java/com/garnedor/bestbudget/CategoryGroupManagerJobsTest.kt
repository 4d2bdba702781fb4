/*
 * Drives the Compose category-group manager under Robolectric. Each test seeds a budget through
 * the API and opens the screen with manager(). It then acts through Compose semantics nodes,
 * bottom-sheet views or the screen's view model, and checks the stored result by polling the
 * month's groups from the API. Name fields are found by their SetText action and ordered by their
 * top edge. Icons are found by position relative to a field or the SAVE CHANGES label, so layout()
 * has to run before those look-ups.
 */
package com.garnedor.bestbudget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.DeviceJobs.click
import com.garnedor.bestbudget.DeviceJobs.nodes
import com.garnedor.bestbudget.DeviceJobs.texts
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryGroupManagerFragment
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryEvent
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.CategorySelection
import java.time.YearMonth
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
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The Compose category-group manager (and its delete-with-money and change-group):
 * nothing in the app navigates to it, so the
 * test opens its destination (R.id.categoryGroupManagerFragment) on the main activity's nav graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class CategoryGroupManagerJobsTest {
    /**
     * Each JUnit 4 test method runs on a new instance, so each test gets its own backend, which
     * stop() shuts down afterwards.
     */
    private val backend = DeviceJobs.backend()
    /**
     * Holds every activity a test builds so that stop() can tear each one down; menu() and the
     * picker look-up take the single entry.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    /**
     * Set by manager(); month() and categoryId() read it, so calling either before manager()
     * throws an uninitialized-property error.
     */
    private lateinit var budgetId: String

    /**
     * Runs for each test instance before its body, so purchase state held in BillingClient.Store
     * does not carry over between tests.
     */
    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        // runCatching keeps a controller that fails to tear down from skipping the rest or hiding
        // the test's own failure; windows and the backend are closed only after all activities.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** A subscribed user whose default budget "Home" has Bills (Rent, Utilities) and Everyday (Groceries, Transport). */
    private fun manager() {
        // The returned user id becomes the owner of the budget created below.
        val userId = DeviceJobs.signIn(backend, "manager@user.co")
        runBlocking {
            // The budget id sits under several nullable layers of the response; the !! chain fails
            // the test at once if any of them is missing.
            budgetId = c.userApi().createBudget(CreateBudgetReq(userId, budgetName = "Home", currency = "EUR")).body()!!.apiData!!.budgetId!!
            withContext(Dispatchers.IO) {
                // toList() suspends until the flow completes, so the repository has collected the
                // new budget before setAsDefaultBudget runs on it.
                c.budgetRepository().observeBudgets(true).toList()
                c.budgetRepository().setAsDefaultBudget(budgetId)
            }
        }
        // setup() takes the activity through create, start and resume before it is recorded for
        // teardown.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }
        DeviceJobs.idle(500)
        // The manager destination is pushed on the activity's nav controller only after the idle,
        // once the start destination is in place.
        controller.get().navController.navigate(R.id.categoryGroupManagerFragment)
        // Groceries is a category name, so its field appearing means the categories as well as the
        // groups have been composed.
        await("the groups") { fields().contains("Groceries") }
    }

    /** Waits with the screen laid out but not drawn (the stand-in canvas can't draw the animated icons' bitmaps). */
    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 200, 100, frames = false, done = done)

    /** Lays the Compose roots out (positions for the icon look-ups) without drawing them. */
    private fun layout() {
        // Walks a view tree depth-first and returns each Compose root it meets; once a root is
        // found, its children are not searched.
        fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val wm = android.view.WindowManagerGlobal.getInstance()
        // Every window root known to WindowManagerGlobal is searched, so Compose content in
        // dialogs is laid out too; this refreshes boundsInRoot without drawing anything.
        wm.viewRootNames.flatMap { roots(wm.getRootView(it)) }.forEach { it.measureAndLayoutForTest() }
    }

    /**
     * YearMonth.toString() yields the yyyy-MM form, so this always asks for the current month's
     * groups.
     */
    private fun month(): CategoryGroupRes =
        runBlocking { c.userApi().getCategoryGroupsForDate(budgetId, YearMonth.now().toString()).body()!!.apiData!! }

    /**
     * Group name to its category names in server order; if two groups share a name only the last
     * is kept, and a null name fails the !!.
     */
    private fun open(): Map<String, List<String>> =
        month().openCategory.associate { it.categoryGroupName!! to it.categories.map { c -> c.categoryName!! } }

    /**
     * A node counts as a name field when it exposes SetText; the click searches below use the same
     * check to leave fields out.
     */
    private fun editable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.SetText) != null
    private fun value(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.EditableText)?.text

    /** The name fields on screen, top to bottom. */
    private fun fields() = nodes().filter(::editable).sortedBy { it.boundsInRoot.top }.map { value(it) }

    /** Types [text] into the first name field that holds [current]. */
    private fun retype(current: String, text: String) {
        await("a field holding \"$current\"") { fields().contains(current) }
        // Sorting by top edge means that when several fields hold the same text, for example two
        // blank new fields, the topmost one is retyped; first throws if none matches.
        nodes().filter(::editable).sortedBy { it.boundsInRoot.top }.first { value(it) == current }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        DeviceJobs.idle(200)
    }

    /** The icon right of the group field holding [group]: its add-category button. */
    private fun addCategoryTo(group: String) {
        await("a field holding \"$group\"") { fields().contains(group) }
        layout()
        // layout() runs first so the bounds read here are current; unlike retype, no sort is
        // applied, so the first matching node in nodes() order is used.
        val field = nodes().filter(::editable).first { value(it) == group }.boundsInRoot
        clickableRightOf(field)
    }

    private fun clickableRightOf(anchor: androidx.compose.ui.geometry.Rect) {
        // Among clickable non-field nodes that start at or right of the anchor's right edge and
        // whose vertical centre falls within the anchor's top-to-bottom span, the one with the
        // smallest left, the nearest, is clicked; minBy throws if none qualifies.
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !editable(it) }
            .filter { it.boundsInRoot.left >= anchor.right && it.boundsInRoot.center.y in anchor.top..anchor.bottom }
            .minBy { it.boundsInRoot.left }
            .config[SemanticsActions.OnClick].action!!.invoke()
        DeviceJobs.idle(200)
    }

    /** The header's add-group icon, the clickable left of SAVE CHANGES. */
    private fun addGroup() {
        layout()
        // orEmpty lets nodes with no Text property pass through the search instead of failing it.
        val save = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "SAVE CHANGES" } }.boundsInRoot
        // The clickable that ends at or before the label's left edge on the same row, with the
        // largest left, the nearest to the label, is taken as the add-group icon.
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !editable(it) }
            .filter { it.boundsInRoot.right <= save.left && it.boundsInRoot.center.y in save.top..save.bottom }
            .maxBy { it.boundsInRoot.left }
            .config[SemanticsActions.OnClick].action!!.invoke()
        DeviceJobs.idle(200)
    }

    /**
     * A row's menu pick, as the row hands it to the screen: a category's goes to the fragment's onItemAction (CategoryItem's
     * onCategoryAction), a group's to onEvent as ItemChanged(action to group) (GroupItem's onCategorySelected). The menu's
     * popup itself can't be opened here: under Robolectric's paused clock its DropdownMenu keeps the looper from coming idle.
     */
    private fun menu(name: String, action: String) {
        // The visible screen is the nav host's primary navigation fragment; single() requires
        // exactly one opened activity.
        val fragment = (opened.single().get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as CategoryGroupManagerFragment
        val groups = fragment.viewModel.uiState.value.categoryGroups
        val group = groups.firstOrNull { it.categoryGroupName == name }
        // A name that matches a group sends the action with that group to the view model;
        // otherwise the name must be a category's. Its row's handler is then reached by
        // reflection, so renaming onItemAction or changing its (String, Any) parameters breaks
        // this helper only at run time.
        if (group != null) fragment.viewModel.onEvent(ManageCategoryEvent.ItemChanged(action to group))
        else fragment.javaClass.getDeclaredMethod("onItemAction", String::class.java, Any::class.java).apply { isAccessible = true }
            .invoke(fragment, action, groups.flatMap { it.categories }.first { it.categoryName == name })
        DeviceJobs.idle(200)
    }

    /** The bottom sheet on screen once it holds the view [id]. */
    private fun sheet(id: Int): View {
        // Only the latest dialog is checked, so an older dialog still showing never satisfies the
        // wait.
        await("a sheet with ${id}") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        return ShadowDialog.getLatestDialog()!!.window!!.decorView
    }

    /** Lays [root] out: the labels it shows. */
    private fun labels(root: View): List<TextView> {
        // The view is measured and laid out at a fixed 1080x2400 so RecyclerView rows exist before
        // the TextViews are collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        // Collects views pre-order, parent before children, so labels come out in layout-tree
        // order.
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        return all(root).filterIsInstance<TextView>()
    }

    /** Lays [root] out and taps the innermost list row that shows [label]. */
    private fun tapRow(root: View, label: String) {
        var row: View = labels(root).first { it.text.toString() == label }
        // Stops at the first RecyclerView ancestor, so a label inside nested lists taps its
        // innermost row; a label outside any RecyclerView fails with a cast error at the root.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        DeviceJobs.idle(200)
    }

    /**
     * Searches open groups only, so a hidden category's id is not found here.
     */
    private fun categoryId(name: String) = month().openCategory.flatMap { it.categories }.first { it.categoryName == name }.categoryId!!

    @Test
    fun aCategoryWithMoneyIsDeletedIntoTheCategoryPicked() {
        manager()
        runBlocking {
            // Allocating 120.0 to Groceries before the screen acts turns its delete into a
            // delete-with-money.
            c.userApi().updateCategoryByMap(mapOf("categoryId" to categoryId("Groceries"), "amountAllocated" to "120.0", "input_date" to YearMonth.now().toString()))
        }
        menu("Groceries", "delete_category")
        await("the confirmation") { texts().contains("Delete Category") }
        click("Delete")
        // The backend says Groceries holds money: the sheet asks for a category to take it.
        sheet(R.id.amountRow).findViewById<View>(R.id.amountRow)!!.performClick()
        fun current() = (opened.single().get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        await("the category picker") { current() is CategorySelection }
        val picker = current() as CategorySelection
        // A missing adapter counts as zero items, so the poll keeps waiting.
        await("categories") { picker.binding.rvCategoryGroup.adapter?.itemCount ?: 0 > 0 }
        // The category being deleted is not offered (CategorySelectionCallback leaves out categoryIdToRemove).
        assertEquals(listOf("Inflow", "To be Budgeted", "Bills", "Rent", "Utilities", "Everyday", "Transport"), labels(picker.binding.rvCategoryGroup).map { it.text.toString() }.filter { it.isNotEmpty() })
        tapRow(picker.binding.root, "Transport")
        val sheet = sheet(R.id.confirmButton)
        // Back in the sheet, amountText now names the picked category.
        assertEquals("Transport", sheet.findViewById<TextView>(R.id.amountText)!!.text.toString())
        sheet.findViewById<View>(R.id.confirmButton)!!.performClick()
        await("deleted into Transport") { open()["Everyday"] == listOf("Transport") }
        // The full 120.0 that Groceries held now shows as Transport's allocation, within 0.001.
        assertEquals(120.0, month().openCategory.flatMap { it.categories }.single { it.categoryName == "Transport" }.amountAllocated!!, 0.001)
        await("gone from the screen") { !fields().contains("Groceries") }
    }

    @Test
    fun aCategoryIsMovedToAnotherGroup() {
        manager()
        // Transport is not a group, so the switch_group pick goes through the category row's
        // handler.
        menu("Transport", "switch_group")
        val sheet = sheet(R.id.saveTransfer)
        // The category's own group is not offered; the button waits for a pick.
        assertEquals(false, sheet.findViewById<View>(R.id.saveTransfer)!!.isEnabled)
        // A single target is offered: Bills, since Everyday is Transport's own group.
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        tapRow(sheet, "Bills")
        sheet.findViewById<View>(R.id.saveTransfer)!!.performClick()
        await("moved") { open()["Bills"] == listOf("Rent", "Utilities", "Transport") && open()["Everyday"] == listOf("Groceries") }
        // On screen the group and category fields interleave top to bottom, with Transport now
        // after Utilities.
        await("shown under Bills") { fields() == listOf("Bills", "Rent", "Utilities", "Transport", "Everyday", "Groceries") }
    }

    @Test
    fun categoriesAndGroupsAreRenamedAndAddedAndSavedTogether() {
        manager()
        retype("Bills", "Housing")
        retype("Groceries", "Food")
        addCategoryTo("Everyday")
        // The new category field is blank; retype with an empty current text fills the topmost
        // blank field.
        retype("", "Pets")
        // The new group field also starts blank, so the next retype("") fills it before a category
        // is added under it.
        addGroup()
        retype("", "Savings")
        addCategoryTo("Savings")
        retype("", "Holiday")
        // Renames and additions all go to the server in this one save.
        click("SAVE CHANGES")
        await("saved") { open()["Savings"] == listOf("Holiday") }
        // The wait is on the last item added; then the whole map is compared, with Pets appended
        // after Transport and Bills replaced by Housing.
        assertEquals(mapOf("Housing" to listOf("Rent", "Utilities"), "Everyday" to listOf("Food", "Transport", "Pets"), "Savings" to listOf("Holiday")), open())
    }

    @Test
    fun aTooShortNameIsShownAndNothingIsSent() {
        manager()
        // Two characters, one short of the three-character minimum the warning states.
        retype("Rent", "Re")
        click("SAVE CHANGES")
        await("the warning") { texts().contains("Category name cannot be less than 3 characters!") }
        click("Close")
        await("the warning closed") { !texts().contains("Category name cannot be less than 3 characters!") }
        // The server still holds the old name, so the client blocked the save.
        assertEquals(listOf("Rent", "Utilities"), open()["Bills"])
    }

    @Test
    fun aCategoryIsHiddenFromItsMenu() {
        manager()
        menu("Groceries", "hide_category")
        await("the confirmation") { texts().contains("Hide Category") }
        click("Hide")
        // The hidden group list holds exactly one category, Groceries.
        await("hidden") { month().hiddenCategory.flatMap { it.categories }.map { it.categoryName } == listOf("Groceries") }
        await("gone from the screen") { !fields().contains("Groceries") }
    }

    @Test
    fun aGroupIsHiddenFromItsMenu() {
        manager()
        menu("Bills", "hide_group")
        await("the confirmation") { texts().contains("Hide Category Group") }
        click("Hide")
        // A hidden group is listed under hiddenCategory by its own name.
        await("hidden") { month().hiddenCategory.map { it.categoryGroupName } == listOf("Bills") }
        // Only Everyday and its categories are left as fields.
        await("gone from the screen") { fields() == listOf("Everyday", "Groceries", "Transport") }
    }

    @Test
    fun anEmptyCategoryIsDeletedFromItsMenu() {
        manager()
        menu("Transport", "delete_category")
        await("the confirmation") { texts().contains("Delete Category") }
        click("Delete")
        await("deleted") { open()["Everyday"] == listOf("Groceries") }
        await("gone from the screen") { !fields().contains("Transport") }
    }

    @Test
    fun aGroupIsDeletedFromItsMenu() {
        manager()
        menu("Bills", "delete_group")
        await("the confirmation") { texts().contains("Delete Group") }
        click("Delete")
        // Bills is gone with its categories, leaving Everyday as the only open group.
        await("deleted") { open().keys == setOf("Everyday") }
        await("gone from the screen") { fields() == listOf("Everyday", "Groceries", "Transport") }
    }
}
