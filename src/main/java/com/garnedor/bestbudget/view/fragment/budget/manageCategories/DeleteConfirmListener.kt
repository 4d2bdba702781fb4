/*
 * Runs when the delete row of the options popup is tapped. For a category it looks the category up
 * in the view model and asks whether it still has an allocation, and
 * TransferCategoryDialogCallback handles the answer. For any other type it shows a delete
 * confirmation dialog that highlights the name, wired to CategoryActionCallback with code 2.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.SpannableUtil

class DeleteConfirmListener(
    private val categoryId: String,
    private val type: String,
    private val fragment: ManageCategories,
    private val name: String,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View?) {
        Log.d("IN RV", categoryId + " " + type + " group deleted")
        if (type == "Category")
            fragment.viewModel.apply {
                findCategory(categoryId)
                isAllocationPresentForCategory(
                    categoryId,
                    TransferCategoryDialogCallback(popupWindow, fragment, categoryId, name)
                )
            }
        else {
            fragment.showMessageDialog(
                SpannableUtil.highlight(
                    fragment.getString(R.string.are_you_sure_you_want_to_delete, name),
                    fragment.getString(R.string.child_year_and_school),
                    name
                ),
                fragment.getString(R.string.delete),
                fragment.getString(R.string.child_year_and_school),
                fragment.getString(R.string.delete_my_category),
                R.color.red_btn_color,
                CategoryActionCallback(fragment, categoryId, 2),
                Gravity.BOTTOM
            )
        }
        // Runs for both branches right after the check or dialog is started, without waiting for
        // its outcome.
        popupWindow.dismiss()
    }
}
