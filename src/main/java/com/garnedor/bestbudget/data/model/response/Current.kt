/*
 * Holds parcelable budget totals for a period, so they can be passed between Android components;
 * only averageSpent may be null.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Current(
  @SerializedName("totalBudget")
  var totalBudget:Double = 0.0,
  @SerializedName("totalSpent")
  var totalSpent:Double = 0.0,
  @SerializedName("totalAvailable")
  var totalAvailable:Double = 0.0,
  @SerializedName("averageSpent")
  var averageSpent:Double? = null
) : Parcelable
