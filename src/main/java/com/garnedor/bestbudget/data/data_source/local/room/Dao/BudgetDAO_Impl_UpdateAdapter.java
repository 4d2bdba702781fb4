/*
 * Binds a BudgetEntity to an UPDATE OR ABORT that rewrites all eleven columns of the row whose
 * budgetId matches. EntityDeletionOrUpdateAdapter compiles createQuery's SQL and calls bind once
 * for each entity. Placeholders 1 to 11 follow the order of the SET list, and placeholder 12
 * carries the budgetId again for the WHERE clause.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity;

class BudgetDAO_Impl_UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final BudgetDAO_Impl dao;

    public BudgetDAO_Impl_UpdateAdapter(BudgetDAO_Impl dao, BestBudgetDB_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BudgetEntity entity = (BudgetEntity) obj;
        statement.bindString(1, entity.budgetId);
        statement.bindString(2, entity.budgetName);
        statement.bindString(3, entity.currency);
        statement.bindString(4, entity.dateFormat);
        statement.bindString(5, entity.numberFormat);
        // A null timestamp from the converter becomes SQL NULL; unboxing it would throw.
        Long dateToTimestamp = this.dao.__dateConverter.dateToTimestamp(entity.lastUsed);
        if (dateToTimestamp == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, dateToTimestamp.longValue());
        }
        // Booleans are stored as 1 or 0, which matches how the read side treats any nonzero value
        // as true.
        statement.bindLong(7, entity.isDefaultBudget ? 1L : 0L);
        statement.bindString(8, entity.ownerId);
        statement.bindString(9, entity.ownerName);
        // memberCount is an int widened to long for binding.
        statement.bindLong(10, entity.memberCount);
        statement.bindLong(11, entity.isOwner ? 1L : 0L);
        // Placeholder 12 is the WHERE key, so the row is found by the same id that placeholder 1
        // writes back unchanged.
        statement.bindString(12, entity.budgetId);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR ABORT, a constraint violation undoes this statement's changes and raises an
        // error, which then propagates out of the calling transaction.
        return "UPDATE OR ABORT `BudgetEntity` SET `budgetId` = ?,`budgetName` = ?,`currency` = ?,`dateFormat` = ?,`numberFormat` = ?,`lastUsed` = ?,`isDefaultBudget` = ?,`ownerId` = ?,`ownerName` = ?,`memberCount` = ?,`isOwner` = ? WHERE `budgetId` = ?";
    }
}
