/*
 * Fragment that lists hidden category groups and lets the user show one item or all of them again.
 * On each resume it refreshes the data, and it renders every emission through
 * HiddenCategoriesCallback. All taps lead to one lazily built alert dialog, which each prompt
 * rebinds before showing.
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.databinding.FragmentHiddenCategoriesBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategoriesVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HiddenCategories :
    Hilt_HiddenCategories<FragmentHiddenCategoriesBinding, ManageCategoriesVM>(FragmentHiddenCategoriesBinding::inflate) {

    /**
     * Activity-scoped, so this screen shares its ManageCategoriesVM instance with the other
     * fragments of the same activity.
     */
    override val viewModel: ManageCategoriesVM by activityViewModels()

    /**
     * Created on first access and then reused by every prompt, so callers must rebind its text and
     * listeners before each show.
     */
    val dialog by lazy { DialogFactory(0,this)() as CustomDialog<*> }

    val groupDialogHandler: (String, String) -> Unit by lazy { DialogFactory(2,this)() as (String, String) -> Unit }

    val categoryDialogHandler: (String, String) -> Unit by lazy { DialogFactory(3,this)() as (String, String) -> Unit }

    override fun onBeforeViewCreated() {
        binding.hiddenCategories = this
        Inset.applyPaddingInsets(13, binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Set before getCategoryGroup so the fetch uses the current month, formatted as a
        // four-digit year, a dash and a two-digit month.
        viewModel.selectedMonth = formatDate("yyyy-MM", currentDate())
        viewModel.getCategoryGroup()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.hiddenCategories.observe(this@HiddenCategories.viewLifecycleOwner, HiddenCategoriesCallback(1,this))
    }

    override fun onViewBound() {
        binding.unhideAll.setOnClickListener(HiddenCategoriesClickListener(3,this))
    }
}
