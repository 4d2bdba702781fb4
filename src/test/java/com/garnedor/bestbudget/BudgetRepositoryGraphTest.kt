package com.garnedor.bestbudget

import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The budget repository's start job (sync from the backend into Room) as the component builds it. */
@RunWith(RobolectricTestRunner::class)
class BudgetRepositoryGraphTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val component = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()

    /**
     * Taken once from the component, so every call in a test goes to the same repository instance.
     */
    private val repo = component.budgetRepository()

    @After
    fun stop() = backend.stop()

    /** Signs in and creates the named budgets on the backend; answers their ids. */
    private fun signInWithBudgets(vararg names: String): List<String> = runBlocking {
        component.authApi().requestOtp(LoginOtpReq("plans@user.co", false))
        val login = component.authApi().verifyOtp(LoginReq("plans@user.co", backend.otpFor("plans@user.co"), device = "Pixel")).body()!!.apiData!!
        component.dataStoreHelper().saveString("userAuthToken", login.token!!)
        component.profileRepository().updateUserDataOnDataStore(login.user!!)
        DeviceJobs.subscribe(login.user!!.userId!!)
        // Every budget is created with currency EUR, which the default check reads back as its
        // currency code.
        names.map { component.userApi().createBudget(CreateBudgetReq(login.user!!.userId!!, budgetName = it, currency = "EUR")).body()!!.apiData!!.budgetId }
    }

    /**
     * toList waits for the sync flow to complete and keeps every state it emitted; the last one
     * tells whether the sync succeeded.
     */
    private fun sync() = runBlocking { withContext(Dispatchers.IO) { repo.observeBudgets(true).toList() } }

    @Test
    fun syncStoresTheBackendsBudgetsAndTheChosenDefaultReadsBack() = runBlocking {
        val (home, _) = signInWithBudgets("Home", "Trip")
        assertTrue(sync().last() is ApiState.Success)
        assertEquals(listOf("Home", "Trip"), repo.getOwnedBudgets().first().map { it.budgetName })
        // Syncing alone marks no budget as default.
        assertTrue(repo.isDefaultBudgetMissing().first())

        withContext(Dispatchers.IO) { repo.setAsDefaultBudget(home) }
        val default = repo.getDefaultBudgetFlow().first()!!
        assertEquals("Home" to "EUR", default.budgetName to default.currency.code)
    }

    @Test
    fun resyncKeepsTheLocalDefaultAndLogoutWipesTheRows() = runBlocking {
        val (_, trip) = signInWithBudgets("Home", "Trip")
        sync()
        withContext(Dispatchers.IO) { repo.setAsDefaultBudget(trip) }
        // A second sync must not overwrite the default chosen locally, and exactly one row may
        // carry the flag.
        sync()
        assertEquals(trip, repo.getDefaultBudgetFlow().first()!!.budgetId)
        assertEquals(1, repo.getBudgetListFlow().first().count { it.isDefaultBudget })

        // syncBudgets is expected to leave no budget rows in Room.
        repo.syncBudgets()
        assertTrue(repo.getBudgetListFlow().first().isEmpty())
    }
}
