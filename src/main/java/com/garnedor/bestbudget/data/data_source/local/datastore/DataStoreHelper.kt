package com.garnedor.bestbudget.data.data_source.local.datastore

import kotlinx.coroutines.flow.Flow

/**
 * A key-value store over string keys that exposes reads as Flows and writes as suspend calls.
 */
interface DataStoreHelper {
    fun getStringFlow(key: String): Flow<String?>
    /**
     * Unlike getStringFlow, this returns a non-null Boolean, so every implementation must supply a
     * value for an absent key.
     */
    fun getBooleanFlow(key: String): Flow<Boolean>

    // Suspend functions for save and clear operations
    suspend fun saveString(key: String, value: String)
    suspend fun clearAll()
    // Marks the flag stored under the key as set (true).
    suspend fun setBoolean(key: String)
}
