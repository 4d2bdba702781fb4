/*
 * Gson response model naming one category and its group, plus a local checked flag.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * isChecked has no JSON key of its own and defaults to true when the payload omits it.
 */
data class CategoryLabel(
    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("categoryName")
    var categoryName: String? = null,

    @SerializedName("categoryGroupId")
    var categoryGroupId: String? = null,

    var isChecked: Boolean = true

)
