/*
 * Carries two spending lists for charts, read by Gson from snake_case keys; an absent key leaves
 * that list empty.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TopCharts(
        @SerializedName("top_spent_categories")
        var topSpentCategories: ArrayList<TopSpentCategories> = arrayListOf(),
        @SerializedName("top_spent_payees")
        var topSpentPayees: ArrayList<TopSpentPayees> = arrayListOf()
)
