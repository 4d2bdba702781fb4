/*
 * Immutable snapshot of the invite-member form, holding the typed name and email with their error
 * flags and validators, plus the flags and messages that drive loading, feedback and navigation.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation

import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.utils.validator.Validator

data class InviteMemberUiState(

    val organizer: UserRole.Organizer? = null,

    val inviteeName: String,
    val inviteeEmail: String,

    val nameError: Boolean = false,
    val emailError: Boolean = false,

    val sendInvitation: Boolean = false,

    val emailValidator: Validator,
    val nameValidator: Validator,

    val isFormValid: Boolean = false,

    val isLoading: Boolean = false,
    val successMessage: String? = null,
    val errorMessage: String? = null,
    val navigateUp: Boolean = false
)
