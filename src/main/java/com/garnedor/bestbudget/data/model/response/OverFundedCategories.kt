/*
 * Holds one over-funded category's id, name and leftOver amount, as Gson reads them from JSON.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can be put in a Bundle.
 */
@Parcelize
data class OverFundedCategories(
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("leftOver")
    var leftOver: Double? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null
) : Parcelable
