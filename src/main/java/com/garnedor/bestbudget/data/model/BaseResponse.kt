/*
 * Gson envelope for status, message and result; all are nullable, so absent JSON fields stay null.
 */
package com.garnedor.bestbudget.data.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("result") var apiData: T? = null
)
