package com.garnedor.bestbudget.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so its bindings live for the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
class ApiModule
