/*
 * Applies one budget update through the DAO's updateAdapter inside a transaction and returns Unit.
 * If handle throws, the success mark is skipped and endTransaction rolls the update back.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;

import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

class BudgetDAO_Impl_UpdateBudgetCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final BudgetEntity entity;

    public BudgetDAO_Impl_UpdateBudgetCallable(BudgetDAO_Impl dao, BudgetEntity budgetEntity) {
        this.dao = dao;
        this.entity = budgetEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The count that handle returns is dropped, so the caller cannot tell whether any row
            // matched.
            dao.updateAdapter.handle(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
