/*
 * Round-trips values through DataStoreHelperImplUsers backed by a real preferences file in the
 * Robolectric app's storage. It writes a string and a boolean, reads them back, checks that a
 * never-written boolean reads false, and confirms the file has content. `clearAll` then resets
 * both.
 */
package com.garnedor.bestbudget.data

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelperImplUsers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataStoreRoundTripTest {

    @Test
    fun valuesWrittenUnderAKeyAreReadBackFromTheFile() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val file = app.preferencesDataStoreFile("best_budget_user_preferences")
        // The factory's lambda returns the same file each time, so the store persists to disk
        // rather than memory.
        val store = DataStoreHelperImplUsers(PreferenceDataStoreFactory.create { file })

        store.saveString("userAuthToken", "token-1")
        // Only a key is passed; the next reads show it stores true.
        store.setBoolean("isUserActive")
        assertEquals("token-1", store.getStringFlow("userAuthToken").first())
        assertTrue(store.getBooleanFlow("isUserActive").first())
        // A key never written reads as false, not null.
        assertFalse(store.getBooleanFlow("isDeviceSelected").first())
        assertTrue(file.length() > 0)

        store.clearAll()
        // After clearing, a missing string reads as null, while the missing boolean below reads
        // false.
        assertNull(store.getStringFlow("userAuthToken").first())
        assertFalse(store.getBooleanFlow("isUserActive").first())
    }
}
