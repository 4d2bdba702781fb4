/*
 * Handles taps on the dashboard's top controls, with type choosing the action: 0 opens the profile
 * popup, 1 and 2 navigate to search and filter, 3 steps the pager back, and any other value steps
 * it forward. The popup's entries get DashboardPopupClickListener and PopupDismissClickListener,
 * and its name is filled through DashboardInsightCallback.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.InclProfileViewBinding
import kotlinx.coroutines.launch

class DashboardMenuClickListener(
    private val fragment: DashboardFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Inflated with no parent, so the layout's root gets no parent layout params.
                val binding = InclProfileViewBinding.bind(
                    fragment.layoutInflater.inflate(
                        R.layout.incl_profile_view, null, false
                    )
                )

                val popupWindow = PopupWindow(
                    binding.root,
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    animationStyle = R.style.SmallPopupWindow
                }

                fragment.viewModel.run {
                    viewModelScope.launch {
                        // The popup is shown without waiting for the name; the callback writes it
                        // into profileText whenever getUserName invokes it.
                        getUserName(DashboardInsightCallback(binding, 0))
                    }
                }

                binding.profileLearn.setOnClickListener(DashboardPopupClickListener(fragment, popupWindow, 0))
                // The two-argument constructor selects type 1, the support sheet.
                binding.profileSupport.setOnClickListener(DashboardPopupClickListener(popupWindow, fragment))
                binding.profileBurned.setOnClickListener(DashboardPopupClickListener(fragment, popupWindow, 2))
                binding.profileLogout.setOnClickListener(DashboardPopupClickListener(fragment, popupWindow, 3))
                binding.profileDismiss.setOnClickListener(PopupDismissClickListener(popupWindow, 0))

                // The y offset lifts the popup from the anchor's bottom edge by the anchor height
                // plus the root's measured height: a 48 px anchor and a 200 px root give -248.
                popupWindow.showAsDropDown(
                    fragment.binding.profileAnchor,
                    0,
                    -fragment.binding.profileAnchor.height - binding.root.measuredHeight
                )
            }

            1 -> fragment.findNavController().navigate(R.id.searchFragment)
            2 -> fragment.findNavController().navigate(R.id.filterFragment)
            3 -> {
                fragment.binding.fragmentDashboard1.run {
                    if (adapter != null) {
                        // Steps back only while a page precedes the current one: on page 0,
                        // newIndex is -1 and nothing moves.
                        val newIndex = currentItem - 1
                        if (newIndex >= 0) setCurrentItem(newIndex, true)
                    }
                }
            }

            else -> fragment.binding.fragmentDashboard1.run {
                if (adapter != null) {
                    val newIndex = currentItem + 1
                    // The upper bound comes from dashboardActions, not the adapter: with 4
                    // actions, page 3 gives 4, which exceeds 3, so the pager stays.
                    if (newIndex <= fragment.dashboardActions.size - 1) setCurrentItem(newIndex, true)
                }
            }
        }
    }
}
