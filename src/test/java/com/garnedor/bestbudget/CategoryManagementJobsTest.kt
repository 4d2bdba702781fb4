/*
 * Drives the View-based category management screens under Robolectric. Each test creates a
 * subscribed user whose default budget has two groups, and opens ManageCategories through the
 * bottom navigation and the budget tab. It then acts on RecyclerView rows, popups and dialogs, and
 * checks the outcome against the month's groups as the API returns them. The list helpers measure
 * and lay out each RecyclerView at a fixed size before reading its children, because rows exist
 * only after layout. UI steps end in settle(), and server checks poll with await until the change
 * has arrived.
 */
package com.garnedor.bestbudget

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.CategoryGroupUpdateReq
import com.garnedor.bestbudget.data.model.request.CategoryStatusUpdateReq
import com.garnedor.bestbudget.data.model.request.CreateCategoryGroupReq
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.BudgetFragment
import com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup.NewCategoryAndGroup
import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.HiddenCategories
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategories
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud.CrudCategoriesFragment
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.rearrange.RearrangeCategoryFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.CategorySelection
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast

/** Category and group management, reached from the budget tab's categories icon. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class CategoryManagementJobsTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    /**
     * The app's generated Hilt singleton component, cast to its implementation so the test can
     * call userApi() on it directly.
     */
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    /**
     * Set by subscribedUserWithBudget; every server helper below reads it.
     */
    private lateinit var budgetId: String

    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        // runCatching keeps one failed teardown from skipping the others or replacing the test's
        // own failure.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** Signs in, buys Essential on the billing stand-in, creates the default budget "Home" (Bills: Rent, Utilities; Everyday: Groceries, Transport). */
    private fun subscribedUserWithBudget(email: String) { budgetId = DeviceJobs.subscribedUser(backend, email, firstTime = true).second }

    private fun month(): CategoryGroupRes =
        runBlocking { c.userApi().getCategoryGroupsForDate(budgetId, YearMonth.now().toString()).body()!!.apiData!! }

    /** Open groups and their categories, as the server holds them: "Bills" to ["Rent", "Utilities"]. */
    private fun open(): Map<String, List<String>> =
        month().openCategory.associate { it.categoryGroupName!! to it.categories.map { c -> c.categoryName!! } }

    /**
     * Same shape as open() for hidden groups; a group whose own status is open still appears here
     * when one of its categories is hidden, as the Everyday check in the hide test shows.
     */
    private fun hidden(): Map<String, List<String>> =
        month().hiddenCategory.associate { it.categoryGroupName!! to it.categories.map { c -> c.categoryName!! } }

    /**
     * Searches both open and hidden groups, so a hidden category's id still resolves; each call
     * makes two month() requests.
     */
    private fun categoryId(name: String): String =
        (month().openCategory + month().hiddenCategory).flatMap { it.categories }.first { it.categoryName == name }.categoryId!!

    private fun groupId(name: String): String =
        (month().openCategory + month().hiddenCategory).first { it.categoryGroupName == name }.categoryGroupId!!

    private fun settle() = DeviceJobs.settle()

    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 1000, 100, 100, false, done)

    /**
     * The nav host's primary navigation fragment is the screen shown; !! fails if there is none.
     */
    private fun current(main: MainActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The budget tab, then its categories icon: the manage-categories screen with the month's groups. */
    private fun manageCategories(): Pair<MainActivity, ManageCategories> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }
        val main = controller.get()
        // Settles so the start destination exists before the tab is switched.
        settle()
        // Setting selectedItemId goes through the bottom navigation's own item selection, the path
        // a tap takes.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.budgetFragment
        settle()
        (current(main) as BudgetFragment).binding.secondIcon.performClick()
        settle()
        val screen = current(main) as ManageCategories
        // The open list is read through groups(), which lays it out; the wait ends once at least
        // one group row exists.
        await("groups") { screen.binding.rvOpenCategories.groups().isNotEmpty() }
        return main to screen
    }

    /** Group rows of a manage-categories list: group name to its category rows (name to row). */
    private fun RecyclerView.groups(): Map<String, Map<String, View>> {
        // Width exactly 1080, height at most 4000, then laid out at its measured height, so every
        // row that fits is created as a child.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }.associate { row ->
            val children = row.find<RecyclerView>(R.id.childList)
            // Each group row's nested childList must be laid out in the same way, or it would have
            // no category children to read.
            children.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            children.layout(0, 0, 1080, children.measuredHeight)
            // Group title to its category rows keyed by their name text; rows with the same name
            // collapse to the last.
            row.find<EditText>(R.id.titleInput).text.toString() to
                (0 until children.childCount).map { children.getChildAt(it) }
                    .associateBy { it.find<EditText>(R.id.nameInput).text.toString() }
        }
    }

    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Opens the options popup of a category (or, with [category] null, of the group) and taps [option]. */
    private fun ManageCategories.option(group: String, category: String?, option: Int) {
        // With a category, its row is looked up inside the group's nested list; getValue throws if
        // the group or category is missing.
        val row = binding.rvOpenCategories.groups().getValue(group).let { if (category == null) null else it.getValue(category) }
        // A category row supplies its own option icon; with category null, the group row's icon is
        // used.
        val icon = row?.findViewById<View>(R.id.categoryOptionIcon)
            ?: binding.rvOpenCategories.rows().first { it.find<EditText>(R.id.titleInput).text.toString() == group }
                .find<View>(R.id.categoryOptionIcon)
        icon.performClick()
        // The popup is the application's latest PopupWindow as tracked by Robolectric; option is a
        // view id inside it, such as deleteMyBtn, which the hide tests use.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(option)!!.performClick()
        settle()
    }

    /**
     * findViewById plus !!, so a missing id fails at the look-up instead of later.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** Every text of the latest dialog. */
    private fun dialogTexts(): String = texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).joinToString(" ")

    /**
     * EditText extends TextView, so typed contents are collected as well as labels.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the first button (the one that confirms) of the dialog on screen. */
    private fun confirm() {
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.firstButton)!!.performClick()
        settle()
    }

    /**
     * The new category / group form, opened by the action the transactions category picker takes
     * (R.id.action_to_addEditCategory; that picker is another area's screen).
     */
    @Test
    fun aCategoryAndAGroupWithItsFirstCategoryAreCreatedInTheNewCategoryForm() {
        subscribedUserWithBudget("create@user.co")
        val (main, _) = manageCategories()

        // A category in an existing group: the category option, a name, the group from the list.
        main.navController.navigate(R.id.action_to_addEditCategory)
        settle()
        var form = current(main) as NewCategoryAndGroup
        form.binding.categoryRadio.performClick()
        // Choosing the category option reveals the container for picking a parent group.
        assertEquals(View.VISIBLE, form.binding.groupContainer.visibility)
        form.binding.etCategoryName.setText("Pets")
        settle()
        await("groups to pick") { form.binding.parentList.rows().isNotEmpty() }
        // The parent group is chosen by the row whose simpleCheckTitle reads Everyday.
        form.binding.parentList.rows().first { it.find<TextView>(R.id.simpleCheckTitle).text == "Everyday" }.performClick()
        form.binding.saveButton.performClick()
        // Pets is appended after Everyday's existing categories.
        await("created") { open()["Everyday"] == listOf("Groceries", "Transport", "Pets") }
        await("back on the manage screen") { current(main) is ManageCategories }

        // A new group with its first category: the group option shows the group name field.
        main.navController.navigate(R.id.action_to_addEditCategory)
        settle()
        form = current(main) as NewCategoryAndGroup
        form.binding.groupRadio.performClick()
        assertEquals(View.VISIBLE, form.binding.etCategoryGroupName.visibility)
        // The group option shows the group-name field and hides the parent-group picker.
        assertEquals(View.GONE, form.binding.groupContainer.visibility)
        form.binding.etCategoryName.setText("Gym")
        settle()
        form.binding.etCategoryGroupName.setText("Health")
        settle()
        form.binding.saveButton.performClick()
        // The new group is created with Gym as its only category.
        await("group created") { open()["Health"] == listOf("Gym") }
        await("back on the manage screen") { current(main) is ManageCategories }
    }

    @Test
    fun namesAreChangedAndCategoriesAndGroupsAddedInOneSave() {
        subscribedUserWithBudget("crud@user.co")
        val (main, manage) = manageCategories()
        // The category card opens CrudCategoriesFragment for the existing groups.
        manage.binding.categoryCard.performClick()
        settle()
        var crud = current(main) as CrudCategoriesFragment
        // Two rows, one per group, confirm that both groups are listed.
        await("groups") { crud.binding.categoryList.rows().size == 2 }
        val everyday = crud.binding.categoryList.rows().first { it.find<EditText>(R.id.titleInput).text.toString() == "Everyday" }
        everyday.find<EditText>(R.id.titleInput).setText("Daily")
        val bills = crud.binding.categoryList.rows().first { it.find<EditText>(R.id.titleInput).text.toString() == "Bills" }
        bills.find<RecyclerView>(R.id.childList).rows().first { it.find<EditText>(R.id.nameInput).text.toString() == "Rent" }
            .find<EditText>(R.id.nameInput).setText("Housing")
        // The group's own input adds a category to it.
        bills.find<View>(R.id.categoryItem).find<EditText>(R.id.nameInput).setText("Phone")
        // Going back saves: the wait below expects all three edits on the server, with Daily
        // replacing Everyday and Phone appended after Utilities.
        crud.binding.backButton.performClick()
        await("saved") { open() == mapOf("Bills" to listOf("Housing", "Utilities", "Phone"), "Daily" to listOf("Groceries", "Transport")) }
        await("back on the manage screen") { current(main) is ManageCategories }

        // A new group with its categories (the add button of the manage screen).
        manage.binding.addButton.performClick()
        settle()
        crud = current(main) as CrudCategoriesFragment
        assertEquals(View.VISIBLE, crud.binding.containerNewCategoryGroup.visibility)
        crud.binding.groupRowBinding.groupNameInput.setText("Health")
        // Each tap adds one blank category row; the two rows are filled in order below.
        crud.binding.groupRowBinding.addCategoryButton.performClick()
        crud.binding.groupRowBinding.addCategoryButton.performClick()
        settle()
        val rows = crud.binding.groupRowBinding.categoriesRecycler.rows()
        rows[0].find<EditText>(R.id.nameInput).setText("Gym")
        rows[1].find<EditText>(R.id.nameInput).setText("Doctor")
        crud.binding.backButton.performClick()
        // Compared as sets, so the order of Gym and Doctor is not asserted.
        await("group saved") { open()["Health"]?.toSet() == setOf("Gym", "Doctor") }
    }

    @Test
    fun aCategoryIsHiddenThenShownAgainFromHiddenCategories() {
        subscribedUserWithBudget("hide@user.co")
        val (main, manage) = manageCategories()
        // deleteMyBtn on a category row hides it, as the hidden() check below shows.
        manage.option("Everyday", "Groceries", R.id.deleteMyBtn)
        confirm()
        await("hidden") { hidden()["Everyday"] == listOf("Groceries") }
        assertEquals(listOf("Transport"), open().getValue("Everyday"))
        // The hidden-categories button appears only once something is hidden, and the manage
        // screen's hidden list shows Groceries under its group.
        await("the hidden list") { manage.binding.btnHiddenCategories.visibility == View.VISIBLE }
        assertEquals(listOf("Groceries"), manage.binding.rvHiddenCategories.groups().getValue("Everyday").keys.toList())

        manage.binding.btnHiddenCategories.performClick()
        settle()
        val hiddenScreen = current(main) as HiddenCategories
        await("hidden categories") { hiddenScreen.binding.rvHiddenCategoryGroup.rows().isNotEmpty() }
        // One row: Everyday, the group holding the hidden category.
        val group = hiddenScreen.binding.rvHiddenCategoryGroup.rows().single()
        assertEquals("Everyday", group.find<TextView>(R.id.groupNameText).text.toString())
        // The group itself is open: only its category can be shown.
        assertEquals(View.INVISIBLE, group.find<View>(R.id.expandButton).visibility)
        // Tapping the hidden category row opens a confirmation dialog that names it.
        group.find<RecyclerView>(R.id.categoriesList).rows().single().performClick()
        settle()
        // The dialog text doubles as the failure message.
        assertTrue(dialogTexts(), dialogTexts().contains("Groceries"))
        confirm()
        // Shown again, Groceries returns ahead of Transport in its group.
        await("shown again") { hidden().isEmpty() && open()["Everyday"] == listOf("Groceries", "Transport") }
        // With nothing hidden, the screen switches to its empty state.
        await("nothing hidden") { hiddenScreen.binding.noData.visibility == View.VISIBLE }
    }

    @Test
    fun groupsAreHiddenAndShownOneByOneOrAllAtOnce() {
        subscribedUserWithBudget("groups@user.co")
        val (main, manage) = manageCategories()
        // With category null, the group's own popup is used, so the whole group is hidden.
        manage.option("Bills", null, R.id.deleteMyBtn)
        confirm()
        await("group hidden") { "Bills" in hidden() && "Bills" !in open() }

        manage.binding.btnHiddenCategories.performClick()
        settle()
        val hiddenScreen = current(main) as HiddenCategories
        await("hidden groups") { hiddenScreen.binding.rvHiddenCategoryGroup.rows().isNotEmpty() }
        // On a hidden group row the expand button offers to show the group, through a dialog that
        // names it.
        hiddenScreen.binding.rvHiddenCategoryGroup.rows().single().find<View>(R.id.expandButton).performClick()
        settle()
        assertTrue(dialogTexts(), dialogTexts().contains("Bills"))
        confirm()
        await("group shown") { hidden().isEmpty() && open()["Bills"] == listOf("Rent", "Utilities") }

        // Hide a group and a category elsewhere, then show everything with one tap.
        runBlocking {
            // Hidden through the API, behind the screen's back, so its list stays stale until
            // getCategoryGroup reloads it.
            c.userApi().updateCategoryGroupStatus(CategoryGroupUpdateReq(groupId("Bills"), "Hide"))
            c.userApi().updateCategoryStatus(CategoryStatusUpdateReq(categoryId("Transport"), "Hide"))
        }
        hiddenScreen.viewModel.getCategoryGroup()
        // Two rows: Bills hidden as a group, and Everyday holding the hidden Transport.
        await("both hidden") { hiddenScreen.binding.rvHiddenCategoryGroup.rows().size == 2 }
        hiddenScreen.binding.unhideAll.performClick()
        settle()
        // The confirmation's first button reads Yes, and confirm() taps it.
        assertEquals("Yes", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.firstButton)!!.text.toString())
        confirm()
        await("all shown") { hidden().isEmpty() && open().keys.containsAll(listOf("Bills", "Everyday")) }
        // After everything is shown, the app returns to the manage screen.
        await("back on the manage screen") { current(main) is ManageCategories }
    }

    @Test
    fun anEmptyCategoryAndAnEmptyGroupAreDeleted() {
        subscribedUserWithBudget("delete@user.co")
        // Spare is created with no categories, making it an empty group.
        runBlocking { c.userApi().createCategoryGroup(CreateCategoryGroupReq(budgetId, "Spare")) }
        val (_, manage) = manageCategories()
        manage.option("Bills", "Utilities", R.id.deleteCardLayout)
        assertTrue(dialogTexts(), dialogTexts().contains("Utilities"))
        confirm()
        // hidden() staying empty shows Utilities was deleted, not hidden.
        await("category deleted") { open()["Bills"] == listOf("Rent") && hidden().isEmpty() }

        // Reloads the list and waits until Spare is among the laid-out group rows before its popup
        // is opened.
        manage.viewModel.getCategoryGroup()
        await("Spare listed") { "Spare" in manage.binding.rvOpenCategories.groups() }
        manage.option("Spare", null, R.id.deleteCardLayout)
        confirm()
        await("group deleted") { "Spare" !in open() }
    }

    @Test
    fun aCategoryIsMovedToAnotherGroup() {
        subscribedUserWithBudget("move@user.co")
        val (_, manage) = manageCategories()
        // The categoryOptions entry opens the sheet of groups to move the category into.
        manage.option("Everyday", "Transport", R.id.categoryOptions)
        val sheet = ShadowDialog.getLatestDialog()!!
        val targets = sheet.findViewById<RecyclerView>(R.id.recyclerView)!!!!.rows()
        // The category's own group is not offered.
        assertEquals(listOf("Bills"), targets.map { it.find<TextView>(R.id.labelText).text.toString() })
        targets.single().performClick()
        settle()
        // Confirming the pick sends the move; the sheet is closed afterwards, as the last
        // assertion checks.
        confirm()
        await("moved") { open()["Bills"] == listOf("Rent", "Utilities", "Transport") && open()["Everyday"] == listOf("Groceries") }
        assertFalse(sheet.isShowing)
    }

    @Test
    fun aCategoryWithMoneyIsDeletedOnlyIntoAnotherCategory() {
        subscribedUserWithBudget("money@user.co")
        runBlocking {
            // 120.0 allocated, then a 20.0 outflow dated today in dd/MM/yyyy form, leaving 100.0
            // available in Groceries.
            c.userApi().updateCategoryByMap(mapOf("categoryId" to categoryId("Groceries"), "amountAllocated" to "120.0",
                "input_date" to YearMonth.now().toString()))
            c.userApi().addTransaction(AddTransactionReq(budgetId, categoryId = categoryId("Groceries"), directionType = "Outflow",
                amount = 20.0, transactionDate = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))))
        }
        val (main, manage) = manageCategories()
        manage.option("Everyday", "Groceries", R.id.deleteCardLayout)
        // The category holds money: the sheet asks for a category to take it, and won't delete without one.
        assertTrue(manage.dialogCategorySelectionForDelete.isShowing)
        val sheet = manage.dialogCategorySelectionForDelete.window!!.decorView
        assertTrue(sheet.find<TextView>(R.id.titleText).text.toString().contains("Groceries"))
        sheet.find<View>(R.id.confirmButton).performClick()
        settle()
        // Without a pick, only a toast appears and the server still holds both categories.
        assertEquals("Please select a category to transfer the amount!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Groceries", "Transport"), open().getValue("Everyday"))

        // The server's rule: without a target the delete is refused.
        runBlocking { assertEquals(422, c.userApi().updateCategoryStatus(CategoryStatusUpdateReq(categoryId("Groceries"), "Delete")).code()) }

        // The category row of the sheet opens the category picker; the pick comes back into the sheet, which then deletes.
        sheet.find<View>(R.id.amountRow).performClick()
        settle()
        val picker = current(main) as CategorySelection
        await("categories") { picker.binding.rvCategoryGroup.adapter?.itemCount ?: 0 > 0 }
        // The picker nests a category list inside each group row; both levels are laid out before
        // Transport's row is found.
        picker.binding.rvCategoryGroup.rows().flatMap { it.find<RecyclerView>(R.id.list).rows() }
            .first { it.find<TextView>(R.id.titleText).text.toString() == "Transport" }.performClick()
        // The pick returns to ManageCategories, with the same delete dialog showing again.
        await("back with Transport") { current(main) is ManageCategories && manage.dialogCategorySelectionForDelete.isShowing }
        val picked = manage.dialogCategorySelectionForDelete.window!!.decorView
        assertEquals("Transport", picked.find<TextView>(R.id.amountText).text.toString())
        picked.find<View>(R.id.confirmButton).performClick()
        await("deleted into Transport") { open().getValue("Everyday") == listOf("Transport") }
        val transport = month().openCategory.flatMap { it.categories }.single { it.categoryName == "Transport" }
        assertEquals(listOf("Transport"), open().getValue("Everyday"))
        // Transport ends with 120.0 allocated and 100.0 available: Groceries' 120.0 allocation
        // less its 20.0 outflow.
        assertEquals(120.0, transport.amountAllocated!!, 0.001)
        assertEquals(100.0, transport.amountAvailable!!, 0.001)
    }

    /** The category picker's filter icon opens the sheet of open groups (SearchCategory); tapping a category names it. */
    @Test
    fun thePickersGroupSheetListsTheOpenGroups() {
        subscribedUserWithBudget("search@user.co")
        val (main, _) = manageCategories()
        // This action leads to CategorySelection, as the cast below requires.
        main.navController.navigate(R.id.acceptChildAddition)
        settle()
        (current(main) as CategorySelection).binding.filterIcon.performClick()
        settle()
        val list = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.rvCategoryGroup)!!
        // Two items, one per open group of the budget.
        await("groups") { list.adapter?.itemCount == 2 }
        // associate keeps insertion order, so the keys follow the groups' display order.
        val rows = list.rows().associate { it.find<TextView>(R.id.titleText).text.toString() to it.find<RecyclerView>(R.id.list).rows() }
        assertEquals(listOf("Bills", "Everyday"), rows.keys.toList())
        rows.getValue("Everyday").first { it.find<TextView>(R.id.titleText).text.toString() == "Transport" }.performClick()
        settle()
        // Tapping a category in this sheet shows its name as a toast.
        assertEquals("Transport", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGroupWhoseCategoriesHoldMoneyIsNotDeleted() {
        subscribedUserWithBudget("groupmoney@user.co")
        runBlocking {
            // Money in Rent makes the Bills group non-empty in value, which the delete must
            // refuse.
            c.userApi().updateCategoryByMap(mapOf("categoryId" to categoryId("Rent"), "amountAllocated" to "500.0",
                "input_date" to YearMonth.now().toString()))
        }
        val (_, manage) = manageCategories()
        manage.option("Bills", null, R.id.deleteCardLayout)
        confirm()
        // After the delete is confirmed, a second dialog saying the group can't be deleted
        // appears, and Bills keeps both categories.
        await("refused") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().contains("can't be deleted") }
        assertEquals(listOf("Rent", "Utilities"), open().getValue("Bills"))
    }

    /** Drags a row of [rv] by its handle onto the place of another row. */
    private fun drag(rv: RecyclerView, from: Int, to: Int) {
        // Touches go to the row's drag handle, not the row itself.
        val handle = rv.getChildAt(from).find<View>(R.id.dragHandle)
        val target = IntArray(2).also { rv.getChildAt(to).getLocationOnScreen(it) }
        // Vertical centre of the target row in screen coordinates: a row at y 200 with height 100
        // gives 250.
        val y = target[1] + rv.getChildAt(to).height / 2f
        for ((action, at) in listOf(android.view.MotionEvent.ACTION_DOWN to 0f, android.view.MotionEvent.ACTION_MOVE to y,
                android.view.MotionEvent.ACTION_UP to y)) {
            // DOWN at y 0, then MOVE and UP at the target's centre, all at x 10 past the target's
            // left; settle() after each event lets the drag react before the next.
            handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, target[0] + 10f, at, 0))
            settle()
        }
    }

    @Test
    fun groupsAndCategoriesAreReorderedByDragging() {
        subscribedUserWithBudget("reorder@user.co")
        val (main, manage) = manageCategories()
        // The manage screen's sort button opens RearrangeCategoryFragment.
        manage.binding.sortButton.performClick()
        settle()
        val rearrange = current(main) as RearrangeCategoryFragment
        val groups = rearrange.binding.categoryList
        // Reads the group titles of the laid-out children in order.
        fun names() = (0 until groups.childCount).map { groups.getChildAt(it).find<EditText>(R.id.titleInput).text.toString() }
        await("groups") { names() == listOf("Bills", "Everyday") }
        // Dragging the second group onto the first swaps them.
        drag(groups, from = 1, to = 0)
        assertEquals(listOf("Everyday", "Bills"), names())
        // After the swap Bills sits at index 1; its nested category list is dragged the same way.
        val bills = groups.getChildAt(1).find<RecyclerView>(R.id.childList)
        drag(bills, from = 1, to = 0)
        assertEquals(listOf("Utilities", "Rent"), (0 until bills.childCount).map { bills.getChildAt(it).find<EditText>(R.id.nameInput).text.toString() })
        // The sort button on the rearrange screen saves the new order.
        rearrange.binding.sortButton.performClick()
        // The wait ends once the server holds the new group order; the category orders are then
        // checked, with Everyday's unchanged.
        await("saved") { open().keys.toList() == listOf("Everyday", "Bills") }
        assertEquals(listOf("Utilities", "Rent"), open().getValue("Bills"))
        assertEquals(listOf("Groceries", "Transport"), open().getValue("Everyday"))
    }
}
