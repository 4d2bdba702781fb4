package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentCategorySpendsBinding
import com.garnedor.bestbudget.view.fragment.report.ReportViewModel
import com.razerdp.widget.animatedpieview.data.IPieInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategorySpendsFragment :
    BaseFragment<FragmentCategorySpendsBinding, ReportViewModel>(FragmentCategorySpendsBinding::inflate) {

    /**
     * Scoped to the host activity, so this fragment shares one ReportViewModel instance with the
     * other report fragments.
     */
    private val viewModelLazy: ReportViewModel by activityViewModels()

    //currentChart's items
    var pieInfo: IPieInfo? = null
    var pieColors: IntArray? = null

    override fun onBeforeViewCreated() {}

    override fun observeViewModel() {
        super.observeViewModel()
        // spendingCategoryState is converted with asLiveData and tied to the view lifecycle, so
        // updates stop once the view is destroyed.
        viewModel.spendingCategoryState.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Empty -> uiStateEmpty()
                is UiState.Error -> uiStateError(it.exception)
                is UiState.Success -> uiStateSuccess(it.data)
                is UiState.Loading -> uiStateLoading()
            }
        }
    }

    /**
     * The base class reads viewModel through this, so it gets the activity-scoped instance.
     */
    override fun getViewModel() = viewModelLazy

    override fun onResume() {
        super.onResume()
        viewModel
    }

    override fun onViewBound() {
        // Each view gets its own index (0 to 4), which the listener uses to tell the clicks apart.
        binding.backIcon.setOnClickListener(CategorySpendsClickListener(this, 0))
        binding.currentImage.setOnClickListener(CategorySpendsClickListener(this, 1))
        binding.nextImage.setOnClickListener(CategorySpendsClickListener(this, 2))
        binding.previousImage.setOnClickListener(CategorySpendsClickListener(this, 3))
        binding.menuIcon.setOnClickListener(CategorySpendsClickListener(this, 4))
    }

}
