/*
 * Holds one category's statistics response, pairing current-month figures with previous-period
 * figures; both default to empty instances.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class CategoryStatsDatum(
  @SerializedName("currentMonthStats")
  var currentMonthStats:CurrentMonthStats? = CurrentMonthStats(),
  @SerializedName("previousStats")
  var previousStats:PreviousStats? = PreviousStats()
)
