/*
 * Writes a whole list of budgets through the DAO's upsertAdapter in one transaction and returns
 * Unit. The rows are committed together; if any write throws, the missing success mark rolls all
 * of them back.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class BudgetDAO_Impl_AddBudgetListCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final List budgetList;

    public BudgetDAO_Impl_AddBudgetListCallable(BudgetDAO_Impl dao, List list) {
        this.dao = dao;
        this.budgetList = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.upsertAdapter.upsert(this.budgetList);
            // Reached only when every upsert returned normally.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
