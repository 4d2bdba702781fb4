package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Flags one row as default without touching the flags on any other row.
 */
class BudgetDAO_Impl$7 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE BudgetEntity SET isDefaultBudget = 1 WHERE budgetId = ?";
    }

    public BudgetDAO_Impl$7(RoomDatabase database) {
        super(database);
    }
}
