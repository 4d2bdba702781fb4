/*
 * Gson maps the server's action and message fields into this class; either field is null when
 * absent.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurgeAccountDTO(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("message")
    val message: String? = null
)
