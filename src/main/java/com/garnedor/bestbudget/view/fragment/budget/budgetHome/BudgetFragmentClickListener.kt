/*
 * Handles clicks on the budget home screen with one listener class whose action is fixed by the
 * integer kind it is built with. Most kinds treat target as the BudgetFragment and work through
 * its view model, calendar dialog, bottom sheet behavior and popup window; unmatched kinds treat
 * target as a BottomSheet and dismiss it. Kind 9 attaches new instances of kinds 2 and 3 to the
 * calendar dialog's buttons. Kind 11 builds the expand/collapse popup and attaches kinds 4 and 5
 * to its rows. Kinds 4 and 5 dismiss the popupWindow that kind 11 assigns, so they rely on it
 * having run first.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.PopupExpandCollapseBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.utils.extensions.orCurrentYear
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.ExpandState
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.divider.MaterialDivider

class BudgetFragmentClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The cast runs on every access, so any branch that reads fragment throws ClassCastException
     * when target is not a BudgetFragment; only the fallback branch avoids it.
     */
    private val fragment: BudgetFragment
        get() = target as BudgetFragment

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val behavior = fragment.bottomSheetBehavior
                // Collapsed goes to expanded; every other state, including expanded, dragging,
                // settling or hidden, goes to collapsed.
                behavior.state =
                    if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED
                    else BottomSheetBehavior.STATE_COLLAPSED
            }
            1 -> {
                // Same toggle as kind 0, so the two kinds can be bound to different views with
                // identical effect.
                val behavior = fragment.bottomSheetBehavior
                behavior.state =
                    if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED
                    else BottomSheetBehavior.STATE_COLLAPSED
            }
            2 -> {
                // Steps back by one. currentMonthIndex and pickerYear move together, and pickerYear
                // stays null if it was null.
                fragment.viewModel.currentMonthIndex--
                fragment.viewModel.pickerYear = fragment.viewModel.pickerYear?.minus(1)
                // The dialog's year label is refreshed here because the picker year just changed;
                // a null pickerYear is shown through orCurrentYear.
                fragment.calendarDialog.binding.yearText.text = fragment.viewModel.pickerYear.orCurrentYear().toString()
                // The double-bang throws NullPointerException if no date has been selected yet.
                // postValue hands the date to observers later, on the main thread, not during this
                // click.
                fragment.viewModel.selectedDateLiveData.postValue(fragment.viewModel.selectedDate!!)
            }
            3 -> {
                // Mirror of kind 2: one step forward, with pickerYear advanced only when it is not
                // null.
                fragment.viewModel.currentMonthIndex++
                fragment.viewModel.pickerYear = fragment.viewModel.pickerYear?.plus(1)
                fragment.calendarDialog.binding.yearText.text = fragment.viewModel.pickerYear.orCurrentYear().toString()
                fragment.viewModel.selectedDateLiveData.postValue(fragment.viewModel.selectedDate!!)
            }

            // Bound to the popup's collapse row by kind 11, so the collapse row sends false and
            // the expand row (kind 5) sends true.
            4 -> {
                fragment.viewModel.onEvent(
                    BudgetUiEvent.ExpandOrCollapseAll(
                        false
                    )
                )
                // popupWindow is the instance kind 11 created for this popup; dismissing it closes
                // the menu once the choice is made.
                fragment.popupWindow.dismiss()
            }

            5 -> {
                fragment.viewModel.onEvent(
                    BudgetUiEvent.ExpandOrCollapseAll(
                        true
                    )
                )
                fragment.popupWindow.dismiss()
            }

            6 -> {
                // Only closes the sheet, unlike the default kind of BudgetFragmentAction, which
                // also reloads the category groups.
                fragment.allocationOverviewSheet.value.dismiss()
            }

            7 -> {
                // navigate throws if the current graph has no such action.
                fragment.findNavController().navigate(R.id.action_budgetFragment_to_manageCategories, null, null, null)
            }

            8 -> {
                fragment.findNavController().navigate(2131361885, null, null, null)
            }

            9 -> {
                // calendarDialog is lateinit; the picker is only opened once it exists
                val dialog = try {
                    // Reading an unassigned lateinit property throws
                    // UninitializedPropertyAccessException, which is turned into null so that the
                    // click does nothing.
                    fragment.calendarDialog
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (dialog != null) {
                    dialog.binding.yearText.text = fragment.viewModel.pickerYear.orCurrentYear().toString()
                    // The buttons get fresh listeners each time the picker opens, replacing any
                    // earlier ones, so kinds 2 and 3 always act on this fragment.
                    fragment.calendarDialog.binding.btnPrevious.setOnClickListener(BudgetFragmentClickListener(fragment, 2))
                    fragment.calendarDialog.binding.btnNext.setOnClickListener(BudgetFragmentClickListener(fragment, 3))
                    fragment.updateCalendar()
                    fragment.calendarDialog.show()
                }
            }

            10 -> {
                // The calendar is set before the reload so that the request uses the reset date.
                fragment.setCalendar()
                fragment.viewModel.getCategoryGroupByDate()
            }

            11 -> {
                // The popup is inflated again on every click, and its binding is built by hand.
                // missingId always holds the id being looked up, so if the chain breaks the
                // exception names the first view that was absent. For example, a missing divider
                // leaves missingId at R.id.expandCollapseDivider.
                val anchor: View = fragment.binding.ivMore
                val popupView = LayoutInflater.from(anchor.context).inflate(R.layout.popup_expand_collapse, null, false)
                var missingId = R.id.collapseLayout
                val collapseLayout = ViewBindings.findChildViewById<ConstraintLayout>(popupView, missingId)
                if (collapseLayout != null) {
                    missingId = R.id.expandCollapseDivider
                    // The divider is only checked for presence; the binding built below does not
                    // receive it.
                    if (ViewBindings.findChildViewById<MaterialDivider>(popupView, missingId) != null) {
                        missingId = R.id.expandLayout
                        val expandLayout = ViewBindings.findChildViewById<ConstraintLayout>(popupView, missingId)
                        if (expandLayout != null) {
                            missingId = R.id.collapseIcon
                            val collapseIcon = ViewBindings.findChildViewById<AppCompatImageView>(popupView, missingId)
                            if (collapseIcon != null) {
                                missingId = R.id.expandIcon
                                val expandIcon = ViewBindings.findChildViewById<AppCompatImageView>(popupView, missingId)
                                if (expandIcon != null) {
                                    missingId = R.id.collapseText
                                    val collapseText = ViewBindings.findChildViewById<AppCompatTextView>(popupView, missingId)
                                    if (collapseText != null) {
                                        missingId = R.id.expandText
                                        val expandText = ViewBindings.findChildViewById<AppCompatTextView>(popupView, missingId)
                                        if (expandText != null) {
                                            // The inflated root must be a LinearLayout; any other
                                            // root type throws ClassCastException here.
                                            fragment.popupBinding = PopupExpandCollapseBinding(
                                                popupView as LinearLayout, collapseLayout, expandLayout,
                                                collapseIcon, expandIcon, collapseText, expandText
                                            )
                                            // The last argument makes the window focusable, so it
                                            // takes focus while it is shown.
                                            fragment.popupWindow = PopupWindow(
                                                fragment.popupBinding.root,
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                true
                                            )
                                            fragment.popupBinding.collapseLayout.setOnClickListener(BudgetFragmentClickListener(fragment, 4))
                                            fragment.popupBinding.expandLayout.setOnClickListener(BudgetFragmentClickListener(fragment, 5))
                                            // The highlight is chosen from the current groups. For
                                            // example, [open, open] gives EXPANDED, [closed,
                                            // closed] gives COLLAPSED and [open, closed] gives
                                            // NONE. An empty list gives EXPANDED, because all is
                                            // true for no elements and is tested first.
                                            val budgetGroups = fragment.viewModel.uiState.value.groups
                                            // Expanded when every group is open, collapsed when none is
                                            val state = when {
                                                budgetGroups.all { it.isExpanded } -> ExpandState.EXPANDED
                                                budgetGroups.none { it.isExpanded } -> ExpandState.COLLAPSED
                                                else -> ExpandState.NONE
                                            }
                                            when (state) {
                                                // The collapse row is highlighted because collapsing
                                                // is the only change left; COLLAPSED does the
                                                // reverse, and NONE highlights both rows.
                                                ExpandState.EXPANDED -> {
                                                    fragment.popupBinding.collapseText.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_active))
                                                    fragment.popupBinding.collapseIcon.setColorFilter(fragment.attachedContext.getColor(R.color.expand_collapse_active))
                                                    fragment.popupBinding.expandText.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_inactive))
                                                    fragment.popupBinding.expandIcon.setColorFilter(fragment.attachedContext.getColor(R.color.expand_collapse_inactive))
                                                }
                                                ExpandState.COLLAPSED -> {
                                                    fragment.popupBinding.expandText.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_active))
                                                    fragment.popupBinding.expandIcon.setColorFilter(fragment.attachedContext.getColor(R.color.expand_collapse_active))
                                                    fragment.popupBinding.collapseText.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_inactive))
                                                    fragment.popupBinding.collapseIcon.setColorFilter(fragment.attachedContext.getColor(R.color.expand_collapse_inactive))
                                                }
                                                ExpandState.NONE -> {
                                                    fragment.popupBinding.expandText.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_active))
                                                    fragment.popupBinding.collapseText.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_active))
                                                    fragment.popupBinding.collapseIcon.setColorFilter(fragment.attachedContext.getColor(R.color.expand_collapse_active))
                                                    fragment.popupBinding.expandIcon.setColorFilter(fragment.attachedContext.getColor(R.color.expand_collapse_active))
                                                }
                                            }
                                            // The popup drops down from the more icon; the return
                                            // keeps the click from reaching the throw below.
                                            fragment.popupWindow.showAsDropDown(anchor)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when one of the lookups above returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(missingId)
                )
            }

            else -> {
                (target as BottomSheet<*>).dismiss()
            }
        }

    }

}
