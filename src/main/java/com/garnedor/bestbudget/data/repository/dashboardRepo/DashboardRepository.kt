/*
 * Declares the contract for loading dashboard statistics as an untyped Flow.
 */
package com.garnedor.bestbudget.data.repository.dashboardRepo

import kotlinx.coroutines.flow.Flow

interface DashboardRepository {
    @Throws(InterruptedException::class)
    fun getDashboardStats(): Flow<*>
}
