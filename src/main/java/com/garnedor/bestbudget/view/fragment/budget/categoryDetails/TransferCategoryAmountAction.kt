/*
 * Two chained callbacks for a confirmed category transfer: TransferCategoryAmountAction asks the
 * view model to transfer and hands it a TransferSuccessAction. That action shows a message bar on
 * the fragment's root view naming the amount and both categories, then navigates up.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import com.garnedor.bestbudget.utils.snackbar.MessageBar

class TransferCategoryAmountAction(val fragment: CategoryDetails, private val amountText: String, private val sourceCategory: String, private val targetCategory: String) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.transferCategoryAmount(action = TransferSuccessAction(amountText, sourceCategory, targetCategory, fragment))
    }
}

class TransferSuccessAction(private val amountText: String, private val sourceCategory: String, private val targetCategory: String, private val fragment: CategoryDetails): () -> Unit {
    override fun invoke() {
        val message = "Successfully transferred $amountText from $sourceCategory to ‘$targetCategory’."
        MessageBar.create(
            message = message,
            anchor = fragment.binding.root,
        ).show()
        fragment.navigateUp()
    }
}
