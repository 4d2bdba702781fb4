/*
 * Drives a details screen for one member or invitee of a group: the UI reads a single state flow
 * and sends user actions into onEvent. Each network action launches a coroutine in viewModelScope
 * and moves to Dispatchers.IO. It then raises a loading flag, reads groupId and the userRole
 * fields from the current state, and collects a use case's flow, writing a success or error
 * message back into the state. Messages stay in the state until clearDialogs resets them. groupId
 * and userRole are only read in this class, so the caller has to put them into the public
 * mutableUiState before any action runs; otherwise empty strings are sent.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CancelInvitationUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CheckIfCurrentUserIsOrganizerUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CliqueBudgets
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.DeleteInvitationUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.GetCliqueBudgetPlansUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.GetCurrentUserUserIdUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.RemoveMemberUseCase
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.ResendInvitationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class UserDetailsVM @Inject constructor(
    private val checkIfCurrentUserIsOrganizerUseCase: CheckIfCurrentUserIsOrganizerUseCase,
    private val getCliqueBudgetPlansUseCase: GetCliqueBudgetPlansUseCase,
    private val resendInvitationUseCase: ResendInvitationUseCase,
    private val removeMemberUseCase: RemoveMemberUseCase,
    private val deleteInvitationUseCase: DeleteInvitationUseCase,
    private val cancelInvitationUseCase: CancelInvitationUseCase,
    private val getCurrentUserUserIdUseCase: GetCurrentUserUserIdUseCase,
) : BaseViewModel() {

    /**
     * The starting state uses the placeholder name "title" and an empty groupId. lastSyncDate is
     * today as dd/MM/yyyy, or empty if formatDate returns null. Both budget lists start empty.
     */
    val mutableUiState = MutableStateFlow(
        UserDetailsUiState(
            groupName = "title",
            groupId = "",
            lastSyncDate = formatDate("dd/MM/yyyy", Date()) ?: "",
            cliqueBudgets = CliqueBudgets(emptyList(), emptyList()),
        )
    )
    /**
     * This is the read-only view for the UI. All writes go through mutableUiState, whose update
     * makes each copy atomic, so concurrent coroutines never overwrite each other's fields.
     */
    val uiState = mutableUiState.asStateFlow()

    init {
        // Fetches the current user's id once, when the view model is created; it is stored in the
        // state and never refreshed here.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mutableUiState.update { it.copy(currentUserUserId = getCurrentUserUserIdUseCase()) }
            }
        }
    }

    /**
     * The dialog-visibility events update the state right away on the caller's thread. The action
     * events return at once and finish later in their own coroutines.
     */
    fun onEvent(event: UserDetailsUiEvent){
        when(event){
            UserDetailsUiEvent.CancelInvitation -> {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // Hides the confirmation dialog in the same update that starts the loading
                        // indicator, so both change together.
                        mutableUiState.update { it.copy(isLoading = true, cancelInvitationDialog = false) }
                        val cliqueId = uiState.value.groupId
                        // If userRole is null, an empty user id is passed to the use case instead
                        // of failing.
                        val userId = uiState.value.userRole?.userId?: ""
                        // Only Success and Error are handled. Any other emitted state leaves
                        // isLoading untouched. A Success also sets navigateUp, which asks the
                        // screen to leave.
                        cancelInvitationUseCase(cliqueId, userId).collect{ state ->
                            if(state is ApiState.Success){
                                mutableUiState.update { it.copy(isLoading = false, successMessage = state.message, navigateUp = true) }
                            }
                            if(state is ApiState.Error){
                                mutableUiState.update { it.copy(isLoading = false, errorMessage = state.message) }
                            }
                        }

                    }
                }
            }

            is UserDetailsUiEvent.CancelInvitationDialog -> mutableUiState.update { it.copy(cancelInvitationDialog = event.show) }
            UserDetailsUiEvent.DeleteInvitation -> {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        mutableUiState.update { it.copy(isLoading = true, deleteInvitationDialog = false) }
                        val cliqueId = uiState.value.groupId
                        val userId = uiState.value.userRole?.userId?: ""
                        // Follows the same steps as the cancel action but calls the delete use
                        // case, again navigating up only on Success.
                        deleteInvitationUseCase(cliqueId, userId).collect{ state ->
                            if(state is ApiState.Success){
                                mutableUiState.update { it.copy(isLoading = false, successMessage = state.message, navigateUp = true) }
                            }
                            if(state is ApiState.Error){
                                mutableUiState.update { it.copy(isLoading = false, errorMessage = state.message) }
                            }
                        }

                    }
                }
            }
            is UserDetailsUiEvent.DeleteInvitationDialog -> mutableUiState.update { it.copy(deleteInvitationDialog = event.show) }
            is UserDetailsUiEvent.RemoveMemberDialog -> mutableUiState.update { it.copy(removeMemberDialog = event.show) }
            UserDetailsUiEvent.RemoveMember -> {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        mutableUiState.update { it.copy(isLoading = true, removeMemberDialog = false) }

                        val cliqueId = uiState.value.groupId
                        val userId = uiState.value.userRole?.userId ?: ""
                        // Unlike cancel and delete, an Error here also sets navigateUp to false
                        // explicitly. This clears a navigateUp flag left over from an earlier
                        // success.
                        removeMemberUseCase(cliqueId, userId).collect { state ->
                            when (state) {
                                is ApiState.Error -> {
                                    mutableUiState.update {
                                        it.copy(
                                            isLoading = false,
                                            errorMessage = state.message,
                                            navigateUp = false
                                        )
                                    }
                                }

                                is ApiState.Success -> {
                                    mutableUiState.update {
                                        it.copy(
                                            isLoading = false,
                                            successMessage = state.message,
                                            navigateUp = true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            UserDetailsUiEvent.ResendInvitation -> {
                viewModelScope.launch {
                    withContext(Dispatchers.IO){
                        mutableUiState.update { it.copy(isLoading = true) }
                        // Resend closes no dialog and never navigates. It sends the invitee's name
                        // and email rather than the group id.
                        val userRole = uiState.value.userRole
                        val invitationName = userRole?.userName?: ""
                        val invitationEmail =userRole?.userEmail?:""

                        // The email is passed first and the name second. Either one is an empty
                        // string when userRole or that field is null.
                        resendInvitationUseCase(invitationEmail, invitationName).collect{ state ->
                            if(state is ApiState.Success){
                                mutableUiState.update { it.copy(isLoading = false, successMessage = state.message) }
                            }

                            if(state is ApiState.Error){
                                mutableUiState.update { it.copy(isLoading = false, errorMessage = state.message) }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Clears dialogs when dialog is dismissed **/
    fun clearDialogs() {
        // Only the two messages are reset. The dialog flags, navigateUp and isLoading keep their
        // values.
        mutableUiState.update {
            it.copy(
                successMessage = null,
                errorMessage = null,
            )
        }
    }

    /**
     * Runs only when the screen calls it. Every emission from the organizer check replaces
     * isOwnerBrowsingDetails and turns loading off, so a flow that emits several times updates the
     * flag each time.
     */
    fun loadLoggedInUserDetails(){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                mutableUiState.update { it.copy(isLoading = true) }
                checkIfCurrentUserIsOrganizerUseCase().collect{ isOwnerData ->
                    mutableUiState.update { it.copy(isOwnerBrowsingDetails = isOwnerData, isLoading = false) }
                }
            }
        }
    }

    fun getCliqueBudgetPlans(){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mutableUiState.update { it.copy(shimmerLoading = true) }
                val userId = uiState.value.userRole?.userId?: ""
                // onCompletion runs whether the flow ends normally or with an exception, so the
                // shimmer is always turned off. That step is never skipped by an error.
                getCliqueBudgetPlansUseCase(userId).onCompletion {
                    mutableUiState.update { it.copy(shimmerLoading = false) }
                }.collect{ result ->
                    if(result is ApiState.Success){
                        mutableUiState.update {
                            // A Success replaces both lists in one copy, shared plans first and
                            // the user's own plans second, matching CliqueBudgets' constructor
                            // order.
                            it.copy(cliqueBudgets = CliqueBudgets(result.data.sharedBudgetPlans, result.data.userBudgetPlans))
                        }
                    }
                    if(result is ApiState.Error){
                        // Errors from this call are not stored in the state. Instead they go to
                        // postMessage, called after switching to mainDispatcher.
                        withContext(mainDispatcher){
                            postMessage(result.message)
                        }
                    }
                }
            }
        }
    }
}
