/*
 * Upgrades the local database from schema 1 to 2 by adding four columns to BudgetEntity.
 */
package com.garnedor.bestbudget.data.data_source.local.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite only accepts an added NOT NULL column when it has a default, so existing budgets
        // get 0 here and empty strings in the three text columns below.
        db.execSQL("ALTER TABLE BudgetEntity ADD COLUMN isDefaultBudget INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE BudgetEntity ADD COLUMN accessLevel TEXT DEFAULT '' NOT NULL")
        db.execSQL("ALTER TABLE BudgetEntity ADD COLUMN ownerId TEXT DEFAULT '' NOT NULL")
        db.execSQL("ALTER TABLE BudgetEntity ADD COLUMN ownerName TEXT DEFAULT '' NOT NULL")
    }
}
