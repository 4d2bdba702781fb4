/*
 * Handles clicks on the CategoryDetails screen, with one branch per action code fixed at
 * construction. Codes 0 to 2 read a figure from the view model's latest category stats and either
 * open the transfer dialog with it or show a cannot-proceed message when the figure is zero. Codes
 * 3 and 4 publish the clicked view to selectedTabLiveData. Code 5 opens the transfer funds wizard,
 * 6 confirms a typed transfer, 7 clears the amount field, and any other code opens expense details
 * for the selected month. All data comes from the fragment's view model and binding; the listener
 * holds only the fragment and the code.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.extensions.amountOrZero
import com.garnedor.bestbudget.utils.extensions.clearAmount
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.toAmountString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Any code outside 0 to 7 falls into the else branch and navigates to expense details, so an
 * unknown code does not fail.
 */
class CategoryDetailsClickListener(val details: CategoryDetails, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Before any stats have arrived, value is null and the safe calls hand a null
                // amount to amountOrZero.
                val figures = details.viewModel.categoryStatsLiveData.value?.currentMonthStats
                val amount = figures?.averageSpent.amountOrZero()
                // Only an exact 0.0 blocks the transfer. The dialog gets a null third argument and
                // an empty callback, so dismissing it does nothing further.
                if (amount == 0.0) {
                    val title = SpannableString(details.getString(R.string.cannot_proceed))
                    val description = details.getString(R.string.currently_there_are_no_transactions_for_this_category)
                    val message = details.getString(R.string.try_adding_an_expense_to_a_category_and_create_a_transaction)
                    details.showMessageDialog(
                        title,
                        message,
                        null,
                        description,
                        R.color.colorSecondary,
                        {},
                    )
                } else {
                    // The label is passed as the dialog's caption together with the raw Double,
                    // not a formatted string.
                    details.showTransferDialog("Average Spent", amount)
                }
            }
            // Same flow as code 0, but it reads previousStats.spentAmount and uses the same
            // no-transactions texts.
            1 -> {
                val figures = details.viewModel.categoryStatsLiveData.value?.previousStats
                val amount = figures?.spentAmount.amountOrZero()
                if (amount == 0.0) {
                    val title = SpannableString(details.getString(R.string.cannot_proceed))
                    val description = details.getString(R.string.currently_there_are_no_transactions_for_this_category)
                    val message = details.getString(R.string.try_adding_an_expense_to_a_category_and_create_a_transaction)
                    details.showMessageDialog(
                        title,
                        message,
                        null,
                        description,
                        R.color.colorSecondary,
                        {},
                    )
                } else {
                    details.showTransferDialog("Spent Last Month", amount)
                }
            }
            // Reads previousStats.allocatedAmount, yet shows the same no-transactions message when
            // it is zero.
            2 -> {
                val figures = details.viewModel.categoryStatsLiveData.value?.previousStats
                val amount = figures?.allocatedAmount.amountOrZero()
                if (amount == 0.0) {
                    val title = SpannableString(details.getString(R.string.cannot_proceed))
                    val description = details.getString(R.string.currently_there_are_no_transactions_for_this_category)
                    val message = details.getString(R.string.try_adding_an_expense_to_a_category_and_create_a_transaction)
                    details.showMessageDialog(
                        title,
                        message,
                        null,
                        description,
                        R.color.colorSecondary,
                        {},
                    )
                } else {
                    details.showTransferDialog("Allocated Last Month", amount)
                }
            }
            3 -> {
                // Codes 3 and 4 do the same thing; which tab was clicked is carried by the view
                // itself, which CategoryDetailsBinder mode 0 compares with budgetLayout.
                details.viewModel.selectedTabLiveData.value = view
            }
            4 -> {
                details.viewModel.selectedTabLiveData.value = view
            }
            5 -> {
                val currentDestinationId = details.findNavController().currentDestination?.id
                val navController = details.findNavController()
                val bundle = Bundle()
                // This requires a current destination, because currentDestinationId!! throws when there is none.
                // The wizard receives that id as routeName.
                bundle.putInt("routeName", currentDestinationId!!)
                // With no selected category this stores a null categoryId; amountToShowInCategory
                // is always the literal ALLOCATED.
                bundle.putString("categoryIdToRemove", details.viewModel.selectedCategory?.categoryId)
                bundle.putString("amountToShowInCategory", "ALLOCATED")
                navController.navigate(
                    R.id.transferFundsWizard,
                    bundle, null, null
                )
            }
            6 -> {
                // Nothing happens unless validateAmount returns true, and it is told to show its
                // own message when validation fails.
                if (details.validateAmount(showMessage = true)) {
                    val sourceCategoryName = details.viewModel.selectedCategory?.categoryName ?: ""
                    // With no selected category, both this and the after-transfer value are null
                    // and toAmountString receives null. Example: 500.0 available and 120.0 entered
                    // gives 380.0 as the source's remaining amount.
                    val attachedBudgetAvailableAmount = details.viewModel.selectedCategory?.amountAvailable
                    val attachedBudgetAmountAfterTransfer = attachedBudgetAvailableAmount?.minus(
                        details.viewModel.amount.amountOrZero())

                    val categoryGroupAmountAfterTransfer = attachedBudgetAmountAfterTransfer.toAmountString(null)
                    val amountToTransfer = details.viewModel.amount.toAmountString(null)
                    val targetCategoryName = details.viewModel.targetCategoryName ?: ""
                    // The format arguments go in this order: amount, target, remaining amount,
                    // source. They must match the placeholders in transfer_to_category.
                    val title = details.getString(R.string.transfer_to_category, amountToTransfer, targetCategoryName, categoryGroupAmountAfterTransfer, sourceCategoryName)

                    // Bolds the two category names and the amount inside the formatted sentence,
                    // so those strings must appear in it exactly as formatted.
                    val description = SpannableUtil.boldWords(
                        title,
                        targetCategoryName,
                        sourceCategoryName,
                        amountToTransfer
                    )

                    // Confirming runs TransferCategoryAmountAction with the formatted amount text,
                    // which later appears in the success message.
                    details.showSpannableDialog(
                        message = description,
                        title = details.getString(R.string.transfer_funds),
                        positiveText = details.getString(R.string.transfer_funds),
                        negativeText = details.getString(R.string.cancel),
                        boldText = false,
                        colorRes = R.color.colorSecondary,
                        iconRes = R.drawable.ic_help_action,
                        onConfirm = TransferCategoryAmountAction(details, amountToTransfer, sourceCategoryName, targetCategoryName)
                    )
                }
            }
            7 -> {
                // Empties the typed transfer amount so the next entry starts from nothing.
                details.binding.tvTransferAmt.clearAmount()
            }
            else -> {
                val navController = details.findNavController()
                val bundle = Bundle()
                bundle.putString("categoryId", details.viewModel.selectedCategory?.categoryId)
                bundle.putString("categoryName", details.viewModel.selectedCategory?.categoryName)
                val calendar = Calendar.getInstance()
                // When no month has been selected, today's date is used, so the range covers the
                // current month.
                val date = details.viewModel.selectedMonth ?: details.currentDate()
                // Both range ends are formatted as day/month/year with the default locale; the
                // time of day is carried along but not formatted.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                calendar.time = date
                // First and last day of the selected month
                calendar.set(Calendar.DAY_OF_MONTH, 1)

                val startDateString = simpleDateFormat.format(calendar.time)
                // Day 1 must be set before adding a month. From the 31st, adding a month would
                // clamp to the end of the next month, and taking a day off would then miss its
                // last day. From the 1st of a 30-day month, +1 month gives the 1st of the next
                // month and −1 day gives the 30th.
                calendar.add(Calendar.MONTH, 1)
                calendar.add(Calendar.DATE, -1)
                val endDateString = simpleDateFormat.format(calendar.time)
                bundle.putString("dateStringStart", startDateString)
                bundle.putString("dateStringEnd", endDateString)
                navController.navigate(
                    R.id.action_allocateBudgetFragment_to_expenseDetailsFragment,
                    bundle, null, null
                )
            }
        }
    }
}
