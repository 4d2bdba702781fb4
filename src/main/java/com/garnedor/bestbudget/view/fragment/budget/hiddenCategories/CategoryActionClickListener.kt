/*
 * Handles the confirm button of a single-item show prompt: it closes the dialog, then asks the
 * shared view model to set that item's status to "Open". Mode 0 reopens a category group through
 * updateCategoryGroupStatus, and mode 1 reopens a single category through updateCategoryStatus.
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

import android.view.View
import com.garnedor.bestbudget.dialog.CustomDialog

class CategoryActionClickListener(private val mode: Int, private val owner:Any,
                                  private val parent:Any, private val itemId:Any): View.OnClickListener{
    override fun onClick(view:View){
        when(mode) {
            0 -> {
                val owner = owner as CustomDialog<*>
                val parent = parent as HiddenCategories
                // This cast also smart-casts itemId to String for the call below, so any other
                // type throws ClassCastException on click.
                itemId as String
                owner.dismiss()
                parent.viewModel.updateCategoryGroupStatus(itemId, "Open") {}
            }
            1->{
                val owner = owner as CustomDialog<*>
                val parent = parent as HiddenCategories
                itemId as String
                owner.dismiss()
                parent.viewModel.updateCategoryStatus(itemId, "Open")
            }
            // The other modes of this R8-merged class ran a Plaid SDK lambda (SDK internals): not app code.
            else -> Unit
        }

    }
}
