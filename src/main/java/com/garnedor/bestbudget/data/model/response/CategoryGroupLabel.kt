/*
 * A smaller form of a category group for Gson, keeping only its id, name and CategoryLabel
 * children.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * isChecked starts true, so each group counts as checked until it is changed.
 */
data class CategoryGroupLabel(
        @SerializedName("categoryGroupId")
        var categoryGroupId: String? = null,

        @SerializedName("categoryGroupName")
        var categoryGroupName: String? = null,

        @SerializedName("categories")
        var categories: ArrayList<CategoryLabel> = ArrayList(),

        var isChecked: Boolean = true

)
