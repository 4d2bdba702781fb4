/*
 * Hosts a Compose category-management screen inside a view-binding fragment and drives several
 * bottom sheets from the view model's state. When the view is created, it reads a category pair
 * from the navigation saved state to open a sheet, sets the month and fetches the groups, then
 * renders ManageCategoryScreen from the collected uiState. That state triggers snackbars, which
 * are cleared once shown, as well as back navigation and the allocation-transfer sheet. A row's
 * menu action becomes either a view-model event or a change-group sheet. In that sheet, the picked
 * group sits in a shared Ref that the save button's listener reads later.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.viewModels
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.BottomsheetTransferCategoryBinding
import com.garnedor.bestbudget.databinding.FragmentCategoryGroupManagerBinding
import com.garnedor.bestbudget.databinding.LayoutDeleteCategoryWithAmountTransferBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.AdapterTransferCategory
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui.ManageCategoryScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class CategoryGroupManagerFragment : Hilt_CategoryGroupManagerFragment<FragmentCategoryGroupManagerBinding, CategoryGroupManagerVM>(FragmentCategoryGroupManagerBinding::inflate) {

    override val viewModel: CategoryGroupManagerVM by viewModels()
    /**
     * Each sheet is built on first access and reused after that. At runtime only the cast to
     * BottomSheet is checked, because the binding type argument is erased.
     */
    @Suppress("UNCHECKED_CAST")
    val bottomSheet by lazy { DialogAction(this, 0)() as BottomSheet<LayoutDeleteCategoryWithAmountTransferBinding> }
    @Suppress("UNCHECKED_CAST")
    val categorySheet by lazy { DialogAction(this, 1)() as BottomSheet<LayoutDeleteCategoryWithAmountTransferBinding> }

    override fun onResume() {
        super.onResume()
        binding.composeView.disposeComposition()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Category handed back through the saved state of the current back stack entry
        findNavController().currentBackStackEntry?.savedStateHandle?.get<Pair<String?, String>>("category")
            ?.let {
                // The pair's first value is the category id and its second is the text shown in
                // the sheet. Nothing happens when the id is null.
                if(it.first != null){
                    viewModel.selectedCategoryId = it.first!!
                    // The binding callback is applied before show(), so the sheet's listeners and
                    // texts are in place when it appears.
                    categorySheet.withBinding(categorySheetCallback(it))
                    Log.d("ALPHA", it.toString())
                    categorySheet.show()
                }
            }

        // The selected month is the current month as "yyyy-MM", such as a four-digit year, a dash and a
        // two-digit month; it must be set before fetchCategoryGroups runs.
        viewModel.selectedMonth = formatDate("yyyy-MM", currentDate)
        // fetchCategoryGroups is called once per view creation, after selectedMonth has been set.
        viewModel.fetchCategoryGroups()

        binding.composeView.setContent {
            MaterialTheme {
                // uiState is collected only while the lifecycle is at least STARTED, and each new
                // value recomposes this block.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // The effect restarts whenever the message changes. Clearing the state afterwards
                // sends the key back to null, so the same message arriving twice in a row is still
                // shown twice.
                LaunchedEffect(uiState.errorMessage) {
                    uiState.errorMessage?.let {
                        MessageBar.create(it, anchor = binding.root, isError = true)
                            .show()
                        viewModel.clearErrorState()
                    }
                }

                LaunchedEffect(uiState.successMessage) {
                    uiState.successMessage?.let {
                        MessageBar.create(it, anchor = binding.root, isError = false)
                            .show()
                        // The success branch also calls clearErrorState after showing its bar.
                        viewModel.clearErrorState()
                    }
                }

                // This check runs during composition rather than in an effect, so it is evaluated
                // again on every recomposition.
                if (uiState.navigateBack) {
                    findNavController().navigateUp()
                }

                val allocationCheckResult = uiState.allocationExistState.doesCategoryAllocationExist
                // If the third value is not a String or null, this cast throws ClassCastException.
                val categoryName = allocationCheckResult.third as String?
                // checkResult holds three values: first is whether an allocation exists, second is
                // the category's id, shown as the sheet's title, third is its name. The sheet opens
                // only when the id is non-null, but its binding is applied either way.
                if (allocationCheckResult.first && !uiState.dismissTransferDialog) {
                    val categoryId = allocationCheckResult.second as String?
                    if (categoryId != null) {
                        bottomSheet.show()
                    }
                    // The binding is reapplied on every recomposition in which the condition
                    // holds, so the listeners are set again each time.
                    bottomSheet.withBinding(callback(categoryName, categoryId))
                }

                MaterialTheme {
                    ManageCategoryScreen(
                        uiState = uiState,
                        onEvent = viewModel::onEvent,
                        onItemAction = this::onItemAction,
                        onHideClick = this::navigateToHiddenCategories
                    )
                }

                // When dismissTransferDialog is true, the block above is skipped and the sheet is
                // closed after the screen has been composed.
                if (uiState.dismissTransferDialog) {
                    bottomSheet.dismiss()
                }
            }
        }
    }

    /**
     * Builds a receiver lambda that configures the sheet's binding. The title shows categoryId,
     * and the dismiss listener is attached to the lazily built bottomSheet itself.
     */
    private fun callback(categoryName: String?, categoryId: String?) : LayoutDeleteCategoryWithAmountTransferBinding.() -> Unit = {
        clearIcon.setOnClickListener(ManageCategoryClickListener(this@CategoryGroupManagerFragment, 3))
        titleText.text = categoryId
        // The category picker (selectRouter) hands the chosen category back; this sheet closes.
        amountRow.setOnClickListener { ManageCategoryClickListener(this@CategoryGroupManagerFragment, 1).onClick(it); bottomSheet.dismiss() }
        bottomSheet.setOnDismissListener(AllocationExistsDismissListener(this@CategoryGroupManagerFragment))
    }

    /**
     * The pair's second value fills both the title and the amount text, and each of the three
     * views gets its own ManageCategoryClickListener.
     */
    private fun categorySheetCallback(category : Pair<String?, String>) : LayoutDeleteCategoryWithAmountTransferBinding.() -> Unit = {
        clearIcon.setOnClickListener(ManageCategoryClickListener(this@CategoryGroupManagerFragment, 0))
        titleText.text = category.second
        amountText.text = category.second
        amountRow.setOnClickListener(ManageCategoryClickListener(this@CategoryGroupManagerFragment, 1))
        confirmButton.setOnClickListener(ManageCategoryClickListener(this@CategoryGroupManagerFragment, 2))
    }

    /**
     * Each list entry reads as "index: name". On transfer, substringBefore(":") recovers the
     * index, so "2: Rent" gives 2. Text without a leading number makes toInt throw
     * NumberFormatException.
     */
    private fun switchGroupBottomSheet(swapGroup : String, id : String) {
        BottomSheet.create(requireContext(), true, BottomsheetTransferCategoryBinding::inflate).apply {
            withBinding { sheet -> sheet.run {
                tvDismiss.setOnClickListener { dismiss() }
                // Every emission from the LiveData replaces both adapters and the transfer
                // listener, so a click always works on the latest list.
                viewModel.getAllCategoriesByGroup().observe(this@CategoryGroupManagerFragment) { categories ->
                    btDoTransfer.setOnClickListener {
                        viewModel.swipeToDeleteGroup(
                            etTransferFrom.text.toString().substringBefore(":").toInt(), etTransferTo.text.toString().substringBefore(":").toInt(), swapGroup, id
                        )
                        // The sheet is dismissed right after swipeToDeleteGroup is requested.
                        dismiss()
                    }
                    etTransferFrom.setAdapter(
                        ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, categories.mapIndexed { index, category -> "$index: ${category.categoryName}" })
                    )

                    etTransferTo.setAdapter(
                        ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, categories.mapIndexed { index, category -> "$index: ${category.categoryName}" })
                    )
                }

            } }
            show()
        }
    }

    /** A category row's menu pick (CategoryItem's onCategoryAction). */
    private fun onItemAction(action: String, item: Any) {
        // If item is not a CategoryData, this cast throws ClassCastException.
        val category = item as CategoryData
        // Any action string not listed here is ignored. Local categories are deleted directly,
        // while other categories first go through CheckCategoryAllocationDialog.
        when (action) {
            "hide_category" -> viewModel.handleEvent(ManageCategoryUiEvent.HideCategoryDialog(category.categoryId, category.categoryGroupId, category.categoryName.orEmpty()))
            "delete_category" -> viewModel.handleEvent(
                if (category.isLocal) ManageCategoryUiEvent.DeleteCategory(category)
                else ManageCategoryUiEvent.CheckCategoryAllocationDialog(category)
            )
            "switch_group" -> changeGroupSheet(category)
        }
    }

    /** The "Change Group" sheet: the other groups to pick from, then its button moves the category (SwitchGroupClickListener). */
    private fun changeGroupSheet(category: CategoryData) {
        // This mutable box is shared by the adapter's click lambda and SwitchGroupClickListener,
        // so the listener sees a group picked after it was created. The element stays null until a
        // row is tapped.
        val selectedGroup = Ref.ObjectRef<CategoryGroup>()
        BottomSheet.create(requireContext(), true, BottomsheetTransferCategoryBinding::inflate).apply {
            withBinding { sheet -> sheet.run {
                icon.setOnClickListener { DialogAction(this@apply, 2)() }
                // The list is a snapshot of the groups in uiState at the moment the sheet opens,
                // and it leaves out the category's current group.
                recyclerView.adapter = AdapterTransferCategory(ArrayList(viewModel.uiState.value.categoryGroups.filter { it.categoryGroupId != category.categoryGroupId })) {
                    selectedGroup.element = it
                    saveTransfer.isEnabled = true
                }
                saveTransfer.visibility = View.VISIBLE
                // Save stays disabled until a row is picked, which keeps the listener from running
                // while selectedGroup is still empty.
                saveTransfer.isEnabled = false
                // A null categoryId is passed along as an empty string.
                saveTransfer.setOnClickListener(SwitchGroupClickListener(this@apply, this@CategoryGroupManagerFragment, category.categoryId.orEmpty(), selectedGroup))
            } }
            show()
        }
    }

    /**
     * Handed to ManageCategoryScreen as onHideClick and opens the hidden-categories destination.
     */
    private fun navigateToHiddenCategories() {
        findNavController().navigate(R.id.nav_hidden_categories)
    }
}
