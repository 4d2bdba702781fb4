package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.response.CategoryData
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

@HiltViewModel
class CategoryGroupManagerVM @Inject constructor(
    private val getCategoryGroupUseCase: GetCategoryGroupUseCase,
    private val switchGroupUseCase: SwitchGroupUseCase,
    private val checkCategoryAllocationUseCase: CheckForCategoryAllocationUseCase,
    private val transferAllocationAndDeleteUseCase: TransferAllocationAndDeleteUseCase,
    private val hideCategoryUseCase: HideCategoryUseCase,
    private val hideGroupUseCase: HideGroupUseCase,
    private val deleteGroupUseCase: DeleteGroupUseCase,
    private val deleteCategoryUseCase: DeleteCategoryUseCase,
    private val addMultipleGroupCategoryUseCase: AddMultipleGroupCategoryUseCase,
) :
    BaseViewModel() {

    private var savedCategory: CategoryData? = null
    /**
     * Reading either lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var savedCategoryGroupId: String
    private lateinit var saveCategoryId: String

    private val pendingRenames = HashMap<String, String>()

    private val pendingHides = HashMap<String, String>()

    // keyed by category group id
    private val groupCategoryIds = HashMap<String, HashSet<String>>()

    private val pendingDeletes = HashMap<String, String>()

    private val mutableUiState = MutableStateFlow(ManageCategoryUiState())
    /**
     * This is a read-only view of mutableUiState, so all writes go through the mutable flow.
     */
    val uiState: StateFlow<ManageCategoryUiState> = mutableUiState

    /**
     * This clears both navigateBack and errorMessage. The Error event resets only navigateBack.
     */
    fun clearErrorState() {
        mutableUiState.update { it.copy(navigateBack = false, errorMessage = null) }
    }

    fun deleteCategory(data: CategoryData) {
        // A category without an id is ignored. A missing group id also makes the branches below
        // return without doing anything.
        if (data.categoryId == null) return
        // Local categories go through deleteCategoryLocally, and the rest go through
        // deleteCategoryRemotely. The two calls take the ids in opposite order: group then
        // category for local, category then group for remote.
        if (data.isLocal) {
            val groupId = data.categoryGroupId ?: return
            val categoryId = data.categoryId ?: return
            viewModelScope.launch { deleteCategoryLocally(groupId, categoryId) }
        } else {
            val groupId = data.categoryGroupId ?: return
            val categoryId = data.categoryId ?: return
            viewModelScope.launch { deleteCategoryRemotely(categoryId, groupId) }
        }
    }

    fun removeGroupLocally(groupId: String) {
        mutableUiState.update { state ->
            state.copy(
                categoryGroups = ArrayList(state.categoryGroups.filter { it.categoryGroupId != groupId })
            )
        }
        // This check is a separate read after the update, so the state is written twice. The
        // loader switches to EMPTY once the last group has been removed.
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
     * Dialog and warning events only change the state. Action events run in viewModelScope, so
     * they are cancelled when the ViewModel is cleared.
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
                // This return exits handleEvent, so a group without an id is ignored.
                val groupId = event.groupId ?: return
                // A local group is removed from the state right away. A remote group only opens
                // the delete confirmation dialog, and the server delete waits for
                // DeleteGroupFromServer.
                if (event.isLocal) {
                    removeGroupLocally(groupId)
                } else {
                    // A missing group name is shown in the dialog as an empty string.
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
                // Hide events without a category id are ignored.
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
                val groupId = event.categoryGroupId
                val categoryId = event.categoryId
                // Both names are read from the current state before launching. Either one is null
                // if no match is found, and the category name comes from the first match across
                // all groups.
                val groupName =
                    uiState.value.categoryGroups.firstOrNull { it.categoryGroupId == groupId }?.categoryGroupName
                val categoryName = uiState.value.categoryGroups
                    .flatMap { it.categories }
                    .firstOrNull { it.categoryId == categoryId }?.categoryName
                viewModelScope.launch {
                    switchGroup(
                        categoryId, groupId, categoryName, groupName
                    )
                }
            }

            is ManageCategoryUiEvent.TransferAllocation -> {
                val idFrom = event.categoryIdFrom
                val idTo = event.categoryIdTo
                viewModelScope.launch { transferAllocationAndDelete(idFrom, idTo) }
            }

            is ManageCategoryUiEvent.DeleteGroupDialog -> mutableUiState.update {
                it.copy(
                    dialogState = ManageCategoryDialogState.Group.DeleteGroup(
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
            ManageCategoryUiEvent.DismissDialog -> mutableUiState.update { currentState ->
                currentState.copy(
                    dialogState = ManageCategoryDialogState.None
                )
            }

            is ManageCategoryUiEvent.CheckCategoryAllocationDialog -> mutableUiState.update {
                it.copy(
                    dialogState = ManageCategoryDialogState.Category.CheckCategoryAllocation(
                        category = event.category,
                    )
                )
            }

            is ManageCategoryUiEvent.HideCategoryDialog -> mutableUiState.update {
                it.copy(
                    dialogState = ManageCategoryDialogState.Category.Hide(
                        categoryId = event.categoryId,
                        groupId = event.groupId,
                        categoryName = event.categoryName
                    )
                )
            }

            is ManageCategoryUiEvent.HideGroupDialog -> mutableUiState.update {
                it.copy(
                    dialogState = ManageCategoryDialogState.Group.Hide(
                        groupId = event.groupId,
                        groupName = event.groupName
                    )
                )
            }
        }
    }

    private fun addNewCategory(categoryGroupId: String?) {
        launchInViewModelScopeWithDefault {
            mutableUiState.update { state ->
                val newId = UUID.randomUUID().toString()
                val newCategory = CategoryData(
                    categoryId = newId,
                    categoryGroupId = categoryGroupId,
                    isLocal = true
                )
                // Only the group whose id matches gets the new category. If no group matches, the
                // list stays unchanged and the category is not shown anywhere.
                val updatedGroups = state.categoryGroups.map { group ->
                    if (group.categoryGroupId == categoryGroupId) {
                        group.copy(
                            categories = group.categories.toMutableList().also { it.add(0, newCategory) }
                        )
                    } else group
                }
                // This runs inside the update lambda, which MutableStateFlow.update may run more
                // than once if the state changes at the same time. Each call replaces this group's
                // id set with a new empty one, and a null group id is stored under the "" key.
                groupCategoryIds[categoryGroupId ?: ""] = HashSet()
                state.copy(categoryGroups = ArrayList(updatedGroups))
            }
        }
    }
}
