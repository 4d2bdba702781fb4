/*
 * Dispatches a click on the manage-categories screen to an action chosen by an integer code given
 * at construction. Codes 0 to 3 cast the target to CategoryGroupManagerFragment and use its view
 * model, navigation controller, categorySheet or bottomSheet. Any other code casts it to
 * BottomSheet and dismisses it. A target of the wrong type throws ClassCastException.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.BottomSheet

class ManageCategoryClickListener(private val target: Any, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (this.actionType) {
            0 -> (this.target as CategoryGroupManagerFragment).categorySheet.dismiss()
            1 -> {
                val fragment = this.target as CategoryGroupManagerFragment
                // When there is no current destination, routeName is sent as -1.
                val currentId: Int? = fragment.findNavController().currentDestination?.id
                fragment.findNavController().navigate(R.id.selectRouter, bundleOf(
                    "routeName" to (currentId ?: -1),
                    "categoryIdToRemove" to fragment.viewModel.selectedCategory?.categoryId
                ))
                fragment.categorySheet.dismiss()
            }
            2 -> {
                val fragment = this.target as CategoryGroupManagerFragment
                // A transfer needs a destination category, so without one the sheet stays open and
                // only a toast is shown.
                if (fragment.viewModel.selectedCategoryId == null) {
                    fragment.showToast("Please select a category to transfer the amount!")
                } else {
                    fragment.viewModel.handleEvent(
                        ManageCategoryUiEvent.TransferAllocation(
                            fragment.viewModel.selectedCategory?.categoryId ?: "",
                            fragment.viewModel.selectedCategoryId ?: ""
                        )
                    )
                    fragment.categorySheet.dismiss()
                }
            }
            3 -> (this.target as CategoryGroupManagerFragment).bottomSheet.dismiss()
            else -> {
                // This cast smart-casts target, so the next line can call dismiss directly.
                this.target as BottomSheet<*>
                target.dismiss()
            }
        }
    }
}
