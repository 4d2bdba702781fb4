/*
 * Gson request body naming an account to close plus a second account id.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class CloseAccountReq (
    @SerializedName("accountId")
    var accountId: String? = null,

    @SerializedName("accountIdToAdd")
    var accountIdToAdd: String? = null
)
