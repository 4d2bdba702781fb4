/*
 * Holds the invite-member screen's state in one StateFlow and turns UI events into state changes
 * and a network request. Each text change stores the value, clears that field's error flag and
 * recomputes isFormValid from both validators. Send validates first: a valid form launches the
 * request, and an invalid one flags each failing field. The request turns isLoading on, then off
 * again with a success or error message, which clearMessages later resets.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.SendInviteReq
import com.garnedor.bestbudget.utils.validator.EmailValidator
import com.garnedor.bestbudget.utils.validator.NameValidator
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.domain.InviteMemberUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class InviteMembersVM @Inject constructor(
    private val useCase: InviteMemberUseCase
) : BaseViewModel() {

    /**
     * Starts with empty fields; the validators travel inside the state, so validateForm and the
     * Send branch read them from the current snapshot.
     */
    val _uiState = MutableStateFlow(
        InviteMemberUiState(
            inviteeName = "",
            inviteeEmail = "",
            emailValidator = EmailValidator(),
            nameValidator = NameValidator("Full Name")
        )
    )
    val uiState = _uiState.asStateFlow()

    fun clearMessages() {
        _uiState.update { it.copy(successMessage = null, errorMessage = null) }
    }

    fun validateForm() {
        val state = _uiState.value
        // Both validators run on the current snapshot, and the result only sets isFormValid, not
        // the per-field error flags.
        val isNameValid = state.nameValidator.validate(state.inviteeName).isValid()
        val isEmailValid = state.emailValidator.validate(state.inviteeEmail).isValid()
        _uiState.update { it.copy(isFormValid = isNameValid && isEmailValid) }
    }

    /** Typing updates the field and the form's validity; Send checks the form first and marks the fields that fail. */
    fun onEvent(event: InviteMemberUiEvent) {
        when (event) {
            is InviteMemberUiEvent.OnEmailChange -> _uiState.update { it.copy(inviteeEmail = event.email, emailError = false) }
            is InviteMemberUiEvent.OnNameChange -> _uiState.update { it.copy(inviteeName = event.name, nameError = false) }
            InviteMemberUiEvent.NavigateUp -> _uiState.update { it.copy(navigateUp = true) }
            InviteMemberUiEvent.SendInvitation -> {
                // Validity is recomputed before the state is read, so Send decides on the latest
                // field values.
                validateForm()
                val state = _uiState.value
                if (state.isFormValid) executeSendInvitationUseCase()
                else _uiState.update {
                    // A flag is set only for a field whose validator fails, so a valid name stays
                    // unmarked while a bad email is flagged.
                    it.copy(nameError = !state.nameValidator.validate(state.inviteeName).isValid(),
                        emailError = !state.emailValidator.validate(state.inviteeEmail).isValid())
                }
            }
        }
        // Send already validated above, so only the other events revalidate here; NavigateUp
        // triggers it too, though it leaves the fields unchanged.
        if (event !is InviteMemberUiEvent.SendInvitation) validateForm()
    }

    fun showMessage(message: String) = postMessage(message)

    fun executeSendInvitationUseCase() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // isLoading is set before the fields are read, and the request uses the values
                // present at this moment, even if typing continues.
                _uiState.update { it.copy(isLoading = true) }

                val name = _uiState.value.inviteeName
                val email = _uiState.value.inviteeEmail
                val request = SendInviteReq(inviteeEmail = email, inviteeName = name, isReSendInvite = false)
                // Each emitted state ends loading and stores its message; if the flow emits
                // nothing, loading stays on.
                useCase.repository.inviteMember(request).collect { apiState ->
                    when (apiState) {
                        is ApiState.Success -> _uiState.update {
                            it.copy(
                                isLoading = false,
                                successMessage = apiState.message
                            )
                        }

                        is ApiState.Error -> _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = apiState.message
                            )
                        }
                    }
                }
            }
        }
    }
}
