/*
 * Wraps a Preferences DataStore so callers read values as flows and write them through suspending
 * edits, building each typed key from a plain string name.
 */
package com.garnedor.bestbudget.data.data_source.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class DataStoreUtil(
    private val dataStore: DataStore<Preferences>
): DataStoreHelper {
    /**
     * Emits null while nothing is stored under the key.
     */
    override fun getStringFlow(key: String): Flow<String?> {
        return dataStore.data.map { pref ->
            pref[stringPreferencesKey(key)]
        }
    }

    /**
     * A missing key reads as false, so an unset flag looks the same as a cleared one.
     */
    override fun getBooleanFlow(key: String): Flow<Boolean> {
        return dataStore.data.map { pref ->
            pref[booleanPreferencesKey(key)] ?: false
        }
    }

    override suspend fun saveString(
        key: String,
        value: String
    ) {
        dataStore.edit { pref ->
            pref[stringPreferencesKey(key)] = value
        }
    }

    /**
     * Removes every entry in the store.
     */
    override suspend fun clearAll() {
        dataStore.edit { pref ->
            pref.clear()
        }
    }

    // Marks the flag stored under the key as set.
    override suspend fun setBoolean(key: String) {
        // Only clearAll turns a flag back off.
        dataStore.edit { pref ->
            pref[booleanPreferencesKey(key)] = true
        }
    }

}
