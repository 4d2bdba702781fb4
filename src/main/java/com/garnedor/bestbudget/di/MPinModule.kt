/*
 * Supplies the MPIN data access object from the Room database and exposes MPINManagerImpl as
 * MPINManager. Neither provider is scoped, so each request runs it again, although the DAO always
 * comes from the one singleton database.
 */
package com.garnedor.bestbudget.di

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB
import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO
import com.garnedor.bestbudget.utils.security.mpin.MPINManager
import com.garnedor.bestbudget.utils.security.mpin.MPINManagerImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MPinModule {
    @Provides
    fun providesMpinDAO(db: BestBudgetDB): MpinDAO = db.mpinDao()

    @Provides
    fun bindsMPinModule(mpinManager: MPINManagerImpl): MPINManager = mpinManager
}
