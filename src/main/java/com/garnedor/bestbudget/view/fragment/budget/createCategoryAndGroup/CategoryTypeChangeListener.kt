/*
 * Switches the NewCategoryAndGroup screen between group mode and category mode. It recomputes the
 * second validation flag and swaps which inputs are visible and highlighted. Group mode needs a
 * non-empty group name. Category mode needs a group id other than -1, which the kind 2
 * CategoryAndGroupCallback stores. The first flag is always kept, or becomes false when there is
 * no value yet.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

import android.widget.RadioGroup
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView

class CategoryTypeChangeListener(
    private val owner: NewCategoryAndGroup
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other checked id, such as -1 when the group is cleared, changes nothing.
        when (checkedId) {
            owner.binding.groupRadio.id -> {
                val name = owner.binding.etCategoryGroupName.text
                // The name is read once, at the moment of the switch.
                if (!name.isNullOrEmpty()) {
                    val validation = owner.viewModel.validationState.value
                    owner.viewModel.validationState.value =
                        Pair(validation?.first ?: false, true)
                } else {
                    val validation = owner.viewModel.validationState.value
                    owner.viewModel.validationState.value =
                        Pair(validation?.first ?: false, false)
                }
                // The active option's text turns white and the other turns to the subtitle colour.
                owner.binding.groupRadio.setTextColor(owner.attachedContext.getColor(R.color.white))
                owner.binding.categoryRadio.setTextColor(owner.attachedContext.getColor(R.color.dark_subtitle))
                // Group mode hides the group picker and shows the name field. Category mode below
                // does the reverse.
                owner.binding.groupContainer.hideView()
                owner.binding.etCategoryGroupName.showView()
            }
            owner.binding.categoryRadio.id -> {
                // -1 means no group has been picked, so the form stays invalid.
                if (owner.viewModel.selectedGroupId == -1) {
                    val validation = owner.viewModel.validationState.value
                    owner.viewModel.validationState.value =
                        Pair(validation?.first ?: false, false)
                } else {
                    val validation = owner.viewModel.validationState.value
                    owner.viewModel.validationState.value =
                        Pair(validation?.first ?: false, true)
                }
                owner.binding.groupRadio.setTextColor(owner.attachedContext.getColor(R.color.dark_subtitle))
                owner.binding.categoryRadio.setTextColor(owner.attachedContext.getColor(R.color.white))
                owner.binding.groupContainer.showView()
                owner.binding.etCategoryGroupName.hideView()
            }
        }
    }
}
