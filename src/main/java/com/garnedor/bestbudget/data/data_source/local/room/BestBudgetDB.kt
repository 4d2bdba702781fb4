/*
 * Declares the Room database that holds the Mpin, notification and budget tables, stores dates
 * through DateConverter, and hands out one DAO for each table.
 */
package com.garnedor.bestbudget.data.data_source.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO
import com.garnedor.bestbudget.data.data_source.local.room.Dao.NotificationDAO
import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity
import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity
import com.garnedor.bestbudget.data.data_source.local.room.typeConverters.DateConverter

/**
 * Raising the version means existing installs need a migration, unless the builder allows
 * destructive fallback, or Room will not open the database.
 */
@Database(
    entities = [MpinEntity::class, NotificationEntity::class, BudgetEntity::class],
    version = 2
)
/**
 * DateConverter lets Date fields be stored in columns, such as the lastUsed value that
 * BudgetDAO.refreshLastUsed writes.
 */
@TypeConverters(DateConverter::class)
abstract class BestBudgetDB : RoomDatabase() {
    abstract fun mpinDao(): MpinDAO

    abstract fun notificationDao(): NotificationDAO

    abstract fun budgetDao(): BudgetDAO

    companion object {
        /** The database file's name, used only where RoomModule builds the database. */
        const val DATABASE_NAME = "best_budget_database"
    }
}
