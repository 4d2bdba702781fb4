/*
 * Gson fills linkToken from the JSON field link_token; it stays null when that field is absent.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinkTokenDTO(
    @SerializedName("link_token")
    val linkToken: String? = null
)
