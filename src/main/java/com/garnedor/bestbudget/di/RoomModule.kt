/*
 * Opens the app's Room database once per process and hands out its DAOs. The database is
 * singleton-scoped and built from the application context, so it outlives any activity.
 * MIGRATION_1_2 lets an existing version 1 file be upgraded instead of failing to open. The DAO
 * providers are unscoped and just ask the shared database.
 */
package com.garnedor.bestbudget.di

import android.content.Context

import androidx.room.Room

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB
import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
import com.garnedor.bestbudget.data.data_source.local.room.Dao.NotificationDAO
import com.garnedor.bestbudget.data.data_source.local.room.migrations.MIGRATION_1_2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {
    @Provides
    @Singleton
    fun provideBestBudgetDB(@ApplicationContext context: Context): BestBudgetDB =
        Room.databaseBuilder(context, BestBudgetDB::class.java, BestBudgetDB.DATABASE_NAME)
            .addMigrations(MIGRATION_1_2)
            .build()

    @Provides
    fun providesBudgetDAO(db: BestBudgetDB): BudgetDAO = db.budgetDao()

    @Provides
    fun providerNotificationDAO(db: BestBudgetDB): NotificationDAO = db.notificationDao()
}
