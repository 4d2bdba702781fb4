/*
 * Write data to categoryDataStore, keyed by the selected category id or name. They do nothing when
 * that selected value or data is null.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

internal suspend fun NewCategoryAndGroupVM.setCategoryIdDataStore(data:String?) {
    selectedCategoryId?.let {
        if(data != null)
            categoryDataStore.setCategory(it, data)
    }
}

internal suspend fun NewCategoryAndGroupVM.setCategoryNameDataStore(data:String?) {
    selectedCategoryName?.let {
        if(data != null)
            categoryDataStore.setCategory(it, data)
    }
}
