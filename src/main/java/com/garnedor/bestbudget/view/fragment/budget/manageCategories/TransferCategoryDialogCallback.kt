/*
 * Runs the category delete flow in two modes, and the public constructor used decides the mode.
 * Mode 0 gets the result of the allocation check. It either opens the category selection for a
 * delete with transfer, storing the category id on the view model, or shows a plain delete
 * confirmation. Mode 1 gets the inflated transfer layout and wires its clear, amount-row and
 * confirm buttons. When a target pair is present, it also stores the target id and styles the
 * sheet. The confirm click reads categoryIdToDelete from the view model, so mode 0 must have
 * stored it before then.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.content.res.ColorStateList
import android.view.View
import android.widget.PopupWindow
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.LayoutDeleteCategoryWithAmountTransferBinding
import com.garnedor.bestbudget.utils.SpannableUtil

/**
 * payload is the PopupWindow in mode 0 and the optional target pair in mode 1. The constructor is
 * private so the mode and the payload type always match.
 */
class TransferCategoryDialogCallback private constructor(
    private val mode: Int,
    private val categories: ManageCategories,
    private val categoryId: String?,
    private val categoryName: String,
    private val payload: Any?,
) : (Any?) -> Unit {

    // Mode 0: handles the "allocation exists" check result for a category being deleted
    constructor(popupWindow: PopupWindow, categories: ManageCategories, categoryId: String, categoryName: String
    ) : this(0, categories, categoryId, categoryName, popupWindow)

    // Mode 1: binds the delete-with-amount-transfer layout
    constructor(categoryId: String?, categories: ManageCategories, pair: Pair<String, CharSequence>?, categoryName: String
    ) : this(1, categories, categoryId, categoryName, pair)

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val hasAllocation = param as Boolean
                val popupWindow = payload as PopupWindow
                // When the category has allocated money, the transfer sheet opens and the popup
                // closes. Otherwise a plain delete confirmation is shown.
                if (hasAllocation) {
                    categories.viewModel.categoryIdToDelete = categoryId
                    // No target pair exists yet, so null is passed in its place.
                    categories.showCategorySelectionForDelete(null, categoryId, categoryName, true)
                    popupWindow.dismiss()
                } else {
                    val deleteMessage = categories.getString(R.string.delete_category_pre_confirm_message, categoryName)
                    // The transactions-found label and the category name are both highlighted
                    // inside the message.
                    val text = SpannableUtil.highlight(deleteMessage, categories.getString(R.string.transactions_found_label), categoryName)
                    val title = categories.getString(R.string.delete_category_label)
                    // Confirming runs CategoryActionCallback with code 3. Code 3 falls to its else
                    // branch and deletes the category with no transfer.
                    categories.showMessageDialog(
                        text, title, categories.getString(R.string.transactions_found_label),
                        categories.getString(R.string.option_delete_confirm_label), R.color.delete_category_confirm,
                        CategoryActionCallback(categories, categoryId!!, 3)
                        , 80)
                }
            }
            else -> {
                val binding: LayoutDeleteCategoryWithAmountTransferBinding = param as LayoutDeleteCategoryWithAmountTransferBinding
                val onClickListener: View.OnClickListener = ManageCategoriesClickListener(categories, 4)
                // The clear icon uses listener mode 4, which dismisses the category-selection
                // dialog.
                binding.clearIcon.setOnClickListener(onClickListener)
                if (categoryId != null) {
                    // A title is only set for a non-null categoryId, so a null id keeps the
                    // layout's own title.
                    val text = categories.getString(R.string.new_transfer_transaction_title, categoryId)
                    val spannableText = SpannableUtil.highlight(text, categoryId)
                    binding.titleText.text = spannableText
                }
                @Suppress("UNCHECKED_CAST")
                val pair = payload as Pair<String, CharSequence>?
                val optionListener = CategoryOptionsClickListener(pair, categories, categoryName)
                binding.amountRow.setOnClickListener(optionListener)
                val confirmButton = binding.confirmButton
                // Until a target is picked, pair is null. The icon, tint and amount keep their
                // layout defaults, and targetCategoryId is not set here, so the confirm click may
                // only show the toast.
                if (pair != null) {
                    categories.viewModel.targetCategoryId = pair.first
                    binding.backIcon.setImageResource(R.drawable.ic_back_dark)
                    confirmButton.backgroundTintList = ColorStateList.valueOf(
                        categories.attachedContext.getColor(R.color.colorAccent))
                    binding.amountText.text = pair.second
                }
                // The confirm listener is attached whether or not a target exists, because
                // listener mode 0 checks targetCategoryId itself.
                confirmButton.setOnClickListener(ManageCategoriesClickListener(categories, 0))
            }
        }
    }
}
