/*
 * Drives the notification screen through a single NotificationUiState flow, which three coroutines
 * started in init fill with budget chips, the default budget and the notification list. Picking a
 * chip stores its id in selectedBudgetId and re-filters allNotifications. Later notification
 * emissions reuse that stored id, so the chosen filter survives list refreshes. The other methods
 * either write through the repositories (mark read, delete, switch the default budget) or load one
 * transaction or budget and pass it to a caller-supplied callback.
 */
package com.garnedor.bestbudget.view.fragment.notification

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository
import com.garnedor.bestbudget.view.fragment.notification.domain.BudgetChipDomain
import com.garnedor.bestbudget.view.fragment.notification.domain.FetchAllNotificationsUseCase
import com.garnedor.bestbudget.view.fragment.notification.domain.FilterNotificationUseCase
import com.garnedor.bestbudget.view.fragment.notification.domain.GetBudgetsForNotificationsUseCase
import com.garnedor.bestbudget.view.fragment.notification.domain.GetDefaultBudgetUseCase
import com.garnedor.bestbudget.view.fragment.notification.presentation.NotificationUiEvent
import com.garnedor.bestbudget.view.fragment.notification.presentation.NotificationUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val transactionRepository: TransactionsRepository,
    private val budgetRepository: BudgetRepository,
    private val filterNotificationUseCase: FilterNotificationUseCase,
    private val getBudgetsForNotificationsUseCase: GetBudgetsForNotificationsUseCase,
    private val getDefaultBudgetUseCase: GetDefaultBudgetUseCase,
    private val fetchAllNotificationsUseCase: FetchAllNotificationsUseCase
) : BaseViewModel() {

    /**
     * The state starts with empty lists so the screen can render before any of the init flows
     * emit.
     */
    private val mutableUiState = MutableStateFlow(
        NotificationUiState(emptyList(), emptyList(), emptyList(), false, null, false)
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Null means no chip has been chosen, and the notification collector then shows the full list.
     * It is only set in the OnBudgetClicked branch.
     */
    private var selectedBudgetId: String? = null

    init {
        viewModelScope.launch{
            withContext(Dispatchers.IO) {
                val budgets = getBudgetsForNotificationsUseCase.invoke()
                // Each emission replaces budgetChips wholesale, so checked flags set by
                // OnBudgetClicked are overwritten by the next chip list from the use case.
                budgets.collectLatest { budgetItems ->
                    mutableUiState.update {
                        currentState ->
                            currentState.copy(budgetChips = budgetItems)
                    }
                }
            }
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Runs on IO for the ViewModel's lifetime, copying every default budget emission
                // into the state.
                getDefaultBudgetUseCase.invoke().collectLatest { defaultBudget ->
                    mutableUiState.update { state ->
                        state.copy(defaultBudget = defaultBudget)
                    }
                }
            }
        }

        // Runs for the ViewModel's lifetime. Each emission replaces both lists, and the
        // filtered list keeps the currently selected budget filter.
        viewModelScope.launch {
            fetchAllNotificationsUseCase.invoke().collect { result ->
                mutableUiState.update { state ->
                    state.copy(
                        allNotifications = result,
                        filteredNotifications = selectedBudgetId?.let { filterNotificationUseCase(result, it) } ?: result
                    )
                }
            }
        }
    }

    fun onEvent(event: NotificationUiEvent) {
        when (event) {
            NotificationUiEvent.ClearAllNotifications -> deleteAllNotification()
            // The All chip is sent as a budget click with id "-1". That unchecks every chip whose
            // budgetId is not "-1", and FilterNotificationUseCase alone decides what that id
            // selects.
            NotificationUiEvent.OnAllChipClicked -> onEvent(NotificationUiEvent.OnBudgetClicked("-1"))
            is NotificationUiEvent.OnBudgetClicked -> mutableUiState.update { state ->
                selectedBudgetId = event.budgetId
                // It filters from allNotifications rather than the current filtered list, so
                // switching chips never narrows the result cumulatively.
                state.copy(
                    filteredNotifications = filterNotificationUseCase(state.allNotifications, event.budgetId),
                    budgetChips = state.budgetChips.map { BudgetChipDomain.withChecked(it, it.budgetId == event.budgetId) }
                )
            }
            is NotificationUiEvent.MarkAsRead -> markAsRead(event.key)
            is NotificationUiEvent.Delete -> deleteNotification(event.key)
        }
    }

    fun getTransactionById(
        transactionId: String, onTransaction: (Transactions) -> Unit
    ) {
        // Empty or "-1" ids have no transaction to load
        if (transactionId.isEmpty() || transactionId == "-1") return
        viewModelScope.launch {
            // Only Success or Error clear isLoading. Any other ApiState leaves the flag as it is.
            mutableUiState.update { it.copy(isLoading = true) }
            // flowOn moves the repository's upstream work onto ioDispatcher, while collect, the
            // callback and the state updates run on the viewModelScope dispatcher.
            transactionRepository.getTransactionById(transactionId).flowOn(ioDispatcher)
                .collect { result ->
                    when(result) {
                        is ApiState.Success<*> -> {
                            // Success is matched with a star type, so the payload must be cast. A
                            // non-Transactions payload would throw here.
                            onTransaction(result.data as Transactions)
                            mutableUiState.update { it.copy(isLoading = false) }
                        }
                        is ApiState.Error -> {
                            // The error text is passed to postMessage, and the caller's callback
                            // is not invoked.
                            postMessage(result.message)
                            mutableUiState.update { it.copy(isLoading = false) }
                        }
                        else -> {}
                    }
                }

        }
    }

    fun markAsRead(notificationId: Int) {
        // This is fire and forget: nothing here waits for the repository call or reports its
        // outcome.
        viewModelScope.launch(ioDispatcher) {
            notificationRepository.markAsRead(notificationId)
        }
    }

    fun deleteAllNotification() {
        // No dispatcher is given, so this runs on viewModelScope's default Main dispatcher, unlike
        // markAsRead.
        viewModelScope.launch {
            notificationRepository.deleteAllNotifications()
        }
    }

    fun deleteNotification(notificationId: Int) {
        viewModelScope.launch {
            notificationRepository.deleteNotification(notificationId)
        }
    }

    fun getBudgetById(budgetId: String, onBudget: NotificationResultCallback) {
        viewModelScope.launch{
            withContext(Dispatchers.IO) {
                val result = budgetRepository.getBudgetById(budgetId)
                // A null budget means the callback is never invoked, so callers get no signal for
                // a missing id.
                if (result != null) {
                    // The callback is switched to Main because the lookup ran on IO.
                    withContext(Dispatchers.Main) {
                        onBudget.invoke(result)
                    }
                }
            }
        }
    }

    fun setAsDefaultBudget(budgetId: String, onDefaultSet: () -> Unit) {
        viewModelScope.launch{
            withContext(Dispatchers.IO) {
                budgetRepository.switchDefaultBudget(budgetId)
                // onDefaultSet runs only after switchDefaultBudget returns. If that call throws,
                // the callback is skipped.
                withContext(Dispatchers.Main) {
                    onDefaultSet.invoke()
                }
            }
        }
    }
}
