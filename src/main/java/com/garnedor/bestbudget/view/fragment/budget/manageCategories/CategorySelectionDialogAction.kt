/*
 * Mode 0 builds and returns a BottomSheet that inflates the transfer layout. Other modes dismiss
 * the selection dialog.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import com.garnedor.bestbudget.databinding.LayoutDeleteCategoryWithAmountTransferBinding
import com.garnedor.bestbudget.dialog.BottomSheet

class CategorySelectionDialogAction(private val categories: ManageCategories, private val mode:Int): () -> Any {
    override fun invoke(): Any {
        return when(mode){
            0 -> {
                BottomSheet.create(
                    categories.attachedContext, true, LayoutDeleteCategoryWithAmountTransferBinding::inflate
                )
            }
            else -> {
                categories.dialogCategorySelectionForDelete.dismiss()
                // Unit is returned so this branch still satisfies the () -> Any type.
                Unit
            }
        }
    }
}
