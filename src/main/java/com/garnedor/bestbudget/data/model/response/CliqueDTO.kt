/*
 * Holds a clique's response, with the organizer, member roles and a getting-started flag; members
 * default to empty, the flag to false.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class CliqueDTO(
    @SerializedName("organizer")
    var organizer:UserRoleDTO? = UserRoleDTO(),
    @SerializedName("members")
    var members:ArrayList<UserRoleDTO> = ArrayList(),
    @SerializedName("showGettingStarted")
    var showGettingStarted: Boolean = false
)
