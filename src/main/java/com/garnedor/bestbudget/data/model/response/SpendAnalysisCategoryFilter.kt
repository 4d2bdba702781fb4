/*
 * Gson model of a category-filtered spend analysis: JSON key finalResult fills the category list,
 * alongside total and average spending.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class SpendAnalysisCategoryFilter(
    @SerializedName("finalResult")
    var  categories: ArrayList<CategoriesReport> = ArrayList(),
    @SerializedName("totalSpent")
    var  totalSpent: Double? = 0.0,
    @SerializedName("averageSpent")
    var averageSpent: Double? = 0.0
)
