/*
 * Screen listing over-spent categories for a selected date, built on a generated Hilt base class
 * with a binding inflater and an OverSpentVM. It reads the date from its "selectedDate" argument
 * and observes the view model's category list through a kind-0 OverSpentCategoriesCallback. It
 * requests the list on every resume and on pull-to-refresh.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overSpentList

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.databinding.FragmentOverSpentCategoriesBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.OverSpentVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OverSpentCategoriesFragment :
    Hilt_OverSpentCategoriesFragment<FragmentOverSpentCategoriesBinding, OverSpentVM>(
        { inflater ->
            FragmentOverSpentCategoriesBinding.inflate(inflater, null, false)
        }
    ) {

    override val viewModel: OverSpentVM by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.overSpentCategories.observe(
            viewLifecycleOwner,
            OverSpentCategoriesCallback(this, 0)::invoke
        )
    }

    override fun onBeforeCreate() {
        viewModel.date = arguments?.getString("selectedDate").orEmpty()
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(5, binding.root)
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs 100 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.fetchOverSpentCategories()
        }, 100)
    }

    override fun onViewBound() {
        with(binding) {
            infoIcon.setOnClickListener {
                findNavController().navigateUp()
            }
            refreshLayout.setOnRefreshListener {
                refreshLayout.isRefreshing = false
                viewModel.fetchOverSpentCategories()
            }
        }
    }

}
