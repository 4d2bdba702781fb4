/*
 * The SQL that sets isDefaultBudget to the value bound at index 1 on the row whose budgetId is
 * bound at index 2. It is compiled once and reused across runs.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BudgetDAO_Impl_UpdateDefaultFlagStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE BudgetEntity SET isDefaultBudget = ? WHERE budgetId = ?";
    }

    public BudgetDAO_Impl_UpdateDefaultFlagStatement(RoomDatabase database) {
        super(database);
    }
}
