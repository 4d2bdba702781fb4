/*
 * Handles the two category-option taps that start a move or a removal. Type 0, from the popup's
 * category options row, opens a transfer bottom sheet bound to TransferCategorySheetCallback and
 * then closes the popup. Type 1 navigates to acceptChildAddition with the current destination id
 * and the category id to remove, then dismisses the fragment's delete-selection sheet.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.BottomsheetTransferCategoryBinding
import com.garnedor.bestbudget.dialog.BottomSheet

/**
 * data holds the PopupWindow for type 0 and the optional pair for type 1. Each constructor sets
 * the matching type, so which constructor was used decides which cast in onClick runs.
 */
class CategoryOptionsClickListener private constructor(
    private val type: Int,
    private val fragment: ManageCategories,
    private val categoryId: String,
    private val data: Any?
) : View.OnClickListener {

    constructor(fragment: ManageCategories, categoryId: String, popupWindow: PopupWindow) :
        this(0, fragment, categoryId, popupWindow)

    constructor(categoryToRemove: Pair<String, CharSequence>?, fragment: ManageCategories, categoryId: String) :
        this(1, fragment, categoryId, categoryToRemove)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val popupWindow = data as PopupWindow
                val dialog = BottomSheet.create(fragment.attachedContext,true,BottomsheetTransferCategoryBinding::inflate)
                dialog.withBinding(TransferCategorySheetCallback(fragment, dialog, categoryId))
                dialog.show()
                popupWindow.dismiss()
            }

            else -> {
                val categoryToRemove = data as Pair<String, CharSequence>?
                Log.d("CAT TO REMOVE", categoryToRemove?.second.toString())
                fragment.findNavController().navigate(
                    R.id.acceptChildAddition,
                    Bundle().apply {
                        putInt("routeName", fragment.findNavController().currentDestination?.id ?: -1)
                        putString("categoryIdToRemove", categoryId)
                    }
                )
                fragment.dialogCategorySelectionForDelete.dismiss()
            }
        }
    }
}
