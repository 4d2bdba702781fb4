/*
 * Snapshot of the clique screen: the fetched clique, loading and refreshing flags, an optional
 * error text, and one-shot requests that resetState clears.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation

import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain.CliqueDomain

data class CliqueUiState(
    val clique: CliqueDomain,
    val openUserDetails: UserRole?,
    val inviteMember: Boolean,
    val navigateUp: Boolean,
    val isLoading: Boolean,
    val errorMessage: String? = null,
    val isRefreshing: Boolean
)
