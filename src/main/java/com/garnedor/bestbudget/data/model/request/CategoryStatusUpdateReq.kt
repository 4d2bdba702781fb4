/*
 * Gson request body for a category status change; every field defaults to null.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * categoryIdAmountToTransfer is written to JSON under the key categoryIdToAdd, not under its own
 * name.
 */
data class CategoryStatusUpdateReq (
    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("categoryIdToAdd")
    var categoryIdAmountToTransfer: String? = null
)
