package com.garnedor.bestbudget

import androidx.compose.ui.semantics.SemanticsActions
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
import java.net.URI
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
import stubs.backend.Backend

/**
 * The Compose category-group manager (issue 13, J42): nothing in the app navigates to it, so the
 * test opens its destination (R.id.categoryGroupManagerFragment) on the main activity's nav graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class CategoryGroupManagerJobsTest {
    private val backend = Backend.start(URI(System.getProperty("backend.url")).port)
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    private lateinit var budgetId: String

    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }

    /** A subscribed user whose default budget "Home" has Bills (Rent, Utilities) and Everyday (Groceries, Transport). */
    private fun manager() {
        val userId = DeviceJobs.signIn(backend, "manager@user.co")
        runBlocking {
            budgetId = c.userApi().createBudget(CreateBudgetReq(userId, budgetName = "Home", currency = "EUR")).body()!!.apiData!!.budgetId!!
            withContext(Dispatchers.IO) {
                c.budgetRepository().observeBudgets(true).toList()
                c.budgetRepository().setAsDefaultBudget(budgetId)
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }
        DeviceJobs.idle(500)
        controller.get().navController.navigate(R.id.categoryGroupManagerFragment)
        await("the groups") { fields().contains("Groceries") }
    }

    /** Waits with the screen laid out but not drawn (the stand-in canvas can't draw the animated icons' bitmaps). */
    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 200, 100, frames = false, done = done)

    /** Lays the Compose roots out (positions for the icon look-ups) without drawing them. */
    private fun layout() {
        fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val wm = android.view.WindowManagerGlobal.getInstance()
        wm.viewRootNames.flatMap { roots(wm.getRootView(it)) }.forEach { it.measureAndLayoutForTest() }
    }

    private fun month(): CategoryGroupRes =
        runBlocking { c.userApi().getCategoryGroupsForDate(budgetId, YearMonth.now().toString()).body()!!.apiData!! }

    private fun open(): Map<String, List<String>> =
        month().openCategory.associate { it.categoryGroupName!! to it.categories.map { c -> c.categoryName!! } }

    private fun editable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.SetText) != null
    private fun value(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.EditableText)?.text

    /** The name fields on screen, top to bottom. */
    private fun fields() = nodes().filter(::editable).sortedBy { it.boundsInRoot.top }.map { value(it) }

    /** Types [text] into the first name field that holds [current]. */
    private fun retype(current: String, text: String) {
        await("a field holding \"$current\"") { fields().contains(current) }
        nodes().filter(::editable).sortedBy { it.boundsInRoot.top }.first { value(it) == current }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        DeviceJobs.idle(200)
    }

    /** The icon right of the group field holding [group]: its add-category button. */
    private fun addCategoryTo(group: String) {
        layout()
        val field = nodes().filter(::editable).first { value(it) == group }.boundsInRoot
        clickableRightOf(field)
    }

    private fun clickableRightOf(anchor: androidx.compose.ui.geometry.Rect) {
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !editable(it) }
            .filter { it.boundsInRoot.left >= anchor.right && it.boundsInRoot.center.y in anchor.top..anchor.bottom }
            .minBy { it.boundsInRoot.left }
            .config[SemanticsActions.OnClick].action!!.invoke()
        DeviceJobs.idle(200)
    }

    /** The header's add-group icon, the clickable left of SAVE CHANGES. */
    private fun addGroup() {
        layout()
        val save = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "SAVE CHANGES" } }.boundsInRoot
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !editable(it) }
            .filter { it.boundsInRoot.right <= save.left && it.boundsInRoot.center.y in save.top..save.bottom }
            .maxBy { it.boundsInRoot.left }
            .config[SemanticsActions.OnClick].action!!.invoke()
        DeviceJobs.idle(200)
    }

    @Test
    fun categoriesAndGroupsAreRenamedAndAddedAndSavedTogether() {
        manager()
        retype("Bills", "Housing")
        retype("Groceries", "Food")
        addCategoryTo("Everyday")
        retype("", "Pets")
        addGroup()
        retype("", "Savings")
        addCategoryTo("Savings")
        retype("", "Holiday")
        click("SAVE CHANGES")
        await("saved") { open()["Savings"] == listOf("Holiday") }
        assertEquals(mapOf("Housing" to listOf("Rent", "Utilities"), "Everyday" to listOf("Food", "Transport", "Pets"), "Savings" to listOf("Holiday")), open())
    }

    @Test
    fun aTooShortNameIsShownAndNothingIsSent() {
        manager()
        retype("Rent", "Re")
        click("SAVE CHANGES")
        await("the warning") { texts().contains("Category name cannot be less than 3 characters!") }
        click("Close")
        await("the warning closed") { !texts().contains("Category name cannot be less than 3 characters!") }
        assertEquals(listOf("Rent", "Utilities"), open()["Bills"])
    }
}
