/*
 * Reads and writes the BudgetEntity table, where the isDefaultBudget flag marks the default budget
 * and lastUsed records when a budget stopped being the default. The multi-step changes (syncing,
 * switching the default, promoting a budget) are @Transaction methods, so their steps commit
 * together or not at all.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert

import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity

import java.time.Instant
import java.util.Date

import kotlinx.coroutines.flow.Flow

@Dao
interface BudgetDAO {
    @Insert
    suspend fun addBudget(budgetEntity: BudgetEntity)

    @Query("SELECT * FROM BudgetEntity")
    fun getBudgets(): List<BudgetEntity>

    @Query("SELECT * FROM BudgetEntity")
    fun getBudgetsFlow(): Flow<List<BudgetEntity>>

    /**
     * If several rows are flagged, LIMIT 1 returns whichever one SQLite finds first; the Flow
     * emits null while no budget is the default.
     */
    @Query("SELECT * FROM BudgetEntity WHERE isDefaultBudget = 1 LIMIT 1")
    fun getDefaultBudgetFlow(): Flow<BudgetEntity?>

    @Query("SELECT * FROM BudgetEntity WHERE isDefaultBudget = 1 LIMIT 1")
    fun getDefaultBudget(): BudgetEntity?

    // Get budgets where the current user is the owner (isOwner = true)
    @Query("SELECT * FROM BudgetEntity WHERE isOwner = 1")
    fun getBudgetsOwnedByUser(): Flow<List<BudgetEntity>>

    // Get budgets where the current user is a share person (isOwner = false)
    @Query("SELECT * FROM BudgetEntity WHERE isOwner = 0")
    fun getBudgetsSharedWithUser(): Flow<List<BudgetEntity>>

    @Upsert
    suspend fun addBudgetList(list: List<BudgetEntity>)

    @Update
    suspend fun updateBudget(budgetEntity: BudgetEntity)

    /**
     * Replaces the whole table with newBudgets; deleting first drops rows missing from the new
     * list, which an upsert alone would keep, and an empty list leaves the table empty.
     */
    @Transaction
    suspend fun syncBudget(newBudgets: List<BudgetEntity>) {
        deleteAllBudgetRecords()
        addBudgetList(newBudgets)
    }

    @Query("SELECT * FROM BudgetEntity WHERE budgetId = :budgetId LIMIT 1")
    suspend fun getBudgetById(budgetId: String): BudgetEntity?

    @Query("UPDATE BudgetEntity SET isDefaultBudget = :newStatus WHERE budgetId = :budgetId")
    suspend fun updateBudgetStatus(budgetId: String, newStatus: Boolean)

    @Query("UPDATE BudgetEntity SET lastUsed = :lastUsed WHERE budgetId = :budgetId")
    suspend fun refreshLastUsed(budgetId: String, lastUsed: Date)

    /**
     * Stamps the old budget's lastUsed with the current time, which getLastUsedNotDefaultBudget
     * orders by; if both ids are equal, the last step leaves that budget as the default.
     */
    @Transaction
    suspend fun updateBudgetStatusInTransaction(
        oldBudgetId: String,
        newBudgetId: String
    ) {
        // Remove default status from the old budget
        updateBudgetStatus(oldBudgetId, false)
        // Set lastUsed for the old budget to the current time
        refreshLastUsed(
            budgetId = oldBudgetId,
            lastUsed = Date.from(
                Instant.ofEpochMilli(System.currentTimeMillis())
            )
        )
        // Make the new budget the default one
        updateBudgetStatus(newBudgetId, true)
    }

    /**
     * Emits true when no row is flagged, which includes an empty table; three budgets with none
     * flagged give 1, which Room maps to true.
     */
    @Query(
        """
    SELECT CASE 
        WHEN (SELECT COUNT(*) FROM BudgetEntity WHERE isDefaultBudget = 1) = 0 
          OR (SELECT COUNT(*) FROM BudgetEntity) = 0 
        THEN 1 ELSE 0 END
"""
    )
    fun isDefaultBudgetMissing(): Flow<Boolean>

    @Query("DELETE FROM BudgetEntity WHERE budgetId = :budgetId")
    suspend fun deleteBudget(budgetId: String)

    @Query("DELETE FROM BudgetEntity")
    suspend fun deleteAllBudgetRecords()

    /**
     * Returns the non-default budget with the latest lastUsed, or null when every row is the
     * default or the table is empty.
     */
    @Query("SELECT * FROM BudgetEntity WHERE isDefaultBudget = 0 ORDER BY lastUsed DESC LIMIT 1")
    suspend fun getLastUsedNotDefaultBudget(): BudgetEntity?

    @Query("UPDATE BudgetEntity SET isDefaultBudget = 0")
    suspend fun removeDefaultBudgetFlags()

    @Query("UPDATE BudgetEntity SET isDefaultBudget = 1 WHERE budgetId = :budgetId")
    fun setAsDefaultBudget(budgetId: String)

    /**
     * Clears every flag before setting one, so exactly one row is the default if budgetId exists;
     * an unknown id leaves none.
     */
    @Transaction
    suspend fun setPrimaryBudgetAsDefaultBudget(budgetId: String) {
        removeDefaultBudgetFlags()
        setAsDefaultBudget(budgetId)
    }
}
