/*
 * Stores string preferences in a SharedPreferences that must be assigned before use. Missing keys
 * read back as empty strings.
 */
package com.garnedor.bestbudget.utils.sharedPref

import android.content.SharedPreferences

class SharedPrefManager : PreferenceManager {

    lateinit var sharedPreferences:SharedPreferences

    override fun getPreference(key: String): String? {
        return sharedPreferences.getString(key, "")
    }
    override fun putPreference(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}
