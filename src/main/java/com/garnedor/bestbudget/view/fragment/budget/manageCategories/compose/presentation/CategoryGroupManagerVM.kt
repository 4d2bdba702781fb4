/*
 * Holds the state of the screen for managing budget categories and groups in one MutableStateFlow
 * and exposes it read-only as uiState. Screen actions enter through onEvent, which opens or closes
 * dialogs or turns item edits into ManageCategoryUiEvent values. handleEvent then either changes
 * the state at once (dialogs, warnings, local removals) or starts a coroutine in viewModelScope
 * that hands the work to a helper function, which receives this view model. The use cases and the
 * maps of pending edits are internal, so code in the same module can reach them.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.AddMultipleGroupCategoryUseCase
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.CheckForCategoryAllocationUseCase
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteCategoryUseCase
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteGroupUseCase
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.GetCategoryGroupUseCase
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideCategoryUseCase
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideGroupUseCase
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.SwitchGroupUseCase
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.TransferAllocationAndDeleteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt builds this view model and supplies every use case through the injected constructor.
 */
@HiltViewModel
class CategoryGroupManagerVM @Inject constructor(
    internal val getCategoryGroupUseCase: GetCategoryGroupUseCase,
    internal val switchGroupUseCase: SwitchGroupUseCase,
    internal val checkCategoryAllocationUseCase: CheckForCategoryAllocationUseCase,
    internal val transferAllocationAndDeleteUseCase: TransferAllocationAndDeleteUseCase,
    internal val hideCategoryUseCase: HideCategoryUseCase,
    internal val hideGroupUseCase: HideGroupUseCase,
    internal val deleteGroupUseCase: DeleteGroupUseCase,
    internal val deleteCategoryUseCase: DeleteCategoryUseCase,
    internal val addMultipleGroupCategoryUseCase: AddMultipleGroupCategoryUseCase,
) :
    BaseViewModel() {

    private var savedCategory: CategoryData? = null
    /**
     * Both ids are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var savedCategoryGroupId: String
    private lateinit var saveCategoryId: String

    /** The month ("yyyy-MM") whose groups the screen shows; the fragment sets it before fetchCategoryGroups. */
    var selectedMonth: String? = null

    /** The category picked to receive a deleted category's money (handed back by the category picker). */
    var selectedCategoryId: String? = null

    /** The category whose deletion waits for a transfer target. */
    var selectedCategory: CategoryData? = null

    internal val groupRenames = HashMap<String, String>()

    internal val categoryRenames = HashMap<String, String>()

    // keyed by category group id
    internal val newCategoriesByGroup = HashMap<String, HashSet<String>>()

    internal val newGroups = HashMap<String, HashSet<String>>()

    @JvmField
    internal val mutableUiState = MutableStateFlow(ManageCategoryUiState())
    /**
     * uiState is the same flow object, typed as a read-only StateFlow, so collectors see every
     * update but cannot write to it.
     */
    val uiState: StateFlow<ManageCategoryUiState> = mutableUiState

    /**
     * Resets navigateBack and errorMessage in a single update, so an error that the screen has
     * already handled is not shown again.
     */
    fun clearErrorState() {
        mutableUiState.update { it.copy(navigateBack = false, errorMessage = null) }
    }

    /**
     * A category with no id is ignored. A local category (for example one made by addNewCategory
     * with isLocal = true) is only removed from the state, and any other goes through
     * deleteCategoryRemotely. A missing group id also ends the call silently.
     */
    fun deleteCategory(data: CategoryData) {
        if (data.categoryId == null) return
        if (data.isLocal) {
            val groupId = data.categoryGroupId ?: return
            val categoryId = data.categoryId ?: return
            viewModelScope.launch { deleteCategoryLocally(groupId, categoryId) }
        } else {
            val groupId = data.categoryGroupId ?: return
            val categoryId = data.categoryId ?: return
            // The arguments go in category-then-group order to match deleteCategoryRemotely's
            // parameters.
            viewModelScope.launch { deleteCategoryRemotely(categoryId, groupId) }
        }
    }

    /**
     * The emptiness check reads uiState after the first update. For example, removing "g1" when it
     * is the only group leaves an empty list, and categoryLoader becomes EMPTY.
     */
    fun removeGroupLocally(groupId: String) {
        mutableUiState.update { state ->
            state.copy(
                categoryGroups = ArrayList(state.categoryGroups.filter { it.categoryGroupId != groupId })
            )
        }
        if (uiState.value.categoryGroups.isEmpty()) {
            mutableUiState.update {
                it.copy(categoryLoader = CategoryLoader.EMPTY)
            }
        }
    }

    fun fetchCategoryGroups() {
        viewModelScope.launch { getCategoryGroup() }
    }

    /**
     * Branches that only edit the state run synchronously. The others launch in viewModelScope, so
     * their effects arrive later and stop when the view model is cleared.
     */
    fun handleEvent(event: ManageCategoryUiEvent) {
        when (event) {
            is ManageCategoryUiEvent.AddNewCategory -> addNewCategory(event.categoryGroupId)
            is ManageCategoryUiEvent.AddNewGroup -> viewModelScope.launch { addNewGroup() }
            is ManageCategoryUiEvent.CheckCategoryAllocation -> viewModelScope.launch {
                checkForCategoryAllocations(
                    event.category
                )
            }

            is ManageCategoryUiEvent.DeleteCategory -> deleteCategory(event.category)

            is ManageCategoryUiEvent.DeleteGroup -> {
                // This return leaves handleEvent entirely, so a DeleteGroup event with no id does
                // nothing.
                val groupId = event.groupId ?: return
                // An unsaved group disappears at once. A saved group first gets the confirmation
                // dialog, through a recursive DeleteGroupDialog event, with a null name shown as
                // an empty string.
                if (event.isLocal) {
                    removeGroupLocally(groupId)
                } else {
                    val groupName = event.groupName ?: ""
                    handleEvent(ManageCategoryUiEvent.DeleteGroupDialog(groupId, groupName))
                }
            }

            is ManageCategoryUiEvent.DeleteGroupFromServer -> viewModelScope.launch {
                deleteGroupDialog(
                    event.groupId
                )
            }

            is ManageCategoryUiEvent.DiscardChanges -> Unit

            is ManageCategoryUiEvent.Error -> mutableUiState.update { it.copy(navigateBack = false) }

            is ManageCategoryUiEvent.HideCategory -> {
                val categoryId = event.categoryId ?: return
                viewModelScope.launch { hideCategory(categoryId) }
            }

            is ManageCategoryUiEvent.HideGroup -> viewModelScope.launch { hideGroup(event.groupId) }
            is ManageCategoryUiEvent.RenameCategory -> viewModelScope.launch {
                renameCategory(
                    event.groupId,
                    event.categoryId,
                    event.newCategoryName
                )
            }

            is ManageCategoryUiEvent.RenameGroup -> viewModelScope.launch {
                renameGroup(event.groupId, event.newGroupName)
            }

            is ManageCategoryUiEvent.SaveChanges -> viewModelScope.launch { saveChanges() }
            is ManageCategoryUiEvent.SwitchGroup -> {
                // Both names are looked up in the current state before the coroutine starts. A
                // category that is not found gives an empty name, while a group name that is not
                // found stays null.
                val groupId = event.newGroupId
                val categoryId = event.categoryId
                val groupName =
                    uiState.value.categoryGroups.firstOrNull { it.categoryGroupId == groupId }?.categoryGroupName
                val categoryName = uiState.value.categoryGroups
                    .flatMap { it.categories }
                    .firstOrNull { it.categoryId == categoryId }?.categoryName
                viewModelScope.launch {
                    switchGroup(
                        categoryId, groupId, categoryName.orEmpty(), groupName
                    )
                }
            }

            is ManageCategoryUiEvent.TransferAllocation -> {
                val idFrom = event.categoryIdFrom
                val idTo = event.categoryIdTo
                // The lambda object receives this view model and both ids, and run() executes
                // inside the launched coroutine.
                viewModelScope.launch { TransferAllocationAndDeleteLambda(this@CategoryGroupManagerVM, idFrom, idTo).run() }
            }

            is ManageCategoryUiEvent.DeleteGroupDialog -> mutableUiState.update {
                it.copy(
                    manageCategoryDialogState = ManageCategoryDialogState.Group.DeleteGroup(
                        groupId = event.groupId,
                        groupName = event.groupName
                    )
                )
            }

            is ManageCategoryUiEvent.ErrorWarning -> mutableUiState.update {
                it.copy(
                    errorWarningMessage = event.message
                )
            }

            is ManageCategoryUiEvent.DismissErrorWarning -> mutableUiState.update { it.copy(errorWarningMessage = null) }
            // DismissDialog is matched by equality with no `is`, because it is a single object.
            ManageCategoryUiEvent.DismissDialog -> mutableUiState.update { currentState ->
                currentState.copy(
                    manageCategoryDialogState = ManageCategoryDialogState.None
                )
            }

            is ManageCategoryUiEvent.CheckCategoryAllocationDialog -> mutableUiState.update {
                it.copy(
                    manageCategoryDialogState = ManageCategoryDialogState.Category.CheckCategoryAllocation(
                        category = event.category,
                    )
                )
            }

            is ManageCategoryUiEvent.HideCategoryDialog -> mutableUiState.update {
                it.copy(
                    manageCategoryDialogState = ManageCategoryDialogState.Category.Hide(
                        categoryId = event.categoryId,
                        groupId = event.groupId,
                        categoryName = event.categoryName
                    )
                )
            }

            is ManageCategoryUiEvent.HideGroupDialog -> mutableUiState.update {
                it.copy(
                    manageCategoryDialogState = ManageCategoryDialogState.Group.Hide(
                        groupId = event.groupId,
                        groupName = event.groupName
                    )
                )
            }
        }
    }

    /** The screen's events: dialogs are shown or closed here, everything else goes through handleEvent. */
    fun onEvent(event: ManageCategoryEvent) {
        when (event) {
            // A fresh AddNewGroup instance is built for each call.
            ManageCategoryEvent.AddCategoryGroup -> handleEvent(ManageCategoryUiEvent.AddNewGroup())
            ManageCategoryEvent.SaveChanges -> handleEvent(ManageCategoryUiEvent.SaveChanges)
            // Showing no dialog also closes the warning dialog (ManageCategoryScreen's "Close").
            is ManageCategoryEvent.ShowDialog -> mutableUiState.update {
                // The equality check against None decides whether errorWarningMessage is cleared
                // along with the dialog.
                if (event.state == ManageCategoryDialogState.None) it.copy(manageCategoryDialogState = event.state, errorWarningMessage = null)
                else it.copy(manageCategoryDialogState = event.state)
            }
            is ManageCategoryEvent.HideGroup -> {
                handleEvent(ManageCategoryUiEvent.DismissDialog)
                // The group is hidden only when the dialog state carries a group id. The category
                // branch below passes a nullable id, and handleEvent drops a null one.
                event.hide.groupId?.let { handleEvent(ManageCategoryUiEvent.HideGroup(it)) }
            }
            is ManageCategoryEvent.HideCategory -> {
                handleEvent(ManageCategoryUiEvent.DismissDialog)
                handleEvent(ManageCategoryUiEvent.HideCategory(event.hide.categoryId))
            }
            is ManageCategoryEvent.DeleteCategoryGroup -> {
                handleEvent(ManageCategoryUiEvent.DismissDialog)
                handleEvent(ManageCategoryUiEvent.DeleteGroupFromServer(event.groupId))
            }
            is ManageCategoryEvent.DeleteCategory -> {
                handleEvent(ManageCategoryUiEvent.DismissDialog)
                // Confirming a category deletion first checks the category's allocation instead of
                // deleting it directly.
                handleEvent(ManageCategoryUiEvent.CheckCategoryAllocation(event.category))
            }
            is ManageCategoryEvent.ItemChanged -> when (val item = event.item) {
                is CategoryData -> when {
                    // A category with no id means "add one to this group". Otherwise a rename is
                    // sent only when the name differs from the state: "Food" edited to "Groceries"
                    // sends RenameCategory, while an unchanged "Food" sends nothing.
                    item.categoryId == null -> handleEvent(ManageCategoryUiEvent.AddNewCategory(item.categoryGroupId))
                    item.categoryName != categoryNamed(item.categoryId) ->
                        handleEvent(ManageCategoryUiEvent.RenameCategory(item.categoryGroupId.orEmpty(), item.categoryId.orEmpty(), item.categoryName.orEmpty()))
                }
                is CategoryGroup -> if (item.categoryGroupName != uiState.value.categoryGroups.firstOrNull { it.categoryGroupId == item.categoryGroupId }?.categoryGroupName)
                    // For a Pair item, the first value selects the action and the second must be a
                    // CategoryGroup. Any other key or type is ignored.
                    handleEvent(ManageCategoryUiEvent.RenameGroup(item.categoryGroupId.orEmpty(), item.categoryGroupName.orEmpty()))
                is Pair<*, *> -> (item.second as? CategoryGroup)?.let { group ->
                    when (item.first) {
                        "hide_group" -> handleEvent(ManageCategoryUiEvent.HideGroupDialog(group.categoryGroupId, group.categoryGroupName))
                        "delete_group" -> handleEvent(ManageCategoryUiEvent.DeleteGroup(group.categoryGroupId, group.categoryGroupName, group.isLocal))
                    }
                }
            }
        }
    }

    /**
     * Returns the name of the first category, across all groups, whose id matches. A null id
     * matches a category that has no id.
     */
    private fun categoryNamed(categoryId: String?) =
        uiState.value.categoryGroups.flatMap { it.categories }.firstOrNull { it.categoryId == categoryId }?.categoryName

    /** The categories of every shown group, for the fragment's transfer sheet. */
    fun getAllCategoriesByGroup(): LiveData<List<CategoryData>> =
        MutableLiveData(uiState.value.categoryGroups.flatMap { it.categories })

    /** The transfer sheet's pick: the money of the category at [fromIndex] goes to the one at [toIndex], and the first is deleted. */
    fun swipeToDeleteGroup(fromIndex: Int, toIndex: Int, swapGroup: String, id: String) {
        val categories = uiState.value.categoryGroups.flatMap { it.categories }
        handleEvent(ManageCategoryUiEvent.TransferAllocation(categories[fromIndex].categoryId.orEmpty(), categories[toIndex].categoryId.orEmpty()))
    }

    private fun addNewCategory(categoryGroupId: String?) {
        // The work runs in a coroutine started by launchInViewModelScopeWithDefault from
        // BaseViewModel.
        launchInViewModelScopeWithDefault {
            mutableUiState.update { state ->
                val newId = UUID.randomUUID().toString()
                val newCategory = CategoryData(
                    categoryId = newId,
                    categoryGroupId = categoryGroupId,
                    isLocal = true
                )
                // The new category is inserted at position 0 of every group with a matching id. If
                // no group matches, the groups are unchanged apart from being copied.
                val updatedGroups = state.categoryGroups.map { group ->
                    if (group.categoryGroupId == categoryGroupId) {
                        group.copy(
                            categories = ArrayList(group.categories.toMutableList().also { it.add(0, newCategory) })
                        )
                    } else group
                }
                // This runs inside the update lambda, which MutableStateFlow.update may run more
                // than once if the state changes at the same time. Each call replaces this group's
                // set of new category names with a new empty one, and a null group id is stored under the "" key.
                newCategoriesByGroup[categoryGroupId ?: ""] = HashSet()
                // New ArrayList copies are set on the state, so the old state keeps its own lists.
                state.copy(categoryGroups = ArrayList(updatedGroups))
            }
        }
    }

    /**
     * GetCategoryGroupJob is built with this view model and invoked as a function.
     */
    private suspend fun getCategoryGroup() = GetCategoryGroupJob(this)()

    private suspend fun checkForCategoryAllocations(category: CategoryData) = checkForCategoryAllocationsWithIO(this, category)

    /**
     * This only filters the state, with no suspending or remote call. An id that is not found
     * leaves every group as it was.
     */
    private fun deleteCategoryLocally(groupId: String, categoryId: String) {
        mutableUiState.update { state ->
            state.copy(categoryGroups = ArrayList(state.categoryGroups.map { group ->
                if (group.categoryGroupId == groupId) group.copy(categories = ArrayList(group.categories.filter { it.categoryId != categoryId }))
                else group
            }))
        }
    }

    private suspend fun deleteCategoryRemotely(categoryId: String, groupId: String) = deleteCategoryWithIO(this, categoryId, groupId)

    private suspend fun addNewGroup() = addNewGroupWithDefault(this)

    /**
     * Builds a DeleteGroupDialogJob for the given group and invokes it.
     */
    private suspend fun deleteGroupDialog(groupId: String) = DeleteGroupDialogJob(this, groupId)()

    private suspend fun hideCategory(categoryId: String) = hideCategoryOnIo(categoryId)

    /**
     * Internal, so module code can call it, while hideCategory itself goes through
     * hideCategoryOnIo.
     */
    internal suspend fun hideCategoryBlock(categoryId: String) = HideCategoryJob(this, categoryId)()

    private suspend fun hideGroup(groupId: String) = hideGroupOnIo(groupId)

    /**
     * This is not a suspend function, even though handleEvent launches a coroutine for it.
     */
    private fun renameCategory(groupId: String, categoryId: String, newName: String) = renameCategoryLocally(groupId, categoryId, newName)

    private suspend fun renameGroup(groupId: String, newName: String) = renameGroupOnDefault(groupId, newName)

    private suspend fun saveChanges() = saveChangesInBackground()

    /**
     * Null ids become empty strings before they reach transferAllocationAndDelete.
     */
    internal suspend fun transferAllocationAndDeleteOnIo(categoryIdToDelete: String?, targetCategoryId: String?) =
        transferAllocationAndDelete(categoryIdToDelete.orEmpty(), targetCategoryId.orEmpty())
}
