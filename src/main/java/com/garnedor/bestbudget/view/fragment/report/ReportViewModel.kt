/*
 * Drives the reports screens by holding the active report request and filter flags, running report
 * queries and publishing the results to LiveData and StateFlow for fragments to observe. Income
 * versus expense comes straight from the repository. Spending analysis goes through the group or
 * the category use case, depending on currentScreen. On the category screen, that result is
 * narrowed to the group last picked through selectGroup, so a group must be selected before
 * loading there. resetFilters restores a fresh request and clears both result holders.
 */
package com.garnedor.bestbudget.view.fragment.report

import com.garnedor.bestbudget.data.model.response.FinancialRecord
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.ReportsReq
import com.garnedor.bestbudget.data.model.response.CategoryGroupReport
import com.garnedor.bestbudget.data.model.response.SpendAnalysis
import com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.CategorySpendsFragment
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.model.SpendingCategoryDomain
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.FilterSpendingCategoryUseCase
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryCategoryReportsSpendingAnalysisUseCase
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryGroupReportsSpendingAnalysisUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Hilt builds this with the repository and spending use cases; all query work is launched in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class ReportViewModel @Inject constructor(
    val reportsRepository: ReportsRepository,
    val groupSpendingUseCase: QueryGroupReportsSpendingAnalysisUseCase,
    val categorySpendingUseCase: QueryCategoryReportsSpendingAnalysisUseCase,
    val filterCategoryUseCase: FilterSpendingCategoryUseCase
) : BaseViewModel() {

    /**
     * Starts false, so the filter screen stays closed until setShowFilter(true) is called.
     */
    private val _showFilter = MutableStateFlow(false)

    /**
     * The trigger that opens the filter screen: ReportFragment opens it on `true` and sets it
     * back to `false`.
     */
    val showFilter: StateFlow<Boolean> = _showFilter.asStateFlow()

    // Holds the position of the selected group.
    var selectedGroupPosition: Int = -1

    // Currently displayed Fragment class; decides which spending analysis is queried.
    val currentScreen = MutableLiveData<Class<*>>()

    /**
     * Sent as-is with every query; resetFilters replaces it with a new default instance rather
     * than changing its fields.
     */
    var reportsRequest = ReportsReq()

    /**
     * Cleared by resetFilters; nothing else in this class sets it.
     */
    var hasCustomFilter = false

    /**
     * Updated asynchronously, because selectGroup uses postValue.
     */
    val selectedGroup = MutableLiveData<CategoryGroupReport>()

    /**
     * Compared against each report's id on the category screen; when no report matches, the
     * category state falls back to default fields.
     */
    var selectedGroupId: String? = null

    private val _spendingCategory =  MutableStateFlow(SpendingCategoryDomain("", "", 0.0, 0.0, emptyList<Any>()))

    val spendingCategoryState = _spendingCategory.asStateFlow()

    /**
     * Null until a query succeeds, and set back to null by resetFilters, so observers must handle
     * null.
     */
    val spendAnalysis = MutableLiveData<SpendAnalysis?>()

    val incomeVsExpense = MutableLiveData<ArrayList<FinancialRecord>?>()

    /** The spending category the category screen shows (set when a group is picked). */
    val spendingCategory get() = _spendingCategory

    /**
     * Forwards to the companion version, passing this model.
     */
    fun loadSpendingAnalysis(onSuccess: () -> Unit = {}) = loadSpendingAnalysis(this, onSuccess)

    fun resetFilters() = resetFilters(this)

    fun loadIncomeVsExpense(onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            // flowOn moves the repository's upstream work to IO, while collection, and so
            // onSuccess, stays on viewModelScope's main dispatcher; states other than Error and
            // Success are ignored.
            reportsRepository.getIncomeVsExpense(reportsRequest).flowOn(Dispatchers.IO).collect { state ->
                when (state) {
                    is ApiState.Error -> postMessage(state.message)
                    is ApiState.Success<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        incomeVsExpense.postValue(state.data as ArrayList<FinancialRecord>?)
                        // Runs once per successful emission, right after the post is requested.
                        onSuccess()
                    }
                }
            }
        }
    }

    companion object
    {
        fun loadSpendingAnalysis(model: ReportViewModel, onSuccess: () -> Unit = {}) {
            // The Main switch below runs the callback on every successful emission.
            model.viewModelScope.launch {
                // The whole collection runs on IO, which is why results go through postValue and
                // the callbacks switch back to Main.
                withContext(Dispatchers.IO) {
                    /**
                     * Queries the spending analysis for the current screen and publishes it.
                     *
                     * On the category screen the result is also searched for the report whose
                     * ID matches the currently selected group, and the spending category state
                     * is updated from it.
                     */
                    if (model.currentScreen.value != CategorySpendsFragment::class.java) {
                        // A null currentScreen, as before any fragment sets it, also takes this
                        // group branch.
                        model.groupSpendingUseCase.invoke(model.reportsRequest).collect { state ->
                            when (state) {
                                is ApiState.Error -> {
                                    withContext(Dispatchers.Main) {
                                        model.postMessage(state.message)
                                    }
                                }

                                is ApiState.Success -> {
                                    // Posts the data even when it is null, unlike the category
                                    // branch.
                                    model.spendAnalysis.postValue(state.data)
                                    withContext(Dispatchers.Main) { onSuccess() }
                                }
                            }
                        }
                    } else {
                        model.categorySpendingUseCase.invoke(model.reportsRequest).collect { state ->
                            when (state) {
                                is ApiState.Error -> {
                                    withContext(Dispatchers.Main) {
                                        model.postMessage(state.message)
                                    }
                                }

                                is ApiState.Success<*> -> {
                                    // When data is null, nothing is posted and the category state
                                    // keeps its old value, but onSuccess still runs.
                                    val data = state.data as SpendAnalysis?
                                    if(data !=null){
                                        model.spendAnalysis.postValue(data)

                                        // Example: if selectedGroupId matches the second report,
                                        // that report's id, name, totals and categories become the
                                        // new state. With no match, the totals become 0.0 and the
                                        // categories empty. Any exception leaves newCategory null,
                                        // so the previous state stays.
                                        val newCategory = try {
                                            val filteredData =
                                                data.categoryGroupReport.find { item -> item.id == model.selectedGroupId }
                                            SpendingCategoryDomain(
                                                filteredData?.id.orEmpty(),
                                                filteredData?.name.orEmpty(),
                                                filteredData?.totalSpent ?: 0.0,
                                                filteredData?.averageSpent ?: 0.0,
                                                filteredData?.categories.orEmpty()
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }

                                        if(newCategory != null)
                                            // Setting a StateFlow value is thread-safe, so
                                            // assigning it from IO is allowed; a value equal to
                                            // the current one emits nothing new.
                                            model._spendingCategory.value =  newCategory
                                    }

                                    withContext(Dispatchers.Main){
                                        onSuccess()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Uses setValue, so it must be called on the main thread; observers see the null results
        // immediately.
        fun resetFilters(model: ReportViewModel) {
            model.reportsRequest = ReportsReq()

            model.hasCustomFilter = false

            model.incomeVsExpense.value = null

            model.spendAnalysis.value = null
        }
    }

    /**
     * Call this before loadSpendingAnalysis on the category screen, since the id is read there;
     * position and id change at once, while the group LiveData updates later.
     */
    fun selectGroup(group: CategoryGroupReport, position: Int) {
        selectedGroup.postValue(group)

        selectedGroupPosition = position

        selectedGroupId = group.id
    }

    /**
     * StateFlow drops repeated equal values, so setting true while it is already true emits
     * nothing and does not reopen the filter.
     */
    fun setShowFilter(show: Boolean) {
        _showFilter.value = show
    }
}
