/*
 * Contract for checking budget access and storing a push token, both suspending.
 */
package com.garnedor.bestbudget.fcm

interface FcmRepository {
    suspend fun isUserAuthorizedForBudget(budgetId: String?): Boolean
    suspend fun addFcmToken(token: String)
}
