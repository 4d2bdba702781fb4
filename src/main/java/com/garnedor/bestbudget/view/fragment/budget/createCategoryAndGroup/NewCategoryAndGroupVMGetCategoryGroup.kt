/*
 * Fetches category groups and publishes the result's openCategory with postValue, which may be
 * called from a background thread. The function suspends, so the caller supplies the coroutine.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun NewCategoryAndGroupVM.getCategoryGroup() {
    categoryRepository.getCategoryGroup("")
        .flowOn(Dispatchers.IO)
        .collect {
            // A Success whose data is not a CategoryGroupRes makes the cast throw.
            when (it) {
                is ApiState.Error -> showError(it.message)
                is ApiState.Success -> openCategory.postValue((it.data as CategoryGroupRes).openCategory)
            }
        }
}
