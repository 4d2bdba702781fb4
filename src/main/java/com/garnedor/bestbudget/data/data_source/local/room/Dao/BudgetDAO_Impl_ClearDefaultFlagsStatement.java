/*
 * Defines a reusable update that sets isDefaultBudget to 0 on every BudgetEntity row. It has no
 * parameters, so callers acquire and execute it without binding anything.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears the default flag on every row at once.
 */
class BudgetDAO_Impl_ClearDefaultFlagsStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE BudgetEntity SET isDefaultBudget = 0";
    }

    public BudgetDAO_Impl_ClearDefaultFlagsStatement(RoomDatabase database) {
        super(database);
    }
}
