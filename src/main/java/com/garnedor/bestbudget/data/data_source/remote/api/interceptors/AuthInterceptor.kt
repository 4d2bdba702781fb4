/*
 * Adds a bearer Authorization header to every outgoing request. The token comes from the injected
 * DataStoreHelper under the key userAuthToken, and runBlocking holds the OkHttp thread until that
 * flow emits its first value.
 */
package com.garnedor.bestbudget.data.data_source.remote.api.interceptors

import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor : Interceptor {

    /**
     * Must be injected before the first request, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userDataStore: DataStoreHelper

    override fun intercept(chain: Interceptor.Chain): Response {
        val authToken = runBlocking {
            userDataStore.getStringFlow("userAuthToken").first()
        }
        val credentials = "Bearer " + (authToken)
        val builder = chain.request().newBuilder()
            .addHeader("Authorization", credentials)
        val request: Request = builder.build()
        return chain.proceed(request)
    }
}
