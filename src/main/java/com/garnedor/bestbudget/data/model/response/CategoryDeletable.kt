/*
 * Maps the JSON key categoryStatsExists to hasCategoryAllocation, defaulting to false.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class CategoryDeletable(
  @SerializedName("categoryStatsExists")
  var hasCategoryAllocation: Boolean = false
)
