/*
 * Binds a BudgetEntity's eleven fields into a single-row INSERT OR ABORT on the BudgetEntity
 * table. createQuery supplies the SQL with eleven placeholders, and bind fills them in column
 * order, turning lastUsed into a nullable Long through the owning DAO's date converter.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity;

/**
 * Insert adapter behind addBudget. It fails on a conflicting row instead of overwriting it.
 */
class BudgetDAO_Impl_InsertAdapter extends EntityInsertionAdapter {
    /**
     * Read in bind for its date converter, the same converter the DAO's other statements use for
     * lastUsed.
     */
    public final BudgetDAO_Impl dao;

    public BudgetDAO_Impl_InsertAdapter(BudgetDAO_Impl dao, BestBudgetDB_Impl database) {
        // The database goes to the base class, which compiles and reuses this statement against
        // it.
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BudgetEntity entity = (BudgetEntity) obj;
        // These indexes follow the column list in createQuery, so reordering one side without the
        // other writes values into the wrong columns.
        statement.bindString(1, entity.budgetId);
        statement.bindString(2, entity.budgetName);
        statement.bindString(3, entity.currency);
        statement.bindString(4, entity.dateFormat);
        statement.bindString(5, entity.numberFormat);
        // The converter returns a nullable Long, which decides between bindNull and bindLong
        // below.
        Long dateToTimestamp = this.dao.__dateConverter.dateToTimestamp(entity.lastUsed);
        // A null lastUsed becomes SQL NULL, and readers map that NULL back to a null Date.
        if (dateToTimestamp == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, dateToTimestamp.longValue());
        }
        // Booleans are stored as 1 or 0.
        statement.bindLong(7, entity.isDefaultBudget ? 1L : 0L);
        statement.bindString(8, entity.ownerId);
        statement.bindString(9, entity.ownerName);
        statement.bindLong(10, entity.memberCount);
        statement.bindLong(11, entity.isOwner ? 1L : 0L);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes SQLite undo only this statement on a constraint violation and raise an
        // error, while earlier changes in an enclosing transaction stay.
        return "INSERT OR ABORT INTO `BudgetEntity` (`budgetId`,`budgetName`,`currency`,`dateFormat`,`numberFormat`,`lastUsed`,`isDefaultBudget`,`ownerId`,`ownerName`,`memberCount`,`isOwner`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
