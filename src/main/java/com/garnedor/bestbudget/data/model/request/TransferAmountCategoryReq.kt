/*
 * Holds two category ids, an amount and a date for a transfer request, and every field is nullable
 * with a null default.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * inputDate is sent under the snake-case key "input_date", unlike the other keys.
 */
data class TransferAmountCategoryReq(
    @SerializedName("categoryId")
    var categoryId: String?= null,

    @SerializedName("categoryIdToAdd")
    var categoryIdToAdd: String?= null,

    @SerializedName("amountToTransfer")
    var amountToTransfer: Double?= null,

    @SerializedName("input_date")
    var inputDate: String?= null
)
