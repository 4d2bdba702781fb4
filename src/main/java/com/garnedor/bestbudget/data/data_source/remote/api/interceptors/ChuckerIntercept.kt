/*
 * Passes every request through a newly built ChuckerInterceptor, which records the HTTP exchange
 * for inspection and returns its response.
 */
package com.garnedor.bestbudget.data.data_source.remote.api.interceptors

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor

import okhttp3.Interceptor
import okhttp3.Response

class ChuckerIntercept(context: Context) : Interceptor {

    private val context = context
    private val collector = ChuckerCollector()

    override fun intercept(chain: Interceptor.Chain): Response {
        return ChuckerInterceptor().intercept(chain)
    }
}
