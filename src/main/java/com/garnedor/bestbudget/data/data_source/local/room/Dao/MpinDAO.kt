/*
 * Keeps MpinEntity rows looked up by email and offers them as a one-shot read or an observed Flow,
 * plus deletes for a single email or for all rows.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface MpinDAO {
    /**
     * Emits null while no row has this email.
     */
    @Query("SELECT * FROM MpinEntity WHERE email = :email")
    fun getMPinFlowByEmailId(email: String): Flow<MpinEntity?>

    /**
     * On a key conflict, REPLACE deletes the old row and inserts the new one, so saving an
     * existing email overwrites it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) // Handles existing email
    suspend fun insertMpin(mpinEntity: MpinEntity)

    @Query("SELECT * FROM MpinEntity WHERE email = :email")
    suspend fun getMPINByEmailId(email: String): MpinEntity?

    @Update
    suspend fun updateMpin(mpinEntity: MpinEntity)

    @Query("DELETE FROM MpinEntity WHERE email = :email")
    suspend fun deleteMpin(email: String)

    @Query("DELETE FROM MpinEntity")
    suspend fun deleteAllMpins()
}
