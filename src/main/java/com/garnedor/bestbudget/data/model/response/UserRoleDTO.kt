package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The organizer or a member of a clique (user/getcliquedetails), as CliqueDTO.toCliqueDomain reads it.
 */
data class UserRoleDTO(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("userName") var userName: String? = null,
    @SerializedName("userEmail") var userEmail: String? = null,
    @SerializedName("isCurrentUser") var isCurrentUser: Boolean? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("remainingInvites") var remainingInvites: Int? = null,
    @SerializedName("groupId") var groupId: String? = null,
    @SerializedName("expiry") var expiry: String? = null
)
