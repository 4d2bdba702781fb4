/*
 * Wraps one read-only account id, mapped by Gson under the key accountId.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class ReopenAccountReq(
    @SerializedName("accountId")
    val accountId: String? = null
)
