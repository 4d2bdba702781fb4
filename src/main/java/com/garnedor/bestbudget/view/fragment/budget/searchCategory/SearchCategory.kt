/*
 * Shows a category search dialog that lists the open category groups and their categories. Each
 * time the dialog is shown it asks the shared view model to load the groups. The result arrives
 * through LiveData and replaces the list adapter. Choosing a category currently only shows its
 * name in a toast, and both header buttons close the dialog.
 */
package com.garnedor.bestbudget.view.fragment.budget.searchCategory

import android.text.Editable
import android.text.TextWatcher

import androidx.fragment.app.activityViewModels

import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.databinding.FragmentSearchCategoryBinding
import com.garnedor.bestbudget.utils.Inset

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchCategory : Hilt_SearchCategory<FragmentSearchCategoryBinding, SearchCategoryVM>(
    FragmentSearchCategoryBinding::inflate
) {
    /**
     * Scoped to the activity, so the loaded groups outlive this dialog and are shown again
     * immediately when it reopens, before the new request completes.
     */
    override val viewModel: SearchCategoryVM by activityViewModels()

     override fun setupShowListener(){
         super.setupShowListener()
         Inset.applyPaddingInsets(13, binding.root)
         // Called on every show, so each opening triggers a new request even if groups are already
         // loaded.
         viewModel.getCategoryGroup()
    }

    override fun setupViews() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.closeButton.setOnClickListener {
            dismissDialog()
        }
        binding.filterIcon.setOnClickListener {
            dismissDialog()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.categoryGroups.observe(viewLifecycleOwner) {
            // Skips a null value so no adapter is built over missing data.
            if (it == null) return@observe
            // Only openCategory is listed; a category with no name produces an empty toast rather
            // than failing.
            binding.categoryList.adapter =
                AdapterCategoryGroup(groups = it.openCategory, onCategoryClick = { category ->
                    showToast(category.categoryName ?: "")
                })
        }

    }
}
