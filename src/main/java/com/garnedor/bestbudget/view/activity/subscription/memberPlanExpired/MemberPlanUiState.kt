/*
 * Immutable state the screen renders; a null organizer skips the sub-screen, and MemberPlanScreen
 * never reads error.
 */
package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired

import com.garnedor.bestbudget.core.data.models.UserRole

data class MemberPlanUiState(
    val isLoading: Boolean = false,
    val logoutWarning: Boolean = false,
    val organizer: UserRole.Organizer? = null,
    val error: String? = null,
    val logoutUser: Boolean = false
)
