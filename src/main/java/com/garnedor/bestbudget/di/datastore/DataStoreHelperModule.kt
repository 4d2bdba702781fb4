/*
 * Binds DataStoreHelper to DataStoreHelperImplUsers, so any class that asks for the interface
 * receives that class, which needs its own injectable constructor or binding.
 */
package com.garnedor.bestbudget.di.datastore

import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelperImplUsers
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DataStoreHelperModule {
    @Binds
    abstract fun bindDataStoreHelper(impl: DataStoreHelperImplUsers): DataStoreHelper
}
