package com.garnedor.bestbudget.di.datastore

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Installed in the singleton component, so its bindings live for the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {
    /**
     * The Crashlytics instance of the default FirebaseApp, which must already be initialised.
     */
    @Provides
    @Singleton
    fun providesCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
