/*
 * Represents a user's role as a sealed, Parcelable type whose cases share identity, invitation
 * status and an isCurrentUser flag; Organizer adds a groupId and a remainingInvites count, and
 * Member adds an expiryDate.
 */
package com.garnedor.bestbudget.core.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed interface UserRole : Parcelable {
    val userId: String
    val userName: String
    val userEmail: String
    val invitationStatus: InvitationStatus
    val isCurrentUser: Boolean

    @Parcelize
    data class Organizer(
        override val userId: String,
        override val userName: String,
        override val userEmail: String,
        override val invitationStatus: InvitationStatus,
        override val isCurrentUser: Boolean,
        val groupId: String,
        val remainingInvites: Int
    ) : UserRole

    /**
     * expiryDate is held as a raw String and is not parsed here.
     */
    @Parcelize
    data class Member(
        override val userId: String,
        override val userName: String,
        override val userEmail: String,
        override val invitationStatus: InvitationStatus,
        override val isCurrentUser: Boolean,
        val expiryDate: String
    ) : UserRole
}
