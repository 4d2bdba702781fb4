/*
 * The SQL that sets isDefaultBudget to 1 on the row matching the bound budgetId. It does not touch
 * the flags of other rows, so clearing those is a separate statement.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BudgetDAO_Impl_SetDefaultStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE BudgetEntity SET isDefaultBudget = 1 WHERE budgetId = ?";
    }

    public BudgetDAO_Impl_SetDefaultStatement(RoomDatabase database) {
        super(database);
    }
}
