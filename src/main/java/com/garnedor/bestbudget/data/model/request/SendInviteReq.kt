/*
 * Gson request body for sending or resending an invite; only userId is mutable and has a default,
 * so it can be set after construction.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class SendInviteReq (
    @SerializedName("userId") var userId:String = "",
    @SerializedName("inviteeEmail") val inviteeEmail: String,
    @SerializedName("inviteeName") val inviteeName: String,
    @SerializedName("isReSendInvite") val isReSendInvite: Boolean
)
