/*
 * Holds the parameterless statement that empties BudgetEntity. Room builds it from the text
 * createQuery returns and hands the compiled statement to callers that acquire it.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every row. It takes no parameters.
 */
class BudgetDAO_Impl_DeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM BudgetEntity";
    }

    public BudgetDAO_Impl_DeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
