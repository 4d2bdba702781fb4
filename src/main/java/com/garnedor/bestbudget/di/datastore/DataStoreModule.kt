/*
 * Creates the app's two Preferences DataStores and tells them apart with the @UserDataStore and
 * @TransactionsDataStore qualifiers. Both are singletons, which matters because the DataStore
 * library allows only one active instance per file in a process; a second create for the same file
 * would conflict.
 */
package com.garnedor.bestbudget.di.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.garnedor.bestbudget.di.TransactionsDataStore
import com.garnedor.bestbudget.di.UserDataStore

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Installed in the singleton component, so its bindings live for the whole application.
 * One DataStore per file: the file names are PreferencesProvider's USER_DATA_STORE_NAME and
 * Transactions_DATA_STORE_NAME.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {
    /**
     * This file name is written out here and must stay equal to
     * PreferencesProvider.USER_DATA_STORE_NAME, or the two would point to different files.
     */
    @Provides
    @Singleton
    @UserDataStore
    fun provideUserDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("best_budget_user_preferences") }

    /**
     * Must stay equal to PreferencesProvider.Transactions_DATA_STORE_NAME for the same reason.
     */
    @Provides
    @Singleton
    @TransactionsDataStore
    fun provideTransactionsDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("best_budget_transaction_preferences") }
}
