/*
 * Tests the app's generated Hilt singleton component directly under Robolectric, taking the
 * database, DAOs, view-model components and Retrofit pieces from it without any activity.
 */
package com.garnedor.bestbudget

import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity
import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class SingletonGraphTest {
    /**
     * The cast to the generated SingletonCImpl gives the tests its provision methods.
     */
    private val component = (RuntimeEnvironment.getApplication() as BestBudgetApp).generatedComponent()
        as DaggerBestBudgetApp_HiltComponents_SingletonC.SingletonCImpl

    @Test
    fun mpinRowRoundTripsThroughTheProvidedDatabase() = runBlocking {
        // Two calls return the same instance, so the database is provided as a singleton.
        assertSame(component.bestBudgetDB(), component.bestBudgetDB())
        val dao = component.mpinDAO()
        dao.insertMpin(MpinEntity("a@b.co", "pin", "iv"))
        // A second insert with the same email replaces the first row, so the read returns pin2 and
        // iv2 instead of failing or adding a row.
        dao.insertMpin(MpinEntity("a@b.co", "pin2", "iv2", isFingerPrintAuthEnabled = true))
        assertEquals(MpinEntity("a@b.co", "pin2", "iv2", true, true), dao.getMPINByEmailId("a@b.co"))
        dao.deleteMpin("a@b.co")
        assertNull(dao.getMPINByEmailId("a@b.co"))
    }

    @Test
    fun budgetSyncAndDefaultSwitchRunInOneTransactionEach() = runBlocking {
        val dao = component.budgetDAO()
        // Builds a row whose id and name both equal id, with the given default flag.
        fun budget(id: String, default: Boolean) = BudgetEntity(id, id, "USD", "dd-MM-yyyy", "c", null, default, "o", "O", 1, true)
        dao.addBudget(budget("old", true))
        // After syncing, only a and b remain, so syncBudget removes the earlier old row rather
        // than adding to it.
        dao.syncBudget(listOf(budget("a", true), budget("b", false)))
        assertEquals(listOf("a", "b"), withContext(Dispatchers.IO) { dao.getBudgets() }.map { it.budgetId })
        dao.setPrimaryBudgetAsDefaultBudget("b")
        assertEquals("b", withContext(Dispatchers.IO) { dao.getDefaultBudget() }!!.budgetId)
        // Moves the default from b back to a, checked through getDefaultBudget.
        dao.updateBudgetStatusInTransaction("b", "a")
        assertEquals("a", withContext(Dispatchers.IO) { dao.getDefaultBudget() }!!.budgetId)
    }

    /** Each key of Hilt's view-model factory is built by its provider as an instance of that class. */
    @Test
    fun everyKeyedViewModelIsBuiltAsItsOwnClass() {
        // The activity and view-model components are built by hand from the singleton component,
        // passing a plain Activity and a fresh SavedStateHandle.
        val activityC = (component.retainedComponentBuilder().build() as DaggerBestBudgetApp_HiltComponents_SingletonC.ActivityRetainedCImpl).activityComponentBuilder()
            .activity(android.app.Activity()).build() as DaggerBestBudgetApp_HiltComponents_SingletonC.ActivityCImpl
        val viewModelC = activityC.viewModelComponentBuilder.savedStateHandle(androidx.lifecycle.SavedStateHandle())
            .viewModelLifecycle(null).build() as DaggerBestBudgetApp_HiltComponents_SingletonC.ViewModelCImpl
        // The activity component's view-model keys must match the view-model map's keys exactly,
        // with none missing or extra.
        assertEquals(activityC.viewModelKeys.keys, viewModelC.hiltViewModelMap.keys)
        // Each provider must build an instance of its key class; the class name labels any
        // failure.
        viewModelC.hiltViewModelMap.forEach { (key, provider) -> assertTrue(key.name, key.isInstance(provider.get())) }
    }

    /** The AuthApi path user/get-otp, through the component's Retrofit builder and device-id client. */
    interface OtpApi {
        @POST("user/get-otp")
        suspend fun requestOtp(@Body body: Map<String, String>): Response<Map<String, Any>>
    }

    @Test
    fun retrofitFromTheGraphReachesTheBackendAtTheConfiguredAddress() = runBlocking {
        val backend = DeviceJobs.backend()
        try {
            // Combines the graph's Retrofit builder with its device-id OkHttp client, so the
            // request goes to the base URL the graph configures.
            val api = component.retrofitBuilder().client(component.deviceIdHeaderOkHttpClient()).build()
                .create(OtpApi::class.java)
            val reply = api.requestOtp(mapOf("email" to "new@user.co"))
            assertEquals(200, reply.code())
            // The status is compared as a Double because that is the type the JSON number arrives
            // in through this Map<String, Any> reply.
            assertEquals(200.0, reply.body()!!["status"])
        } finally {
            backend.stop()
        }
    }
}
