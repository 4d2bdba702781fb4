/*
 * Holds the SQL that deletes budget rows by id. As a SharedSQLiteStatement it is compiled once and
 * reused, and each run binds the budgetId to its single placeholder.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BudgetDAO_Impl_DeleteStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM BudgetEntity WHERE budgetId = ?";
    }

    public BudgetDAO_Impl_DeleteStatement(RoomDatabase database) {
        super(database);
    }
}
