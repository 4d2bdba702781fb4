package com.garnedor.bestbudget.di.datastore

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract, so Hilt never creates an instance; installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataStoreHelperModule
