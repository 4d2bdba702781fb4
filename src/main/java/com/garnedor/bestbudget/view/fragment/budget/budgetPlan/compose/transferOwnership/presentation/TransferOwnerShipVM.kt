/*
 * Drives the transfer-ownership screen from a single MutableStateFlow, which it exposes read-only
 * as uiState and changes only through copy-based updates. On creation it fetches the subscription
 * and picks the empty-team message based on the product. Each successful subscription result then
 * starts a load of the budget's members. Events from the UI set the budget id, the chosen member
 * and the navigation flag. Confirming a transfer runs the transfer use case and routes its results
 * through handleState.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.usecase.GetBudgetProfileUseCase
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.domain.TransferOwnerUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TransferOwnerShipVM @Inject constructor(
    private val getBudgetProfileUseCase: GetBudgetProfileUseCase,
    private val transferOwnerUseCase: TransferOwnerUseCase,
    private val getSubscriptionUseCase: GetSubscriptionUseCase
) : BaseViewModel() {

    /**
     * This initial message sends users to Settings and then Team up. It survives only when the
     * subscription's productId equals "bestbudget_essential"; any other result replaces it with
     * the shorter Team up wording.
     */
    private val mutableUiState =
        MutableStateFlow(
            TransferOwnerShipUiState(
                noBudgetMessage = "You're currently the sole owner of " +
                    "this subscription. Good news - you can share " +
                    "your Best Budget benefits with others at no " +
                    "extra cost!\nHead over to \u2018Settings\u2019 and tap on \u2018Team up\u2019 to start " +
                    "inviting your Team!"
            )
        )
    val uiState: StateFlow<TransferOwnerShipUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The flag is raised before the subscription fetch, so the loading indicator
                // covers both the subscription load and the member load that follows it.
                mutableUiState.update { it.copy(membersLoading = true) }
                getSubscriptionUseCase().collect {
                    when (it) {
                        is ApiState.Error -> {
                            mutableUiState.update { state -> state.copy(membersLoading = false) }
                            // The flow is collected on IO, so the error message is posted from the
                            // Main dispatcher.
                            withContext(Dispatchers.Main) {
                                postMessage(it.message)
                            }
                        }
                        is ApiState.Success -> {
                            // The cast is to a nullable type, so a null subscription reaches the
                            // check below with a null productId. A null id differs from the
                            // literal, so it also gets the Team up message.
                            val sub = it.data as SubscriptionsDTO?
                            if (sub?.productId != "bestbudget_essential") {
                                mutableUiState.update { state ->
                                    state.copy(
                                        noBudgetMessage = "You're currently the sole owner of " +
                                            "this subscription. Good news - you can share " +
                                            "your Best Budget benefits with others at no " +
                                            "extra cost! Head over to \u2018Team up\u2019 to start " +
                                            "inviting your Team!"
                                    )
                                }
                            }
                            // A new member load is launched for every Success the subscription
                            // flow emits. Each load reads budgetId at the moment it launches, so
                            // SetBudgetId must already have been handled for the right budget's
                            // members to be fetched.
                            viewModelScope.launch(Dispatchers.IO) {
                                mutableUiState.update { it.copy(membersLoading = true) }
                                getBudgetProfileUseCase(
                                    budgetId = uiState.value.budgetId,
                                    selectedMembers = emptyList()
                                ).collect { state ->
                                    when (state) {
                                        is ApiState.Success -> {
                                            // The member list is replaced by the latest result
                                            // rather than merged with earlier ones.
                                            mutableUiState.update { it.copy(
                                                members = state.data.members,
                                                membersLoading = false
                                            ) }
                                        }
                                        is ApiState.Error -> {
                                            mutableUiState.update { it.copy(
                                                membersLoading = false
                                            ) }
                                            // As with the subscription error, the message is
                                            // posted on the main dispatcher while collection
                                            // continues on IO.
                                            withContext(mainDispatcher) {
                                                postMessage(state.message)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the single entry point for UI actions. Only ConfirmTransfer starts asynchronous
     * work; the other events update state synchronously.
     */
    fun onEvent(event: TransferOwnerShipUiEvent) {
        when (event) {
            is TransferOwnerShipUiEvent.OnMemberSelected -> {
                mutableUiState.update {
                    it.copy(
                        selectedMember = event.member
                    )
                }
            }
            is TransferOwnerShipUiEvent.SetBudgetId -> {
                mutableUiState.update {
                    it.copy(
                        budgetId = event.budgetId
                    )
                }
            }
            // The fragment navigates up when the state asks it to.
            TransferOwnerShipUiEvent.NavigateUp -> {
                // Nothing in this class sets the flag back to false once it is raised.
                mutableUiState.update { it.copy(
                    navigateUp = true
                ) }
            }
            TransferOwnerShipUiEvent.ConfirmTransfer -> {
                // The state is captured once, so the transfer uses the budgetId and member present
                // at confirmation even if either changes while the call runs.
                val state = mutableUiState.value
                // With no member selected, confirming does nothing: no loading flag is set and no
                // message is shown.
                state.selectedMember?.let { selected ->
                    val member = selected.memberId
                    // isLoading stays true until handleState receives a Success or an Error. Any
                    // other emission leaves it set.
                    mutableUiState.update { it.copy(isLoading = true) }
                    viewModelScope.launch(ioDispatcher) {
                        transferOwnerUseCase.invoke(
                            budgetId = state.budgetId,
                            memberId = member
                        ).collect {
                            // Every emission of the transfer flow goes through handleState, so
                            // intermediate states reach it as well as the final one.
                            handleState(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only Success and Error change state; any other ApiState is ignored. Both clear isLoading.
     * Only Success marks the budget transferred and leaves the screen.
     */
    private suspend fun handleState(state: ApiState<*>){
        if (state is ApiState.Success) {
            mutableUiState.update { it.copy(
                isLoading = false,
                isBudgetTransferred = true,
                navigateUp = true
            ) }
        }
        if (state is ApiState.Error) {
            mutableUiState.update { it.copy(isLoading = false) }
            // The transfer flow runs on ioDispatcher, so the error message is posted from
            // mainDispatcher.
            withContext(mainDispatcher) {
                postMessage(state.message)
            }
        }
    }
}
