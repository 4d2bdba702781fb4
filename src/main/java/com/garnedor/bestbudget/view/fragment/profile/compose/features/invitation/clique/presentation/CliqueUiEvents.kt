/*
 * Lists every action the clique screen reports to its caller through onEvent; OpenUserDetails
 * carries the tapped organizer or member role.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation

import com.garnedor.bestbudget.core.data.models.UserRole

sealed interface CliqueUiEvents {
    data object GetStarted : CliqueUiEvents
    data object InviteMember : CliqueUiEvents
    data object Refresh : CliqueUiEvents
    data class OpenUserDetails(val role: UserRole) : CliqueUiEvents
    data object NavigateUp : CliqueUiEvents
}
