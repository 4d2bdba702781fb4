/*
 * Holds a clique's members, its optional organizer and an optional flag about showing
 * getting-started content.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain

import com.garnedor.bestbudget.core.data.models.UserRole

data class CliqueDomain(
    val members: List<UserRole.Member>,
    val organizer: UserRole.Organizer?,
    val showGettingStarted: Boolean?
)
