/*
 * Holds app-wide state for the main activity. On creation it starts collectors that copy the
 * default budget's currency, number format and date format into the global ApplicationData
 * instance, and it publishes whether a default budget is missing. The activity calls syncBudgets
 * to collect remote budget results, logoutUser to run the logout use case before a UI callback,
 * and checkForUpdatesUsingRemoteConfig to turn Play update info and Remote Config into a callback
 * naming the update type. All work runs in viewModelScope, so the collectors stop when the view
 * model is cleared. Results reach the UI through the two state flows, postMessage or the passed
 * callbacks.
 */
package com.garnedor.bestbudget.view.activity

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.play.inAppUpdate.AppUpdateQueryResult
import com.garnedor.bestbudget.utils.play.inAppUpdate.InAppUpdateChecker
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import com.garnedor.bestbudget.utils.userPref.getCurrencyLabel
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class MainActivityVM @Inject constructor(
    val profileRepository : ProfileRepository,
    private val budgetRepository: BudgetRepository,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val inAppUpdateChecker: InAppUpdateChecker,
    private val appUpdateManager: AppUpdateManager
) : BaseViewModel() {

    /**
     * Re-exposes the trigger held by SubscriptionExceptionFlow, so this view model does not create
     * one of its own.
     */
    val exceptionFlow = SubscriptionExceptionFlow.exceptionTrigger

    /**
     * Starts false and turns true on the first ApiState.Success seen by syncBudgets; nothing here
     * sets it back, so it stays true after one success.
     */
    val syncCompleted = MutableStateFlow(false);
    /**
     * Null until isDefaultBudgetMissing first emits, then true or false as the repository reports,
     * so observers can tell "not known yet" apart from "present".
     */
    val defaultBudgetMissing = MutableStateFlow<Boolean?>(null)
    init {
        viewModelScope.launch {
            // setCurrencyAndNumberFormat launches its own coroutine and returns at once, so this
            // launch only serves to start that collector.
            setCurrencyAndNumberFormat()
        }

        // Отслеживание дефолтного бюджета
        viewModelScope.launch {
            // The repository flow is collected on the IO dispatcher, and each emission is held 500
            // ms before it is written. Values are still applied in order, so three quick emissions
            // reach defaultBudgetMissing about 500 ms apart.
            withContext(Dispatchers.IO){
                budgetRepository.isDefaultBudgetMissing()
                    .onEach { delay(500) }
                    .collect {
                        defaultBudgetMissing.value = it
                    }
            }
        }
    }

    /**
     * Collects the default budget for the view model's lifetime and overwrites the global currency
     * and formats on each non-null emission. Null emissions are dropped, which leaves the last
     * applied settings in place.
     */
    private fun setCurrencyAndNumberFormat() {
        viewModelScope.launch {
            budgetRepository.getDefaultBudgetFlow()
                .filterNotNull()
                .collect { budget ->
                    ApplicationData.bestBudgetAppInstance.currency = getCurrencyLabel(budget.currency)
                    // The when is an expression without else, so it must cover every variant;
                    // adding a format variant means adding a branch here. Each branch smart-casts
                    // to read value (the pattern).
                    ApplicationData.bestBudgetAppInstance.numberFormat =
                        when (budget.numberFormat){
                            is UserNumberFormat.CommaSeparation -> budget.numberFormat.value
                            is UserNumberFormat.CommaSeparationWithoutGrouping -> budget.numberFormat.value
                            is UserNumberFormat.PeriodSeparation -> budget.numberFormat.value
                        }
                    ApplicationData.bestBudgetAppInstance.dateFormat =
                        when (budget.dateFormat){
                            is UserDateFormat.DayMonthYear -> budget.dateFormat.value
                            is UserDateFormat.MonthDayYear -> budget.dateFormat.value
                            is UserDateFormat.YearMonthDay -> budget.dateFormat.value
                        }
            }
        }
    }

    /**
     * Collects observeBudgets(true) on IO for as long as that flow runs. Calling this again starts
     * a second, independent collector.
     */
    fun syncBudgets() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    budgetRepository.observeBudgets(true).collect { budgets ->
                        when (budgets) {
                            is ApiState.Error -> {
                                // postMessage is only called on mainDispatcher. Errors with an
                                // empty message are dropped without any notice.
                                withContext(mainDispatcher) {
                                    if (budgets.message.isNotEmpty()) {
                                        postMessage(budgets.message)
                                    }
                                }
                            }

                            is ApiState.Success -> {
                                Log.d("USSRIF2", "SUCCESS")
                                syncCompleted.update { true }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that clearing the view model stops the coroutine
                    // instead of being logged and shown to the user as an error.
                    if (e is CancellationException) throw e
                    Timber.e(e, "Error in syncBudgets (ViewModel)")
                    val message = e.message
                    // A null or empty exception message is only logged, not posted.
                    if (!message.isNullOrEmpty()) {
                        withContext(mainDispatcher) {
                            postMessage(message)
                        }
                    }
                }
            }
        }
    }

    private suspend fun isUserActive() {
        TODO("Проверяем, не заблокирован ли пользователь администратором")
    }

    private suspend fun setUserData() {
        TODO("Подгружаем данные о пользователе -> имя, описание...")
    }

    /**
     * The use case must finish before logoutAction runs on the main thread. If invoke throws, the
     * coroutine ends and logoutAction is never called.
     */
    fun logoutUser(logoutAction: MainActivityDeferredAction) {
        viewModelScope.launch {
            logoutUserUseCase.invoke()
            withContext(Dispatchers.Main) {
                logoutAction()
            }
        }
    }

    /**
     * Reads Play's update info, lets InAppUpdateChecker decide against Remote Config, then calls
     * updateFlowStarter on the main thread with the info and a flag that is true for FLEXIBLE and
     * false for IMMEDIATE. For example, a FLEXIBLE result calls updateFlowStarter(info, true).
     */
    fun checkForUpdatesUsingRemoteConfig(
        remoteConfig: FirebaseRemoteConfig,
        updateFlowStarter: (AppUpdateInfo, Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    Timber.d("Fetching AppUpdateInfo from Play Core library...")
                    // await suspends until the Play Task completes. A failed task throws here and
                    // lands in the catch below, so no callback runs.
                    val appUpdateInfo = appUpdateManager.appUpdateInfo.await()
                    Timber.d(
                        "AppUpdateInfo fetched. Availability: ${appUpdateInfo.updateAvailability()}, " +
                                "Version: ${appUpdateInfo.availableVersionCode()}"
                    )

                    val queryResult =
                        inAppUpdateChecker.checkForUpdatesUsingRemoteConfig(
                            appUpdateInfo,
                            remoteConfig,
                        )
                    Timber.d("AppUpdateQueryResult from InAppUpdateChecker: $queryResult")

                    // NOT_AVAILABLE maps to null, which skips the callback entirely.
                    val updateTypeToStart = when (queryResult) {
                        AppUpdateQueryResult.IMMEDIATE -> AppUpdateType.IMMEDIATE
                        AppUpdateQueryResult.FLEXIBLE -> AppUpdateType.FLEXIBLE
                        AppUpdateQueryResult.NOT_AVAILABLE -> null
                    }

                    if (updateTypeToStart != null) {
                        Timber.d(
                            "Update determined: Type = ${if (updateTypeToStart == AppUpdateType.IMMEDIATE) "IMMEDIATE" else "FLEXIBLE"}. Invoking startUpdateFlow callback."
                        )
                        withContext(Dispatchers.Main) {
                            // The callback receives the same AppUpdateInfo the checker judged, so
                            // the flow it starts matches the decision made above.
                            updateFlowStarter(appUpdateInfo, updateTypeToStart == AppUpdateType.FLEXIBLE)
                        }
                    } else {
                        Timber.d("No update required or available based on Remote Config logic and Play Store info.")
                    }
                } catch (e: Exception) {
                    // Any failure here is only logged, so the caller gets neither a callback nor a
                    // message.
                    Timber.e(e, "Error in checkForUpdatesUsingRemoteConfig (ViewModel)")
                }
            }
        }
    }
}
