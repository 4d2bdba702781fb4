/*
 * Parcelable Gson model like AvailableStats, but it holds a list of CategorySpends instead of one
 * category, plus an All value.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableStatsPrev(

    @SerializedName("category")
    var category : List<CategorySpends> = emptyList(),

    @SerializedName("all")
    var all : All? = All()

): Parcelable
