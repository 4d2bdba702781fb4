/*
 * A bottom sheet that shares the activity-scoped GlobalAllocationVM with AllocationTypes, so it
 * reads the allocateArgs that screen set. loadArguments makes sure args exist. setupShowListener
 * then sets the stats request month and asks the view model for the allocation type through
 * several AllocateByCallback kinds, and for the allocation amount. observeViewModel sends stats
 * results to the kind 3 callback.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation

import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.data.model.AllocateArgsBundle
import com.garnedor.bestbudget.databinding.LayoutAllocateByBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.formatDate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllocateByBottomSheet :
    Hilt_AllocateByBottomSheet<LayoutAllocateByBinding, GlobalAllocationVM>(LayoutAllocateByBinding::inflate) {
    private val viewModelDelegate by activityViewModels<GlobalAllocationVM>()
    private val defaultArgs = AllocateArgsBundle()
    /**
     * Defaults are used only when no args have been stored yet, so args set earlier are kept.
     */
    override fun loadArguments() {
        super.loadArguments()
        if (viewModel.allocateArgs == null) {
            viewModel.allocateArgs = defaultArgs
        }
    }

    override fun setupShowListener() {
        super.setupShowListener()
        binding.bottomSheet = this
        viewModel.run {
            // Only the year and month of the date are sent. A null date passes null. The month and
            // the stored allocation type are set before the stats request is made.
            allocateStatsRequest.inputDate = allocateArgs?.date?.let { formatDate("yyyy-MM", it) }
            // The stats request is made inside the type callback, after the kind 5 callback has
            // handled the type. It therefore runs only once a type arrives.
            getAllocationType { AllocateByCallback(this, 5)(it); getAllocationStats() }
            getAllocationType(
                AllocateByCallback(
                    this@AllocateByBottomSheet,
                    0
                )
            )
            getAllocationAmount(
                AllocateByCallback(
                    this@AllocateByBottomSheet,
                    1
                )
            )
            Inset.applyMarginInsets(7, binding.root)
            getAllocationType(AllocateByCallback(this@AllocateByBottomSheet, 2))
            // The label is copied once, when the sheet is shown.
            binding.totalLabel.text = viewModel.allocationTypeLabel
        }
    }

    override val viewModel: GlobalAllocationVM
        get() = viewModelDelegate

    override fun setupViews() {
        // The subtitle click uses option code 4 of AllocationOptionClickListener.
        binding.headerSubtitle.setOnClickListener(AllocationOptionClickListener(this, 4))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tying the observer to viewLifecycleOwner stops updates once the sheet's view is
        // destroyed.
        viewModel.allocationStatsLiveData.observe(
            viewLifecycleOwner,
            AllocateByCallback(this, 3)::invoke
        )
    }
}
