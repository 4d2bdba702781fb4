package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The new category / new group form (NewCategoryAndGroup). Its requests are the extension functions
 * beside it (createCategory, createCategoryGroup, getCategoryGroup); the groups to pick from load
 * when the view model is made.
 */
@HiltViewModel
class NewCategoryAndGroupVM @Inject constructor(val categoryRepository: CategoryRepository) : BaseViewModel() {
    var fragmentName: String? = null
    var transactionCategoryNameObserverKey: String? = null
    var transactionCategoryIdObserverKey: String? = null

    /** The group picked for a new category; -1 while none is picked. */
    var selectedGroupId: Int = -1
    var selectedCategoryId: String? = null
    var selectedCategoryName: String? = null

    /** The open groups (written by getCategoryGroup). */
    val openCategory = MutableLiveData<List<CategoryGroup>?>()
    val categoryGroupList: LiveData<List<CategoryGroup>?> get() = openCategory

    /**
     * (category name given, group chosen or group name given). The text fields write it as
     * inputState, the radio buttons, the group list and Save use validationState: one state.
     */
    val validationState = MutableLiveData<Pair<Boolean, Boolean>>()
    val inputState: MutableLiveData<Pair<Boolean, Boolean>> get() = validationState

    init {
        viewModelScope.launch { getCategoryGroup() }
    }

    fun setSelectedCategory(categoryId: String?, categoryName: String?) {
        selectedCategoryId = categoryId
        selectedCategoryName = categoryName
    }

    fun showError(message: String?) = postError(message)
}
