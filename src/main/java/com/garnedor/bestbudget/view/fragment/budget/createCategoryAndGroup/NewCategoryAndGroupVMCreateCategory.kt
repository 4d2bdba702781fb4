/*
 * Sends create requests by collecting repository flows in viewModelScope, with the upstream work
 * moved to Dispatchers.IO by flowOn. Every ApiState.Error goes to showError. A category success
 * records the new id and name through setSelectedCategory before handing the data to the listener.
 * createCategoryGroup chains into createCategory from inside its collector, and that call launches
 * its own coroutine. The listener therefore fires only after both requests succeed.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal fun NewCategoryAndGroupVM.createCategory(name:String, id:String, listener: (CategoryData?) -> Unit) {
    viewModelScope.launch {
        categoryRepository.createCategory(name, id)
            .flowOn(Dispatchers.IO)
            .collect {
                when (it) {
                    is ApiState.Error -> {
                        showError(it.message)
                    }
                    is ApiState.Success -> {
                        // If data is null, setSelectedCategory still receives two nulls, and the
                        // listener is skipped.
                        val data = it.data as CategoryData?
                        setSelectedCategory(data?.categoryId , data?.categoryName)
                        data?.let(listener)
                    }
                }
            }
    }
}

// Creates the group first, then creates the category inside the new group
internal fun NewCategoryAndGroupVM.createCategoryGroup(categoryName: String, groupName: String, listener: (CategoryData?) -> Unit) {
    viewModelScope.launch {
        // If the group success carries a null group or a null categoryGroupId, the chain stops
        // without calling showError or the listener.
        categoryRepository.createCategoryGroup(groupName)
            .flowOn(Dispatchers.IO)
            .collect {
                when (it) {
                    is ApiState.Error -> {
                        showError(it.message)
                    }
                    is ApiState.Success -> {
                        (it.data as CategoryGroup?)?.categoryGroupId?.let { groupId ->
                            createCategory(categoryName, groupId, listener)
                        }
                    }
                }
            }
    }
}
