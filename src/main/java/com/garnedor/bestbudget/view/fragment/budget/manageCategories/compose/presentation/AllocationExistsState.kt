/*
 * Holds the id of the category pending removal, its CategoryData and an allocation-check triple.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryData

data class AllocationExistsState(
    val categoryIdToRemove: String?,
    val doesCategoryAllocationExist: Triple<Boolean, Any?, Any?>,
    val category: CategoryData
) {
    /**
     * Builds an empty state with no removal id, a false first flag and a default CategoryData.
     */
    constructor() : this(
        null,
        Triple(false, null, null),
        CategoryData()
    )
}
