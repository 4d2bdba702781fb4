/*
 * Fills the allocate-by sheet from a loaded stats list: the list drives the category adapter and
 * the total, the label and amount drive the bold header, and the subtitle opens the
 * global-allocation confirmation.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.AllocationStats
import com.garnedor.bestbudget.databinding.LayoutAllocateByBinding
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.orZero
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.adapter.allocationStats.AdapterCategoryGroupStats

class AllocateSheetBinder(
    val statsList: List<AllocationStats>, val fragment: BudgetFragment,
    val label: String,
    val amount: Double,
) : (LayoutAllocateByBinding) -> Unit {
    override fun invoke(binding: LayoutAllocateByBinding) {
        binding.closeIcon.setOnClickListener(BudgetFragmentClickListener(fragment, 6))
        val adapter = AdapterCategoryGroupStats(statsList)
        binding.allocationList.adapter = adapter
        // The bold targets must match text inside the formatted string, so the amount is formatted
        // the same way, with null, both times.
        binding.headerTitle.text =
            SpannableUtil.boldWords(fragment.getString(R.string.str_allocate_by, label, amount.formatAmount(null)),
                label, amount.formatAmount(null).toString())
        // Null amounts count as zero, e.g. 100.0, null and 50.0 sum to 150.0 before formatting.
        val totalAllocated = statsList.sumOf { it.amount.orZero() }.formatAmount(null)
        binding.remainingLabel.text = totalAllocated
        binding.headerSubtitle.setOnClickListener(AllocateAllClickListener(fragment, statsList))
    }
}
