/*
 * A no-argument function object whose result depends on kind. A kind of 0 or 1 returns the File
 * behind the user or the transaction preferences DataStore. Any other value starts LoginActivity
 * with FLAG_ACTIVITY_CLEAR_TOP, tries to finish the context as an activity and returns Unit.
 */
package com.garnedor.bestbudget.di.datastore

import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.datastore.preferences.preferencesDataStoreFile

import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity

class PreferencesProvider(private val context: Context, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> context.preferencesDataStoreFile(USER_DATA_STORE_NAME)
            1 -> context.preferencesDataStoreFile(Transactions_DATA_STORE_NAME)
            else -> {
                val intent = Intent(context, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                context.startActivity(intent)
                // A context that is not a ComponentActivity throws ClassCastException here; it is
                // caught and printed, and the call still returns Unit.
                try {
                    (context as ComponentActivity).finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
        }
    }

    companion object {
        /**
         * These names match the files opened in DataStoreModule.
         */
        const val Transactions_DATA_STORE_NAME = "best_budget_transaction_preferences"
        const val USER_DATA_STORE_NAME = "best_budget_user_preferences"
    }
}
