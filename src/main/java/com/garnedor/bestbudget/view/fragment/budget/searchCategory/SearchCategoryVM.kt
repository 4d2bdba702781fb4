/*
 * Loads the category groups from the repository and publishes them to the UI. The fragment calls
 * getCategoryGroup and observes categoryGroups; a successful result is posted there and an error
 * is passed to postMessage. Any other ApiState is ignored.
 */
package com.garnedor.bestbudget.view.fragment.budget.searchCategory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class SearchCategoryVM @Inject constructor(val categoryRepository: CategoryRepository) :
    BaseViewModel() {
      val categoryGroups=MutableLiveData<CategoryGroupRes>()

    fun getCategoryGroup() {
        viewModelScope.launch {
            // flowOn moves the upstream repository work onto the IO dispatcher, while collection
            // stays in viewModelScope, which cancels the request when the view model is cleared.
            categoryRepository.getCategoryGroup("").flowOn(
                Dispatchers.IO
            ).collect {
                when (it) {
                    is ApiState.Error -> {
                        postMessage(it.message)
                    }

                    is ApiState.Success -> {
                        // postValue works from any thread; if several values are posted before the
                        // main thread applies them, observers receive only the latest.
                        categoryGroups.postValue(it.data as CategoryGroupRes)
                    }

                }
            }
        }
    }
}
