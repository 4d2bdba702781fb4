/*
 * Builds the networking objects in the Hilt singleton component: a Retrofit.Builder factory, two
 * OkHttpClients told apart by qualifiers, and three API interfaces. Each API provider takes a
 * fresh builder, attaches the client that carries both the device and bearer-token interceptors,
 * builds Retrofit and creates its interface. The interceptors run in the order they were added, so
 * the device headers go on before the auth interceptor runs.
 */
package com.garnedor.bestbudget.di

import com.garnedor.bestbudget.data.data_source.remote.api.AuthApi
import com.garnedor.bestbudget.data.data_source.remote.api.PlaidApiService
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.data_source.remote.api.interceptors.AuthInterceptor
import com.garnedor.bestbudget.data.data_source.remote.api.interceptors.DeviceIdInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {
    /**
     * The backend address is the setting `backend.url`; each API sets its client on its own builder.
     */
    @Provides
    fun providesRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty("backend.url"))
        .addConverterFactory(GsonConverterFactory.create())

    /**
     * The client for calls made before sign-in: every request carries the device id and time zone.
     */
    @Provides
    @Singleton
    @DeviceIdHeaderOkHttpClient
    fun providesOkHttpClient(deviceIdInterceptor: DeviceIdInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(deviceIdInterceptor)
            .build()

    /**
     * The client for signed-in calls: the device headers plus the stored bearer token.
     */
    @Provides
    @Singleton
    @AuthInterceptorOkHttpClient
    fun providesOkHttpClientToken(deviceIdInterceptor: DeviceIdInterceptor, authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(deviceIdInterceptor)
            .addInterceptor(authInterceptor)
            .build()

    /**
     * The builder provider is unscoped, so each API gets a new Retrofit.Builder, and setting the
     * client here does not affect the other APIs.
     */
    @Provides
    @Singleton
    fun providesAuthPI(builder: Retrofit.Builder, @AuthInterceptorOkHttpClient client: OkHttpClient): AuthApi =
        builder.client(client).build().create(AuthApi::class.java)

    /**
     * Built once as a singleton over the token-carrying client, like the other two APIs.
     */
    @Provides
    @Singleton
    fun providesUserAPI(builder: Retrofit.Builder, @AuthInterceptorOkHttpClient client: OkHttpClient): UserApi =
        builder.client(client).build().create(UserApi::class.java)

    /**
     * The qualifier picks the client with both interceptors, so bank-sync calls carry the same
     * headers as the user calls.
     */
    @Provides
    @Singleton
    fun providesBankSyncAPI(builder: Retrofit.Builder, @AuthInterceptorOkHttpClient client: OkHttpClient): PlaidApiService =
        builder.client(client).build().create(PlaidApiService::class.java)
}
