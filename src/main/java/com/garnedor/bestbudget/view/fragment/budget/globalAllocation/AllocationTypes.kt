/*
 * Shows last month's figures from the shared allocateArgs on three cards. Each clickable view
 * passes its own option code, 0 to 3, to AllocationOptionClickListener. showAllocateSheet opens
 * AllocateByBottomSheet, which uses the same activity-scoped GlobalAllocationVM and so sees the
 * same args.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation

import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.data.model.AllocateArgsBundle
import com.garnedor.bestbudget.databinding.LayoutGlobalAllocationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllocationTypes :
    Hilt_AllocationTypes<LayoutGlobalAllocationBinding, GlobalAllocationVM>(LayoutGlobalAllocationBinding::inflate) {
    private val viewModelDelegate by activityViewModels<GlobalAllocationVM>()
    private val defaultArgs = AllocateArgsBundle()
    /**
     * Args already stored in the view model are kept. The defaults fill in only when none exist.
     */
    override fun loadArguments() {
        super.loadArguments()
        if (viewModel.allocateArgs == null) {
            viewModel.allocateArgs = defaultArgs
        }
    }

    override fun setupShowListener() {
        super.setupShowListener()
        // A missing args object or a null field shows "0".
        binding.apply {
            budgetText.text = viewModel.allocateArgs?.allocatedLastMonth ?: "0"
            remainingText.text = viewModel.allocateArgs?.spentLastMonth ?: "0"
            spentText.text = viewModel.allocateArgs?.avgSpent ?: "0"
        }
    }

    override val viewModel: GlobalAllocationVM
        get() = viewModelDelegate

    override fun setupViews() {
        binding.apply {
            iconView.setOnClickListener(AllocationOptionClickListener(this@AllocationTypes, 0))
            totalCard.setOnClickListener(AllocationOptionClickListener(this@AllocationTypes, 1))
            budgetCard.setOnClickListener(AllocationOptionClickListener(this@AllocationTypes, 2))
            spentCard.setOnClickListener(AllocationOptionClickListener(this@AllocationTypes, 3))
        }
    }

    /**
     * The sheet opens expanded and full screen, is shown on the activity's fragment manager, and
     * gets an empty tag.
     */
    fun showAllocateSheet() {
        AllocateByBottomSheet().apply {
            expanded = true
            fullScreen = true
        }.show(requireActivity().supportFragmentManager, "")
    }
}
