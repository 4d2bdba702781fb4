/*
 * Lists category groups for rearranging, using the activity-scoped ManageCategoriesVM, and acts as
 * the ReorderCallback that turns drag results into changes on
 * viewModel.categoryAndGroupReorderReq. Before the view is created it applies insets and asks the
 * view model for the category groups. Each openCategories emission is passed on to UiLambda. The
 * sort button calls reorderCategoryAndGroup, and the add button navigates up.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.rearrange

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentRearrangeCategoryBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategoriesVM
import com.garnedor.bestbudget.core.ui.components.UiLambda

class RearrangeCategoryFragment : BaseFragment<FragmentRearrangeCategoryBinding, ManageCategoriesVM>(
    FragmentRearrangeCategoryBinding::inflate
), ReorderCallback {
    override val viewModel: ManageCategoriesVM by activityViewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with viewLifecycleOwner, so updates stop when this fragment's view is
        // destroyed.
        viewModel.openCategories.observe(viewLifecycleOwner) { UiLambda(this, 13).invoke(it) }
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(5, binding.root)
        viewModel.getCategoryGroup()
    }

    override fun onViewBound() {
        binding.sortButton.setOnClickListener {
            // The completion lambda is empty, so this fragment does nothing when the call
            // finishes.
            viewModel.reorderCategoryAndGroup { }
        }

        binding.addButton.setOnClickListener { findNavController().navigateUp() }
    }

    override fun saveCategoryOrder(
        categoryGroupId: String?,
        order: ArrayList<String>
    ) {
        with(viewModel) {
            // Stores the order under the group id; a null id is turned into an empty string by
            // orEmpty.
            categoryAndGroupReorderReq.insertOrUpdate(categoryGroupId.orEmpty(), order)
        }
    }

    override fun onGroupMoved(fromPosition: Int?, toPosition: Int?) {
        if (fromPosition != null) {
            // A null start index is dropped, and a null end index is passed on as -1.
            viewModel.categoryAndGroupReorderReq.changePositionOfGroup(fromPosition, toPosition ?: -1)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is activity-scoped, so this replaces any selectedMonth left by another
        // screen each time the fragment is created.
        viewModel.selectedMonth = formatDate("yyyy-MM", currentDate(this))
    }
}
