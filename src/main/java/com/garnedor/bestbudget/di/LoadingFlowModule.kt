/*
 * Provides one LoadingFlow for the app, so every injection site shares the same instance and sees
 * the same loading state.
 */
package com.garnedor.bestbudget.di

import com.garnedor.bestbudget.utils.LoadingFlow

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LoadingFlowModule {
    @Provides
    @Singleton
    fun provideLoadingFlow(): LoadingFlow = LoadingFlow()
}
