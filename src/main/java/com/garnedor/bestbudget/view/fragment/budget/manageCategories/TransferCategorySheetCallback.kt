/*
 * Drives the bottom sheet that moves a category into another category group. Mode 0 binds the
 * sheet. Its icon closes the sheet, and its list shows every open group except the category's
 * current group. Each row gets a mode-1 callback for the same category and sheet. Mode 1 receives
 * the tapped group and asks for confirmation, and TransferCategoryAction makes the move only after
 * that.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.BottomsheetTransferCategoryBinding
import com.garnedor.bestbudget.dialog.BottomSheet

class TransferCategorySheetCallback private constructor(
    private val mode: Int,
    private val categories: ManageCategories,
    private val categoryId: String,
    private val bottomSheet: BottomSheet<*>,
) : (Any?) -> Unit {

    // Mode 0: binds the transfer bottom sheet
    constructor(categories: ManageCategories, bottomSheet: BottomSheet<*>, categoryId: String) : this(0, categories, categoryId, bottomSheet)

    // Mode 1: handles the selected target category group
    constructor(categories: ManageCategories, categoryId: String, bottomSheet: BottomSheet<*>) : this(1, categories, categoryId, bottomSheet)

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val binding: BottomsheetTransferCategoryBinding = param as BottomsheetTransferCategoryBinding
                // Mode 5 falls to the listener's else branch, which dismisses this sheet.
                binding.icon.setOnClickListener(ManageCategoriesClickListener(bottomSheet, 5))
                // If open categories are still null, no adapter is set and the list stays empty.
                val categoryGroups = categories.viewModel.openCategories.value
                if (categoryGroups != null) {
                    val data: CategoryData? = categories.viewModel.findCategory(categoryId)
                    // If the category is not found, currentGroupId is null, and only groups whose
                    // id is null are left out.
                    val currentGroupId = data?.categoryGroupId
                    val otherGroups: MutableList<CategoryGroup> = ArrayList()
                    for (group in categoryGroups) {
                        if (group.categoryGroupId != currentGroupId) {
                            otherGroups.add(group)
                        }
                    }
                    // The two constructors differ only in argument order, and this order selects
                    // mode 1.
                    val adapter = AdapterTransferCategory(ArrayList(otherGroups), TransferCategorySheetCallback(categories, categoryId, bottomSheet))
                    binding.recyclerView.adapter = adapter
                }
            }
            else -> {
                val group: CategoryGroup = param as CategoryGroup
                categories.showInfoDialog(
                    "Are you sure you want to transfer this category to another category group?",
                    null, "Cancel",
                    "Transfer", TransferCategoryAction(categories, categoryId,group,bottomSheet)
                )
            }
        }
    }
}
