package com.garnedor.bestbudget

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.budget.BudgetDTO
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.guide.TourActivity
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan.CreateUpdatePlan
import com.garnedor.bestbudget.view.fragment.budget.budgetSettings.CurrencyFragment
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Budget plans (issue 11): J01, J07 and J08 from the first-budget screen the tour opens. */
@RunWith(RobolectricTestRunner::class)
class BudgetPlanJobsTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = Backend.start(URI(System.getProperty("backend.url")).port)

    @After
    fun stop() = backend.stop()

    private fun signIn(email: String): String = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, false))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        c.dataStoreHelper().saveString("userAuthToken", login.token!!)
        c.profileRepository().updateUserDataOnDataStore(login.user!!)
        login.user!!.userId!!
    }

    private fun await(what: String, done: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out: $what")
    }

    private fun ownBudgets(userId: String): List<BudgetDTO> =
        runBlocking { c.userApi().getBudgetList(mapOf("userId" to userId)).body()!!.apiData!!.userOwnedBudgets }

    /** The tour as a new user goes through it, up to the first-budget screen. */
    private fun firstBudgetScreen(): Pair<TourActivity, CreateUpdatePlan> {
        val tour = Robolectric.buildActivity(TourActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tour.findViewById<View>(R.id.btnNext)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tour.findViewById<View>(R.id.nextButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return tour to current(tour) as CreateUpdatePlan
    }

    private fun current(tour: TourActivity): Fragment =
        (tour.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    @Test
    fun firstTimeUserCreatesTheFirstBudgetFromTheTour() {
        val userId = signIn("first@user.co")
        val (tour, plan) = firstBudgetScreen()
        assertEquals("Save and Proceed", plan.binding.m.text.toString())
        plan.binding.f.setText("  Home ")
        plan.binding.m.performClick()
        await("main screen") { shadowOf(tour).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        val home = ownBudgets(userId).single()
        assertEquals(listOf("Home", "INR", "DD/MM/YYYY"), listOf(home.budgetName, home.currency, home.dateFormat))
        assertEquals(false, runBlocking { c.userApi().getUserDetails(userId).body()!!.apiData!!.isFirstTimeUser })
    }

    @Test
    fun currencyIsPickedFromTheCurrencyList() {
        val userId = signIn("currency@user.co")
        val (tour, plan) = firstBudgetScreen()
        plan.binding.b.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (current(tour) as CurrencyFragment).binding.currencyList
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.simpleCheckTitle)!!.text == "Euro (EUR)" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Euro (EUR)", plan.binding.q.text.toString())
        plan.binding.f.setText("Trip")
        plan.binding.m.performClick()
        await("budget") { ownBudgets(userId).isNotEmpty() }
        assertEquals("EUR", ownBudgets(userId).single().currency)
    }

    @Test
    fun dateAndNumberFormatsArePickedInTheirDialogs() {
        val userId = signIn("formats@user.co")
        val (_, plan) = firstBudgetScreen()
        plan.binding.c.performClick()
        plan.dateDialog.binding.secondOption.performClick()
        plan.binding.k.performClick()
        plan.numberDialog.binding.firstOption.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MM/DD/YYYY", "123.456,78"), listOf(plan.binding.r.text.toString(), plan.binding.x.text.toString()))
        plan.binding.f.setText("Formats")
        plan.binding.m.performClick()
        await("budget") { ownBudgets(userId).isNotEmpty() }
        val b = ownBudgets(userId).single()
        assertEquals(listOf("MM/DD/YYYY", "Period Separation"), listOf(b.dateFormat, b.numberFormat))
    }

    @Test
    fun aPlanWithoutANameIsNotSent() {
        val userId = signIn("noname@user.co")
        val (_, plan) = firstBudgetScreen()
        plan.binding.f.setText("   ")
        plan.binding.m.performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals("Please Enter Budget Name!", plan.requireView().rootView.findViewById<android.widget.TextView>(R.id.snackbarMessage)?.text?.toString())
        assertEquals(emptyList<BudgetDTO>(), ownBudgets(userId))
    }
}
