/*
 * Binds a DataStore of Preferences to the shared DataStoreUtil base, adding nothing of its own.
 */
package com.garnedor.bestbudget.data.data_source.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class DataStoreHelperImplTransactions(
    store: DataStore<Preferences>
): DataStoreUtil(dataStore = store)
