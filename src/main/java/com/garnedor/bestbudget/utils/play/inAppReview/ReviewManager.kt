/*
 * On construction, opens a private SharedPreferences file named by a constant and exposes it as a
 * public property for other code.
 */
package com.garnedor.bestbudget.utils.play.inAppReview

import android.content.Context
import android.content.SharedPreferences

class ReviewManager(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences(
        INAPP_REVIEW_MANAGER_BASE, Context.MODE_PRIVATE
    )

    companion object {
        private const val INAPP_REVIEW_MANAGER_BASE = "Base"
    }
}
