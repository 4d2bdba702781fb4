/*
 * Inserts one budget row through the DAO's insertAdapter inside a database transaction and returns
 * Unit, so a suspending caller has a value to await. The success mark comes only after the insert
 * returns, so if the insert throws the transaction is rolled back.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;

import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

class BudgetDAO_Impl_AddBudgetCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final BudgetEntity entity;

    public BudgetDAO_Impl_AddBudgetCallable(BudgetDAO_Impl dao, BudgetEntity budgetEntity) {
        this.dao = dao;
        this.entity = budgetEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
