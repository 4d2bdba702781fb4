package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LeaveGroupUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain.GetCliqueDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the expired-member-plan screen: loads the organizer on creation and handles logout and
 * leave-group requests.
 */
@HiltViewModel
class MemberPlanExpiredVM @Inject constructor(
    private val logoutUserUseCase: LogoutUserUseCase,
    private val getCliqueDetailsUseCase: GetCliqueDetailsUseCase,
    private val leaveGroupUseCase: LeaveGroupUseCase

    ): BaseViewModel() {
    private val mutableUiState = MutableStateFlow(MemberPlanUiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // MutableStateFlow.update is atomic, so updating from an IO thread is fine.
            mutableUiState.update {
                it.copy(isLoading = true)
            }
            // Collecting suspends this coroutine until the flow completes, and each emission
            // updates the state in order.
            getCliqueDetailsUseCase.getCliqueDetails().collect { apiState ->
                when(apiState) {
                    is ApiState.Success -> {
                        mutableUiState.update { it.copy(
                            isLoading = false,
                            organizer = apiState.data.organizer
                        ) }
                    }
                    is ApiState.Error -> {
                        // The message is posted on the main dispatcher, while the Success branch
                        // updates the state directly from IO.
                        withContext(Dispatchers.Main) {
                            mutableUiState.update {
                                it.copy(isLoading = false)
                            }
                            postMessage(apiState.message)
                        }
                    }
                }
            }
        }
    }
    fun onEvent(event: MemberPlanUiEvent) {
        when(event) {
            MemberPlanUiEvent.Logout -> {
                viewModelScope.launch(ioDispatcher) {
                    try {
                        coroutineScope {
                            mutableUiState.update {
                                it.copy(isLoading = true)
                            }
                        }
                        coroutineScope {
                            logoutUserUseCase()
                        }
                        // Runs only if logoutUserUseCase returned without throwing; a thrown
                        // exception skips straight to the catch.
                        coroutineScope {
                            mutableUiState.update {
                                it.copy(isLoading = false, logoutUser = true)
                            }
                        }
                    }catch (ex: Exception){
                        // Posts the message on the main dispatcher in a new coroutine, since this
                        // catch block runs on ioDispatcher.
                        viewModelScope.launch(Dispatchers.Main) {
                            postMessage(ex.message)
                        }
                    }
                }
            }
            is MemberPlanUiEvent.LogoutWarning -> {
                mutableUiState.update {
                    it.copy(
                        logoutWarning = event.logoutWarning
                    )
                }
            }
            is MemberPlanUiEvent.Loading -> {
                mutableUiState.update {
                    it.copy(isLoading = event.loading)
                }
            }
            MemberPlanUiEvent.LeaveGroup -> {
                viewModelScope.launch(Dispatchers.IO) {
                    mutableUiState.update { it.copy(isLoading = true) }
                    // Depends on the organizer loaded in init having already arrived in the state.
                    val groupId = uiState.value.organizer?.groupId?:""
                    leaveGroupUseCase.repository.leaveGroup(groupId).collect { it ->
                        if (it is ApiState.Error) {
                            // Copied into a local first because the `it` inside the update lambda
                            // below shadows the outer ApiState `it`.
                            val message = it.message
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    errorMessage = message
                                )
                            }
                        }
                        if (it is ApiState.Success){
                            it.data
                            mutableUiState.update { it.copy(isLoading = false, logoutUser = true) }
                        }
                    }
                }
            }
        }
    }
}
