package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired

import com.garnedor.bestbudget.core.data.models.UserRole

/**
 * A null organizer hides the member screen. A true logoutUser sends the user to login.
 */
data class MemberPlanUiState(
    val isLoading: Boolean,
    val logoutWarning: Boolean,
    val organizer: UserRole.Organizer?,
    val error: String?,
    val logoutUser: Boolean
)
