/*
 * The SQL that sets lastUsed to the value bound at index 1 on the row whose budgetId is bound at
 * index 2. Binding NULL at index 1 clears the column.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BudgetDAO_Impl_UpdateLastUsedStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE BudgetEntity SET lastUsed = ? WHERE budgetId = ?";
    }

    public BudgetDAO_Impl_UpdateLastUsedStatement(RoomDatabase database) {
        super(database);
    }
}
