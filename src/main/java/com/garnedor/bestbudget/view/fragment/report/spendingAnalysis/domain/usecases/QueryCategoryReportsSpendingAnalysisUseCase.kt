/*
 * Fetches category-level spending analysis from ReportsRepository and keeps only the SpendAnalysis
 * part of each ReportStats payload. Error states pass through unchanged. A Success whose payload
 * cannot be read as ReportStats becomes a Success holding a default SpendAnalysis, so the flow
 * does not fail.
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

class QueryCategoryReportsSpendingAnalysisUseCase(private val repository: ReportsRepository) {

    suspend operator fun invoke(req: ReportsReq): Flow<ApiState<SpendAnalysis?>> {
        // The group filter is cleared so every group's categories come back (the category filter
        // applies) before cleanRequest runs.
        val request = req.copy(categoryGroupIds = null).cleanRequest()
        // The when emits only for Error and Success, so any other ApiState reaching this transform
        // produces no emission.
        return repository.getCategorySpendingAnalysis(request).transform { state ->
            when (state) {
                is ApiState.Error -> emit(state)
                is ApiState.Success<*> ->
                    try {
                        // A data value that is not a ReportStats, including null, makes this cast
                        // throw, and control goes to the catch. A null spendAnalysis on a valid
                        // ReportStats is emitted as Success(null).
                        val spendAnalysis = (state.data as ReportStats).spendAnalysis
                        emit(ApiState.Success(spendAnalysis))
                    } catch (exception: Exception) {
                        // The exception is printed, then replaced by a default SpendAnalysis, so
                        // collectors still receive a Success.
                        exception.printStackTrace()
                        emit(
                            ApiState.Success(
                                SpendAnalysis()
                            )
                        )
                    }
            }
        }
    }
}
