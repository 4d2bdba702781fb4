/*
 * Declares three report queries that each take a ReportsReq and return a Flow of untyped elements.
 */
package com.garnedor.bestbudget.data.repository.reportsRepo

import com.garnedor.bestbudget.data.model.request.ReportsReq
import kotlinx.coroutines.flow.Flow

interface ReportsRepository {

    /**
     * The star projection lets callers read emitted values only as Any?, so they must cast them.
     */
    fun getSpendingAnalysis(req: ReportsReq): Flow<*>

    fun getIncomeVsExpense(req: ReportsReq): Flow<*>

    fun getCategorySpendingAnalysis(req: ReportsReq): Flow<*>

}
