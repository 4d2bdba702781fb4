/*
 * Runs BaseRepository.makeApiCall against a local JDK HttpServer and compares the full list of
 * ApiState values each call emits. The server starts on a free port when the test instance is
 * built, and @After stops it. The request path selects the HTTP status and envelope body. `states`
 * builds a fresh Retrofit client per call and collects the flow to completion. `signalDuring`
 * subscribes to a shared signal flow before the call starts, so a value the call emits is captured
 * with the states. The repository's `loadingFlow` and `crashlytics` are assigned by hand because
 * nothing injects them here.
 */
package com.garnedor.bestbudget.base

import android.os.Looper
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.utils.LoadingFlow
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    interface Api {
        @GET("reply/{code}")
        suspend fun reply(@Path("code") code: Int): Response<BaseResponse<Map<String, Int>>>
    }

    // Answers /reply/<code> with that HTTP code; the bodies are the backend's envelope.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The status comes from the last path segment, so `/reply/422` answers 422.
        createContext("/reply/") { exchange ->
            val code = exchange.requestURI.path.substringAfterLast('/').toInt()
            val body = when (code) {
                200 -> """{"status":200,"message":"Done","result":{"id":7}}"""
                // Code 204 stands for a successful envelope with no `result`. It is sent as HTTP
                // 200 so the body still arrives.
                204 -> """{"status":200,"message":"Done"}"""
                else -> """{"message":"Reason $code"}"""
            }.toByteArray()
            // Sending the exact body length gives a fixed-length response rather than a chunked
            // one.
            exchange.sendResponseHeaders(if (code == 204) 200 else code, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private val repository = BaseRepository().apply {
        loadingFlow = LoadingFlow()
        crashlytics = FirebaseCrashlytics.getInstance()
    }

    private fun api(url: String) = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)

    /**
     * By default the call targets the running server with loading off. Callers pass a dead URL or
     * `showLoading = true` to vary this.
     */
    private fun states(code: Int, url: String = "http://127.0.0.1:${server.address.port}/", showLoading: Boolean = false) = runBlocking {
        repository.makeApiCall(showLoading) { api(url).reply(code) }.toList()
    }

    private fun <T> signalDuring(signal: Flow<T>, code: Int): Pair<T, List<ApiState<*>>> = runBlocking {
        // UNDISPATCHED starts collecting before `states` runs, so a value emitted during the call
        // is not missed by a subscriber that arrives late.
        val received = async(start = CoroutineStart.UNDISPATCHED) { signal.first() }
        val states = states(code)
        received.await() to states
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun successAndBodyRules() {
        // A 200 with a `result` becomes Success carrying the result and the envelope message.
        assertEquals(listOf(ApiState.Success(mapOf("id" to 7), "Done")), states(200))
        // A success envelope without `result` becomes this fixed error.
        assertEquals(listOf(ApiState.Error("Requested Data not found")), states(204))
        // A 422 surfaces the body's `message` ("Reason 422").
        assertEquals(listOf(ApiState.Error("Reason 422")), states(422))
    }

    @Test
    fun thrownCodesAndNetworkFailureBecomeErrors() {
        // Unlike 422, these codes ignore the body's message and yield the generic text.
        assertEquals(listOf(ApiState.Error("An unknown error occurred.")), states(404))
        assertEquals(listOf(ApiState.Error("An unknown error occurred.")), states(503))
        // `also` stops the server but still returns the URL, so the call meets a refused
        // connection.
        val closed = "http://127.0.0.1:${server.address.port}/".also { server.stop(0) }
        assertEquals(
            listOf(ApiState.Error("failed to load data! please check if you have internet connection!")),
            states(200, closed)
        )
    }

    @Test
    fun signalCodesGoToTheSharedObservers() {
        // A 401 sends an exception carrying the body's message to the budget observer and still
        // emits one Error with an empty message.
        val (expired, expiredStates) = signalDuring(BudgetExceptionObserver.sharedExceptionFlow, 401)
        assertEquals("Reason 401", expired.message)
        assertEquals(listOf(ApiState.Error("")), expiredStates)
        // 403 and 402 go only to the subscription triggers and emit no ApiState.
        assertTrue(signalDuring(SubscriptionExceptionFlow.exceptionTrigger, 403).second.isEmpty())
        assertTrue(signalDuring(SubscriptionExceptionFlow.resumeTrigger, 402).second.isEmpty())
        assertTrue(signalDuring(BudgetExceptionObserver.sharedExceptionFlow, 410).first is BudgetDeletedException)
        assertTrue(signalDuring(BudgetExceptionObserver.sharedExceptionFlow, 409).first is BudgetAccessDeniedException)
        // These codes emit no state, so this checks that loading is still switched back off.
        // `idle()` lets main-looper work finish before the flag is read.
        for (code in listOf(403, 402, 410, 409)) {
            states(code, showLoading = true)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("loading after $code", false, repository.loadingFlow.loading.value)
        }
    }
}
