/*
 * Holds the dashboard screen's state. On creation it starts two collectors that copy the default
 * budget and the unread-notification count into state flows. On demand it loads dashboard stats
 * into LiveData, reads the stored display name and runs logout. Results reach the UI through the
 * exposed flows and LiveData or through callbacks the caller passes in. Stats and logout errors go
 * out through BaseViewModel's postMessage, and the companion builds rounded chart axis values.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.model.response.CategoryGroupsAllocations
import com.garnedor.bestbudget.data.model.response.DashboardStats
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.dashboardRepo.DashboardRepository
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import com.garnedor.bestbudget.view.fragment.dashboard.summary.InsightAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.ceil
import kotlin.math.round

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val repository: DashboardRepository,
    val profileRepository: ProfileRepository,
    private val budgetRepository: BudgetRepository,
    private val notificationRepository: NotificationRepository,
    private val logoutUserUseCase: LogoutUserUseCase
) : BaseViewModel() {

    val notificationsCount = MutableStateFlow(-1) // -1 until the first count arrives

    /**
     * Stays null until the default budget flow in init emits, and then follows each later
     * emission.
     */
    val selectedBudget = MutableStateFlow<Budget?>(null)

    val dashboardStats = MutableLiveData<DashboardStats?>()

    /** The chart the allocations page shows (GroupChartFragment or CategoryChartFragment). */
    val selectedChart = MutableLiveData<Class<*>?>()

    /** The category group whose categories the category chart shows. */
    val selectedCategoryGroup = MutableLiveData<CategoryGroupsAllocations?>()

    val supportRequired = MutableLiveData<Boolean>()

    val isOnDeviceInsightLoading = MutableLiveData<Boolean>()
    val onDeviceInsight = MutableLiveData<com.garnedor.bestbudget.data.model.analytics.DashboardInsightData?>()

    var selectedIndex: Int = -1
    val _insightAction = MutableLiveData<InsightAction>()


    init {
        // MutableStateFlow.value may be set from any thread, so this background collector can
        // write selectedBudget without switching to the main thread.
        viewModelScope.launch(ioDispatcher) {
            budgetRepository.getDefaultBudgetFlow().collect { budget ->
                selectedBudget.value = budget
            }
        }
        viewModelScope.launch {
            notificationRepository.getUnreadNotificationCount()
                .collectLatest { count -> notificationsCount.value = count }
        }
    }

    companion object {
        /**
         * Adds 20% headroom and splits it into four ticks at 0, 33%, 66% and 100%, then hands the
         * rounded list to the callback. For example, amount 1000 gives max 1200 and raw ticks 0,
         * 396, 792, 1200, which round to 0, 400, 800, 1200.
         */
        fun computeChartScale(roundScaleToIntge: (List<Int>) -> Unit, amount: Double) {
            val max = (amount * 1.2).toInt()
            val values = listOf(0,
                    (max * 0.33).toInt(),
                    (max * 0.66).toInt(),
                    max)
            // The rounding step grows with magnitude: ticks of 10 or less stay exact, and larger
            // ones snap to 10, 100, 150 or 500. Ticks above 50,000 round up to the next 10,000, so
            // the top tick is not pulled below the data.
            val roundValue = values.map {
                when{
                    it <= 10 -> it
                    it <= 500 -> round(it/10.0).toInt()*10
                    it <= 1_000 -> round(it/100.0).toInt()*100
                    it <= 10_000 -> round(it/150.0).toInt()*150
                    it <= 50_000 -> round(it/500.0).toInt()*500
                    else -> ceil(it / 10000.0).toInt() * 10000
                }
            }
            roundScaleToIntge.invoke(roundValue)
        }
    }

    /**
     * LiveData.value requires the main thread, so callers must invoke this from there.
     */
    fun setInsightAction(action: InsightAction) { _insightAction.value = action }

    fun getDashboardStats() {

        viewModelScope.launch {
            try {
                // flowOn moves the repository's upstream work to IO while collection stays in
                // viewModelScope. If the flow throws, the catch only logs, and dashboardStats
                // keeps its previous value.
                repository.getDashboardStats()
                    .flowOn(Dispatchers.IO)
                    .collect { response ->

                        when (response) {

                            /**
                             * SUCCESS
                             * Update stats data for UI.
                             */
                            is ApiState.Success<*> -> dashboardStats.postValue(response.data as DashboardStats?)

                            /**
                             * ERROR
                             * Show the error message via BaseViewModel.
                             */
                            is ApiState.Error -> if (response.message.isNotEmpty())
                            { postMessage(response.message) }
                        }
                    }
            } catch (e: Exception) {
                // Timber.tag affects only the next log call, so it must stay directly before
                // Timber.e.
                Timber.tag("ERROR")
                Timber.e(e)
            }
        }
    }

    /**
     * collectLatest calls the callback again on every stored user-data emission while the scope
     * lives. It passes an empty string when the data or display name is null.
     */
    fun getUserName(invoke: (Any?) -> Unit){
        viewModelScope.launch { profileRepository.getUserDataFromDataStore()
            .collectLatest { data: UserData? ->
                invoke.invoke(data?.displayName ?: "")
            } }
    }

    /**
     * The callback runs on Main only after the use case returns normally. On failure it is
     * skipped, and the exception message is posted instead.
     */
    fun logoutUser(invoke: () -> Any?) {
        viewModelScope.launch{
            try { logoutUserUseCase.invoke()
                withContext(Dispatchers.Main){
                    invoke.invoke()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main){
                    postMessage(e.message)
                }
            }
        }
    }
}
