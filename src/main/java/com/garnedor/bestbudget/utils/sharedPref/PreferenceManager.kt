/*
 * Reads and writes string values stored by key in preferences.
 */
package com.garnedor.bestbudget.utils.sharedPref

interface PreferenceManager {
    fun getPreference(key: String): String?
    fun putPreference(key: String, value: String)
}
