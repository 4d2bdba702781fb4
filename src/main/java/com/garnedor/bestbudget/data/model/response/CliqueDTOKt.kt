/*
 * Converts a decoded clique response into the CliqueDomain model. Null text becomes an empty
 * string, null flags become false and a null invite count becomes zero.
 */
@file:JvmName("CliqueDTOKt")

package com.garnedor.bestbudget.data.model.response

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.core.data.models.InvitationStatus
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain.CliqueDomain

fun CliqueDTO.toCliqueDomain(): CliqueDomain {
    // The organizer is always set to ACTIVE without reading any status it carries, and a null
    // organizer stays null in the result.
    val organizer = this.organizer?.run {
        UserRole.Organizer(
            userName = userName ?: "",
            userEmail = userEmail ?: "",
            isCurrentUser = isCurrentUser ?: false,
            invitationStatus = InvitationStatus.ACTIVE,
            remainingInvites = remainingInvites ?: 0,
            groupId = groupId ?: "",
            userId = userId ?: ""
        )
    }
    // Each member's status must be exactly Active, Pending or Expired. Any other value, including
    // null, throws IllegalStateException via error() and stops the whole conversion.
    val members = members.map {
        UserRole.Member(
            userId = it.userId ?: "",
            userName = it.userName ?: "",
            userEmail = it.userEmail ?: "",
            isCurrentUser = it.isCurrentUser ?: false,
            invitationStatus = when (it.status) {
                "Active" -> InvitationStatus.ACTIVE
                "Pending" -> InvitationStatus.PENDING
                "Expired" -> InvitationStatus.EXPIRED
                else -> error("Invalid Invitation Status")
            },
            expiryDate = it.expiry?.run {
                // Expiry is parsed as a millisecond ISO timestamp ending in a literal Z, then
                // reformatted with the app-wide format. A null expiry or a null parse result gives
                // an empty string.
                parseDate(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    ?.run { formatDate(ApplicationData.getDateFormat(), this) }
            } ?: ""
        )
    }
    return CliqueDomain(
        members = members,
        organizer = organizer,
        showGettingStarted = showGettingStarted
    )
}
