/*
 * Holds what the delete-account screen renders, plus one-shot signals that the fragment acts on.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.EmailVerificationState
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.model.PurgeAccountDomain

data class DeleteAccountUiState(
    val isLoading: Boolean,
    val error: String?,
    val emailVerificationState: EmailVerificationState,
    val showDialog: Boolean,
    val otp: String,

    val logout: Boolean = false,
    val toast: String? = null,
    val success: String? = null,
    val navigateUp: Boolean = false,
    val purgeAccountDomain: PurgeAccountDomain?
)
