/*
 * One click listener whose mode picks the action: confirming a delete with transfer, going to the
 * rearrange or hidden-categories screens, posting a new-group runnable, or closing a dialog or
 * bottom sheet. Modes 0 to 4 cast the target to ManageCategories and other modes cast it to
 * BottomSheet, so a caller must pass the type that matches the mode or the cast throws.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.BottomSheet

class ManageCategoriesClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0 -> {
                val categories = target as ManageCategories
                // Deletion is blocked with a toast until a target category is chosen.
                if (categories.viewModel.targetCategoryId == null) {
                    categories.showToast("Please select a category to transfer the amount!")
                } else {
                    val viewModel = categories.viewModel
                    // categoryIdToDelete must already be set here. Mode 1 of the action is passed so the
                    // update can dismiss the sheet.
                    viewModel.updateCategoryStatus(categories.viewModel.categoryIdToDelete!!, "Delete", categories.viewModel.targetCategoryId, CategorySelectionDialogAction(categories, 1))
                }
            }
            // Modes 1 and 2 navigate with no arguments, options or extras.
            1 -> (target as ManageCategories).findNavController().navigate(R.id.action_manageCategories_to_rearrangeCategories, null, null, null)
            2 -> (target as ManageCategories).findNavController().navigate(R.id.action_manageCategories_to_hiddenCategories, null, null, null)
            3 -> (target as ManageCategories).run{
                // Posting to the list's handler runs NewGroupRunnable on a later message-loop pass
                // instead of inside this click.
                binding.categoryList.handler.post(NewGroupRunnable(this))
            }
            4 -> (target as ManageCategories).run{
                dialogCategorySelectionForDelete.dismiss()
            }
            else -> (target as BottomSheet<*>).dismiss()
        }
    }

}
