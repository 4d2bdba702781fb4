/*
 * Parcelable Gson model that pairs one category's data with an All value; all starts as a fresh
 * All().
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableStats(

    @SerializedName("category")
    var category : CategoryData?=null,

    @SerializedName("all")
    var all : All? = All()

): Parcelable
