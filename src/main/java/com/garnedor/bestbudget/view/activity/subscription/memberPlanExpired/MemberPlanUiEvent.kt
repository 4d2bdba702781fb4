/*
 * Events the screen sends to MemberPlanExpiredVM: loading and logout-warning toggles, confirmed
 * logout, and leaving the group.
 */
package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired

sealed interface MemberPlanUiEvent {

    data class Loading(val loading: Boolean = false) : MemberPlanUiEvent

    data class LogoutWarning(val logoutWarning: Boolean) : MemberPlanUiEvent

    data object Logout : MemberPlanUiEvent

    data object LeaveGroup : MemberPlanUiEvent
}
