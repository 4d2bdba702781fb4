/*
 * Shows an info dialog when the popup's deleteMyBtn is tapped, with a category-specific or
 * group-specific heading and message. It passes CategoryActionCallback code 0 for a category or 1
 * for anything else, then closes the popup.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.view.View
import android.widget.PopupWindow
import com.garnedor.bestbudget.R

class ShowDeleteConfirmListener(
    private val popupWindow: PopupWindow,
    private val fragment: ManageCategories,
    private val type: String,
    private val itemId: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any type other than "Category", such as "CategoryGroup", gets the texts saying the group
        // can't be deleted.
        val heading =
            if (type == "Category") fragment.getString(R.string.are_you_sure_want_delete_category)
            else fragment.getString(R.string.this_group_can_t_be_deleted)
        val message =
            if (type == "Category") fragment.getString(R.string.selected_category_delete)
            else fragment.getString(R.string.you_cant_delete_my_category)
        val primaryButtonText = fragment.getString(R.string.delete)

        fragment.showInfoDialog(
            message,
            heading,
            fragment.getString(R.string.cancel),
            primaryButtonText,
            CategoryActionCallback(fragment, itemId, if (type == "Category") 0 else 1)
        )
        popupWindow.dismiss()
    }
}
