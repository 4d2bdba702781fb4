/*
 * Binds a BudgetEntity into an UPDATE that rewrites all eleven columns of the row whose budgetId
 * matches, as the fallback step of the DAO's upsert. bind fills the eleven SET placeholders in the
 * same column order as the insert adapters, then binds budgetId again as the twelfth, WHERE
 * parameter.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity;

/**
 * Update half of the upsert adapter. It runs only after the paired INSERT hits a unique-key
 * conflict.
 */
class BudgetDAO_Impl_UpsertUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Used in bind only to reach the DAO's date converter.
     */
    public final BudgetDAO_Impl dao;

    public BudgetDAO_Impl_UpsertUpdateAdapter(BudgetDAO_Impl dao, BestBudgetDB_Impl database) {
        // The database goes to the base class, which compiles and reuses this statement against
        // it.
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BudgetEntity entity = (BudgetEntity) obj;
        // Indexes 1 to 11 follow the SET list in createQuery, and index 12 is the WHERE clause.
        statement.bindString(1, entity.budgetId);
        statement.bindString(2, entity.budgetName);
        statement.bindString(3, entity.currency);
        statement.bindString(4, entity.dateFormat);
        statement.bindString(5, entity.numberFormat);
        // A null result is bound as SQL NULL, which clears any lastUsed already stored on the
        // matched row.
        Long dateToTimestamp = this.dao.__dateConverter.dateToTimestamp(entity.lastUsed);
        if (dateToTimestamp == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, dateToTimestamp.longValue());
        }
        // Booleans are written as 1 or 0.
        statement.bindLong(7, entity.isDefaultBudget ? 1L : 0L);
        statement.bindString(8, entity.ownerId);
        statement.bindString(9, entity.ownerName);
        statement.bindLong(10, entity.memberCount);
        statement.bindLong(11, entity.isOwner ? 1L : 0L);
        // This must equal the key of the row that conflicted, or the update matches nothing.
        statement.bindString(12, entity.budgetId);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Plain UPDATE uses SQLite's default ABORT conflict action. The key is set to the value it
        // matches on, so an id "b1" bound as both parameter 1 and parameter 12 leaves the key
        // unchanged.
        return "UPDATE `BudgetEntity` SET `budgetId` = ?,`budgetName` = ?,`currency` = ?,`dateFormat` = ?,`numberFormat` = ?,`lastUsed` = ?,`isDefaultBudget` = ?,`ownerId` = ?,`ownerName` = ?,`memberCount` = ?,`isOwner` = ? WHERE `budgetId` = ?";
    }
}
