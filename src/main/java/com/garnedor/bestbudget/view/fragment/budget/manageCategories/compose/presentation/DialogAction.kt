/*
 * Builds or dismisses a bottom sheet, chosen by an integer code fixed at construction. Codes 0 and
 * 1 create a sheet from the fragment's attached context with the delete-with-transfer layout. Any
 * other code dismisses the target, which must then be a BottomSheet.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.databinding.LayoutDeleteCategoryWithAmountTransferBinding
import com.garnedor.bestbudget.dialog.BottomSheet

class DialogAction(private val target: Any, private val actionType: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (this.actionType) {
            0 -> return BottomSheet.create(
                (this.target as CategoryGroupManagerFragment).attachedContext,
                true, LayoutDeleteCategoryWithAmountTransferBinding::inflate
            )
            1 -> return BottomSheet.create(
                (this.target as CategoryGroupManagerFragment).attachedContext,
                true, LayoutDeleteCategoryWithAmountTransferBinding::inflate
            )
            else -> ((this.target) as BottomSheet<*>).dismiss()
        }
        // Only the dismiss branch reaches this line, so that code returns Unit rather than a
        // sheet.
        return Unit
    }
}
