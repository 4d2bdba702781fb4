/*
 * A ViewModel for the category-management screen, keeping the open and hidden category groups of
 * the selected month in LiveData, which getCategoryGroup refreshes. Each action method launches a
 * repository flow in viewModelScope, moved to a background dispatcher with flowOn. On success it
 * runs the caller's callback, and often reloads the groups. Errors go to postMessage or postError.
 * Callers must set selectedMonth before loading, assign categoryAndGroupReorderReq before
 * reordering, and fill the rename and new-item maps before updateAll sends them in one request.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.eventBus.BudgetEvent
import com.garnedor.bestbudget.data.model.request.ReorderCategoryGroupReq
import com.garnedor.bestbudget.data.model.request.UpdateMultipleCategoryAndGroupReq
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.utils.extensions.safeList
import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.DialogFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class ManageCategoriesVM @Inject constructor(private val repository: CategoryRepository) : BaseViewModel() {

    /**
     * getCategoryGroup reads this; while it is null no request is made.
     */
    var selectedMonth: String? = null
    var categoryIdToDelete: String? = null
    var targetCategoryId: String? = null

    /**
     * Filled from the openCategory field of a successful load, and the only source findCategory
     * searches.
     */
    val openCategories: MutableLiveData<List<CategoryGroup>?> = MutableLiveData()
    val hiddenCategories: MutableLiveData<List<CategoryGroup>?> = MutableLiveData()

    /**
     * categoryIdToAdd: where a deleted category's money and transactions go; function runs after
     * a success (the delete-with-transfer sheet closes).
     */
    fun updateCategoryStatus(categoryId: String, actionMode: String, categoryIdToAdd: String? = null, function: () -> Any = {}) {
        viewModelScope.launch {
            repository.observeCategoryStats(categoryId, actionMode, categoryIdToAdd)
                .flowOn(Dispatchers.IO).collect {
                    when (it) {
                        is ApiState.Success -> {
                            // The BudgetEvent goes out before the callback and the reload, so
                            // other EventBus subscribers are told to reload budget data even if
                            // the callback throws.
                            EventBus.getDefault().post(BudgetEvent(reloadBudgetData = true))
                            function.invoke()
                            getCategoryGroup()
                        }

                        is ApiState.Error -> postError(it.message)
                    }
                }
        }
    }

    /**
     * Scans groups in order, then each group's categories, and returns the first category whose id
     * matches; hidden groups are not searched, so a hidden category yields null.
     */
    fun findCategory(categoryId: String): CategoryData? {
        openCategories.value.safeList().forEach {
            it.categories.forEach {
                // forEach is inline, so this return leaves findCategory itself; the inner it
                // shadows the group it.
                if (it.categoryId == categoryId) return it
            }
        }
        return null
    }

    fun getCategoryGroup() {
        viewModelScope.launch {
            // With no selected month this returns before any request, so both LiveData fields keep
            // their previous values.
            repository.observeCategoryById(selectedMonth ?: return@launch)
                .flowOn(Dispatchers.IO).collect {
                    when (it) {
                        is ApiState.Success -> {
                            // A success whose data is null posts null to both fields, clearing the
                            // lists rather than keeping old values.
                            openCategories.postValue(it.data?.openCategory)
                            hiddenCategories.postValue(it.data?.hiddenCategory)
                        }
                        is ApiState.Error -> postMessage(it.message)
                    }
                }
        }
    }

    /**
     * Must be assigned before reorderCategoryAndGroup runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryAndGroupReorderReq: ReorderCategoryGroupReq

    fun reorderCategoryAndGroup(function: () -> Unit) {
        viewModelScope.launch {

            // On success only the callback runs; the groups are not reloaded here.
            repository.reorderCategoryGroups(categoryAndGroupReorderReq)
                .flowOn(Dispatchers.IO).collect {
                    when (it) {
                        is ApiState.Success -> function.invoke()

                        is ApiState.Error -> postMessage(it.message)
                    }
                }
        }
    }

    fun unhideAll(dialogFactory: DialogFactory) {
        viewModelScope.launch {
            repository.getAllCategories().flowOn(Dispatchers.IO).collect {
                when (it) {
                    is ApiState.Success -> {
                        // The groups are reloaded first, then dialogFactory is called through its
                        // invoke operator.
                        getCategoryGroup()
                        dialogFactory.invoke()
                    }

                    is ApiState.Error -> postMessage(it.message)
                }
            }
        }
    }

    fun isAllocationPresentForCategory(categoryId: String, callback: (Boolean?) -> Unit) {
        viewModelScope.launch {
            repository.checkCategoryDeletable(categoryId)
                .flowOn(ioDispatcher).collect {
                    // On an error the callback is never called, so the caller gets no answer for
                    // that request.
                    if (it is ApiState.Error) {
                        postMessage(it.message)
                    }
                    if (it is ApiState.Success) {
                        // The callback receives hasCategoryAllocation from the response data.
                        callback.invoke((it.data as com.garnedor.bestbudget.data.model.response.CategoryDeletable).hasCategoryAllocation)
                    }
                }
        }
    }

    fun transferCategory(categoryId: String, targetId: String, function: () -> Unit) {
        viewModelScope.launch {
            // As with reordering, a successful transfer only runs the callback, with no reload or
            // event.
            repository.transferCategory(categoryId, targetId)
                .flowOn(Dispatchers.IO).collect {
                    when (it) {
                        is ApiState.Success -> function.invoke()

                        is ApiState.Error -> postMessage(it.message)
                    }
                }
        }
    }


    fun updateCategoryGroupStatus(
        categoryGroupId: String,
        actionMode: String,
        function: () -> Unit
    ) {
        viewModelScope.launch {
            // Unlike updateCategoryStatus, no BudgetEvent is posted; the callback runs and then
            // the groups reload, and errors go through postError.
            repository.observeCategoryTransactions(categoryGroupId, actionMode)
                .flowOn(Dispatchers.IO).collect {
                    when (it) {
                        is ApiState.Success -> {
                            function.invoke()
                            getCategoryGroup()
                        }
                        is ApiState.Error -> postError(it.message)
                    }
                }
        }
    }


    /**
     * These maps collect pending edits until updateAll sends them; updateAll does not clear them,
     * so entries stay after a success.
     */
    val categoryRenames: MutableMap<String, String> = mutableMapOf()
    val groupRenames: MutableMap<String, String> = mutableMapOf()
    val newCategoriesByGroup: MutableMap<String, HashSet<String>> = mutableMapOf()
    /**
     * A LinkedHashMap keeps new groups in insertion order; updateAll sends the whole map as the
     * single element of a set.
     */
    val newGroupCategories: LinkedHashMap<String, HashSet<String>> = linkedMapOf()

    fun updateAll(function: () -> Unit) {
        viewModelScope.launch {
            // Renamed groups and categories, new categories of existing groups and new groups with
            // their categories, in the request's own fields.
            repository.updateCategoriesAndGroups(
                UpdateMultipleCategoryAndGroupReq(
                    categoryGroupToUpdate = groupRenames,
                    categoryToUpdate = categoryRenames,
                    newCategories = newCategoriesByGroup,
                    newCategoryGroup = setOf(newGroupCategories)
                )
            ).flowOn(ioDispatcher).collect {
                when (it) {
                    is ApiState.Success -> {
                        // Here the reload starts before the callback, the reverse of
                        // updateCategoryGroupStatus; both the reload and the callback run on every
                        // success.
                        getCategoryGroup()
                        function.invoke()
                    }

                    is ApiState.Error -> postError(it.message)
                }
            }
        }
    }
}
