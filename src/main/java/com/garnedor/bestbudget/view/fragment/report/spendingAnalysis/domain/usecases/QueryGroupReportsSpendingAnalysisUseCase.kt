/*
 * Fetches group-level spending analysis from ReportsRepository and narrows each successful
 * ReportStats payload to its SpendAnalysis. Errors are re-emitted as a new ApiState.Error carrying
 * the same message.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.ReportsReq
import com.garnedor.bestbudget.data.model.request.cleanRequest
import com.garnedor.bestbudget.data.model.response.ReportStats
import com.garnedor.bestbudget.data.model.response.SpendAnalysis
import com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class QueryGroupReportsSpendingAnalysisUseCase(
    private val repository: ReportsRepository
) {
    suspend operator fun invoke(req: ReportsReq): Flow<ApiState<SpendAnalysis?>> {
        // The category filter is cleared so whole groups are counted (the group filter applies)
        // before cleanRequest runs.
        val request = req.copy(categoryIds = null).cleanRequest()
        // Only Error and Success states lead to an emission; any other state is dropped.
        return repository.getSpendingAnalysis(request).transform { data ->
            when (data) {
                is ApiState.Error -> emit(ApiState.Error(data.message))
                is ApiState.Success<*> -> emit(ApiState.Success((data.data as ReportStats).spendAnalysis))
            }
        }
    }
}
