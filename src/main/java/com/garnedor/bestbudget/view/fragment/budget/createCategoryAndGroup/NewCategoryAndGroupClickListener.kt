/*
 * Handles clicks on the screen's submit and back controls. For submission, both flags of the view
 * model's validationState must be true. The checked radio button then picks between creating a
 * category in the selected group and creating a new group plus a category. Each request reports
 * back through a CategoryAndGroupCallback built for the fragment.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

import android.view.View

import com.garnedor.bestbudget.utils.extensions.readText

/**
 * kind 0 submits the form. Any other value just navigates up.
 */
class NewCategoryAndGroupClickListener(
    private val fragment: NewCategoryAndGroup,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // A missing validation value counts as false, so nothing is submitted before
                // validation has run.
                val first = fragment.viewModel.validationState.value?.first ?: false
                val second = fragment.viewModel.validationState.value?.second ?: false

                // If either check fails, the click does nothing and shows no message.
                if (first && second) {
                    val binding = fragment.binding
                    when {
                        binding.categoryRadio.isChecked -> {
                            fragment.viewModel.createCategory(
                                binding.etCategoryName.readText(),
                                fragment.viewModel.selectedGroupId.toString(),
                                CategoryAndGroupCallback(fragment, 3)
                            )
                        }
                        binding.groupRadio.isChecked -> {

                            // The category name field is passed first and the group name field
                            // second, matching createCategoryGroup's parameter order.
                            fragment.viewModel.createCategoryGroup(
                                binding.etCategoryName.readText(),
                                binding.etCategoryGroupName.readText(),
                                CategoryAndGroupCallback(fragment, 4)
                            )
                        }
                        else -> {
                            // Shown only when neither radio button is checked.
                            fragment.showToast("Not Selected")
                        }
                    }
                }
            }

            else -> {
                fragment.navigateUp()
            }
        }
    }
}
