package com.garnedor.bestbudget.view.activity.newDevice.compose.features.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings added here are installed in the application-wide SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryDiModule {
}
