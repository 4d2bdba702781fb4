/*
 * Tags each request with a deviceId header taken from the application context and a timeZone
 * header built from the default zone's normalized id.
 */
package com.garnedor.bestbudget.data.data_source.remote.api.interceptors

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.utils.extensions.getDeviceId
import com.garnedor.bestbudget.utils.extensions.getNormalizedTimeZoneId

import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DeviceIdInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("deviceId", getDeviceId(ApplicationData.getApplicationContext())!!)
        val request: Request = builder
            .addHeader("timeZone", TimeZone.getDefault().getNormalizedTimeZoneId())
            .build()
        return chain.proceed(request)
    }
}
