package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * An account a closing account's balance can move to (account/transferoptions).
 */
data class TransferCategory(
    @SerializedName("accountId") var accountId: String? = null,
    @SerializedName("accountName") var accountName: String? = null
)
