/*
 * Fills the global-allocation sheet with three suggestion cards built from the current value of
 * categoryGroupLiveData: average spent, spent last month and allocated last month. Each amount is
 * shown as spanned text, and a card whose amount is zero gets the color_3372BC text and the
 * color_E6F2FF tint. Each card's click passes its own amount and option index to
 * SpentSuggestionClickListener, which either loads stats or reports no data.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.LayoutGlobalAllocationBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.utils.extensions.orZero
import com.garnedor.bestbudget.utils.extensions.spannedAmount

class GlobalAllocationSheetBinder(val fragment: BudgetFragment,
    val sheet: BottomSheet<*>,) : (LayoutGlobalAllocationBinding) -> Unit {
    override fun invoke(binding: LayoutGlobalAllocationBinding) {
        // Reads the LiveData's current value once; if nothing has been posted yet, every amount
        // below falls through the null-safe chain to orZero.
        val categoryGroupRes = fragment.viewModel.categoryGroupLiveData.value
        val previousMonthStats = categoryGroupRes?.previousMonthStats
        val current = categoryGroupRes?.current
        val averageSpent = current?.averageSpent.orZero()
        val spentLastMonth = previousMonthStats?.spent.orZero()
        val allocatedLastMonth = previousMonthStats?.allocated.orZero()

        val totalSpanned = allocatedLastMonth.spannedAmount(fragment.attachedContext,0, R.color.black, R.color.color_874141)

        binding.budgetText.setText(totalSpanned)
        // The exact comparison with 0.0 is what marks a card as empty; the same zero test in
        // SpentSuggestionClickListener turns that card's click into a no-data toast.
        if (allocatedLastMonth == 0.0) {
            binding.budgetText.setTextColor(fragment.attachedContext.getColor(R.color.color_3372BC))
            binding.subtitleText.setTextColor(fragment.attachedContext.getColor(R.color.color_3372BC))
            binding.totalCard.background.setTint(fragment.attachedContext.getColor(R.color.color_E6F2FF))
        }

        val spentSpanned = spentLastMonth.spannedAmount(fragment.attachedContext, 0,R.color.black,R.color.color_874141)

        binding.remainingText.setText(spentSpanned)
        if (spentLastMonth == 0.0) {
            binding.remainingText.setTextColor(fragment.attachedContext.getColor(R.color.color_3372BC))
            binding.totalText.setTextColor(fragment.attachedContext.getColor(R.color.color_3372BC))
            binding.spentCard.background.setTint(fragment.attachedContext.getColor(R.color.color_E6F2FF))
        }
        val averageSpentSpanned = averageSpent.spannedAmount(fragment.attachedContext,0,R.color.black, R.color.color_874141)

        binding.spentText.setText(averageSpentSpanned)
        if (averageSpent == 0.0) {
            binding.spentText.setTextColor(fragment.attachedContext.getColor(R.color.color_3372BC))
            binding.titleText.setTextColor(fragment.attachedContext.getColor(R.color.color_3372BC))
            binding.budgetCard.background.setTint(fragment.attachedContext.getColor(R.color.color_E6F2FF))
        }

        // The card-to-index pairing must match SpentSuggestionClickListener: index 0 sets type
        // averageSpent, 1 sets lastSpent, and any other index sets lastAllocated.
        binding.iconView.setOnClickListener(BudgetFragmentClickListener(sheet, 12))
        binding.budgetCard.setOnClickListener(SpentSuggestionClickListener(averageSpent, fragment,sheet,0))
        binding.spentCard.setOnClickListener(SpentSuggestionClickListener(spentLastMonth, fragment,sheet,1))
        binding.totalCard.setOnClickListener(SpentSuggestionClickListener(allocatedLastMonth, fragment,sheet,2))
    }

}
