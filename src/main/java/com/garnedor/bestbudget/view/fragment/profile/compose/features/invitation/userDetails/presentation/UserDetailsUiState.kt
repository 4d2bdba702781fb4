/*
 * Holds one immutable snapshot of what the user details screen renders, from group and role text
 * through loading, message and dialog flags.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CliqueBudgets

/**
 * Every field has a default, so the no-argument constructor gives an empty state with no role, no
 * messages, both loading flags off and all three dialogs closed.
 */
data class UserDetailsUiState(
    val title: String = "",
    val groupName: String = "",
    val lastSyncDate: String = "",
    val userRole: UserRole? = null,
    val expiryDate: String = "",
    val cliqueBudgets: CliqueBudgets = CliqueBudgets(),
    val isOwnerBrowsingDetails: Boolean = false,
    val groupId: String = "",
    val shimmerLoading: Boolean = false,
    val isLoading: Boolean = false,
    val navigateUp: Boolean = false,
    val successMessage: String? = null,
    val errorMessage: String? = null,
    val warningMessage: String? = null,
    val deleteInvitationDialog: Boolean = false,
    val cancelInvitationDialog: Boolean = false,
    val removeMemberDialog: Boolean = false,
    val currentUserUserId: String? = null,
)
