/*
 * Handles clicks on the create/update budget plan screen, choosing what to do by the integer
 * `action` fixed at construction, so one class serves the save, delete, format, navigation and
 * picker controls. Branches that change data call a view-model method and pass a
 * CreateUpdatePlanDeferredAction as its completion callback, so messages and navigation run only
 * when the view model calls back. Branch 4, branch 17 and the default branch open dialogs and
 * attach new instances with other codes to the dialog buttons, giving chains such as 4 → 1 →
 * deferred 8. Each instance holds only the fragment and its code, and all shared state lives in
 * `plan` and its view model.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.extensions.deviceId
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.utils.extensions.orZero
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.textOf
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat

// Click handler shared by the create/update plan screen; `action` selects which click it handles.
class CreateUpdatePlanClickListener(val plan: CreateUpdatePlan, val action: Int = 0) :
    View.OnClickListener {

    /**
     * The clicked view is ignored, and only `action` decides the branch. Click codes and
     * deferred-action codes are two separate numberings: click 8 sets a number format, while
     * deferred 8 reports a deletion.
     */
    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                // Deferred 7 shows the update message and navigates up once the view model invokes
                // the callback.
                plan.viewModel.updateBudget(
                    androidDeviceId = plan.attachedContext.deviceId()
                ) { CreateUpdatePlanDeferredAction(plan, 7).invoke() }
            }

            1 -> {
                // Reached from the Delete button of the unshared-budget dialog built in branch 4.
                // The dialog closes at once, without waiting for the delete callback, which then
                // reports the deletion and pops back.
                plan.viewModel.deleteBudget { CreateUpdatePlanDeferredAction(plan, 8).invoke() }
                plan.deleteDialog.dismiss()
            }

            2 -> {
                // Reached from the Delete button of the shared-budget warning and runs the same
                // deletion and callback.
                plan.viewModel.deleteBudget { CreateUpdatePlanDeferredAction(plan, 8).invoke() }
                plan.deleteDialog.dismiss()
            }

            3 -> {
                // The check reads the name held in the view model, but the name sent to the create
                // calls is read from the input field.
                if (plan.viewModel.budgetName.isEmpty()){
                    MessageBar.create(
                        message = "Please Enter Budget Name!",
                        anchor = plan.binding.root,
                        isError = true
                    ).show()
                }else {
                    // A first-time user gets createFirstBudget with deferred 5, which restarts
                    // MainActivity in a cleared task. Everyone else gets addBudget with deferred
                    // 6, which simply navigates up.
                    if(plan.firstTimeUser) {
                        plan.viewModel.createFirstBudget(
                            androidDeviceId = plan.attachedContext.deviceId(),
                            budgetName = plan.binding.budgetNameInput.textOf()
                        ) { CreateUpdatePlanDeferredAction(plan, 5).invoke() }
                    }else {
                        plan.viewModel.addBudget(
                            androidDeviceId = plan.attachedContext.deviceId(),
                            budgetName = plan.binding.budgetNameInput.textOf()
                        ) { CreateUpdatePlanDeferredAction(plan, 6).invoke() }
                    }
                }
            }

            4 -> {
                // There are three cases. Shared and owned gets a warning dialog, and shared but
                // not owned is blocked. Anything else gets a plain confirmation. For example,
                // memberCount 2 with isOwner false is blocked. With no selected budget, orZero
                // gives 0, so the plain confirmation is used.
                if (plan.viewModel.selectedBudget?.memberCount.orZero() > 0 &&
                    plan.viewModel.selectedBudget?.isOwner.orFalse()){
                    // The same deleteDialog serves both delete cases, so its text, icon, styling
                    // and both listeners are set again each time it opens.
                    with(plan.deleteDialog.binding) {
                        extraText.apply {
                            text = "Delete Shared Budget?"
                            show()
                        }
                        icon.show()
                        icon.setImageResource(R.drawable.ic_error_filled)
                        icon.drawable.setTint(plan.attachedContext.getColor(R.color.red))
                        titleText.text = SpannableUtil.highlight(plan.getString(R.string.shared_budget_info))
                        secondButton.text = plan.getString(R.string.cancel)
                        firstButton.apply {
                            text = plan.getString(R.string.delete)
                            setTypeface(typeface, android.graphics.Typeface.BOLD)
                        }
                        secondButton.apply {
                            setTypeface(typeface, android.graphics.Typeface.BOLD)
                        }
                        firstButton.setTextColor(plan.attachedContext.getColor(R.color.red))
                        // Cancel maps to click 7, which only dismisses, and Delete maps to click
                        // 2.
                        secondButton.setOnClickListener(CreateUpdatePlanClickListener(plan, 7))
                        firstButton.setOnClickListener(CreateUpdatePlanClickListener(plan, 2))
                    }
                    plan.deleteDialog.show()
                }else if(plan.viewModel.selectedBudget?.memberCount.orZero() > 0 &&
                plan.viewModel.selectedBudget?.isOwner.orFalse().not()){
                    plan.showDialog(
                        "Deletion Restricted",
                        "You can not delete this budget as you are not the owner of this budget",
                        "OK",
                        null,
                        null
                    )
                }else{
                    // The highlight call gets the full question first, then the budget name and
                    // the warning sentence as the parts to mark.
                    val spannableText = SpannableUtil.highlight(
                        "Do you really want to delete \u201c${plan.viewModel.budgetName}\u201d?\nThis action cannot be undone!",
                            plan.viewModel.budgetName,
                        "This action cannot be undone!"
                    )
                    with(plan.deleteDialog.binding) {
                        extraText.apply {
                            text = plan.getString(R.string.this_action_cant_be_undone)
                            show()
                        }
                        icon.show()
                        icon.setImageResource(R.drawable.ic_error_filled)
                        icon.drawable.setTint(plan.attachedContext.getColor(R.color.red))
                        titleText.text = spannableText
                        secondButton.text = plan.getString(R.string.cancel)
                        firstButton.apply {
                            text = plan.getString(R.string.delete)
                            setTypeface(typeface, android.graphics.Typeface.BOLD)
                        }
                        secondButton.apply {
                            setTypeface(typeface, android.graphics.Typeface.BOLD)
                        }
                        firstButton.setTextColor(plan.attachedContext.getColor(R.color.red))
                        // Cancel maps to click 6, which only dismisses, and Delete maps to click
                        // 1.
                        secondButton.setOnClickListener(CreateUpdatePlanClickListener(plan, 6))
                        firstButton.setOnClickListener(CreateUpdatePlanClickListener(plan, 1))
                    }
                    plan.deleteDialog.show()
                }
            }

            5 -> {
                val bundle = Bundle().apply {
                    // The budget id is null when no budget is selected.
                    putString("budgetId", plan.viewModel.selectedBudget?.budgetId)
                    // With no selected budget, as when a new plan is being made, the user is
                    // passed on as the owner.
                    if(plan.viewModel.selectedBudget != null) {
                        putBoolean("isOwner", plan.viewModel.selectedBudget?.isOwner.orFalse())
                    }else {
                        putBoolean("isOwner", true)
                    }
                    // The array is null when the view model holds no member list.
                    putStringArray("BudgetMembers", plan.viewModel.budgetMembers?.toTypedArray())
                }
                plan.findNavController().navigate(R.id.invite_members_fragment, bundle)
            }

            6 -> {
                plan.deleteDialog.dismiss()
            }

            7 -> {
                plan.deleteDialog.dismiss()
            }

            8 -> {
                // Codes 8–10 store one of the three number formats and close the dialog. The close
                // fires the dismiss listener set in branch 17, which refreshes the form text
                // through deferred 4.
                plan.viewModel.numberFormat = UserNumberFormat.PeriodSeparation()
                plan.numberDialog.dismiss()
            }

            9 -> {
                plan.viewModel.numberFormat = UserNumberFormat.CommaSeparation()
                plan.numberDialog.dismiss()
            }

            10 -> {
                plan.viewModel.numberFormat = UserNumberFormat.CommaSeparationWithoutGrouping()
                plan.numberDialog.dismiss()
            }

            11 -> {
                // Codes 11–13 do the same for date formats. Their dismissal runs deferred 3, which
                // was set in the default branch.
                plan.viewModel.dateFormat = UserDateFormat.DayMonthYear()
                plan.dateDialog.dismiss()
            }

            12 -> {
                plan.viewModel.dateFormat = UserDateFormat.MonthDayYear()
                plan.dateDialog.dismiss()
            }

            13 -> {
                plan.viewModel.dateFormat = UserDateFormat.YearMonthDay()
                plan.dateDialog.dismiss()
            }

            14 -> {
                // First-time users cannot leave this screen by navigating back.
                if (!plan.firstTimeUser) {
                    plan.findNavController().navigateUp()
                }
            }

            15 -> {
                if (!plan.firstTimeUser) {
                    plan.findNavController().navigateUp()
                }
            }

            16 -> {
                val currency = plan.viewModel.currency
                val bundle = Bundle()
                // The current currency goes to the picker, and the destination id depends on
                // whether this is the first-time setup graph.
                bundle.putParcelable("currencyParcel", currency)
                if (plan.firstTimeUser) {
                    plan.findNavController().navigate(R.id.currency_picker_fragment, bundle)
                } else {
                    plan.findNavController().navigate(R.id.currency_picker_fragment_sub, bundle)
                }
            }

            17 -> {
                // The dialog is made cancellable, so back or an outside tap also dismisses it and
                // still runs the refresh. The icon update marks the current choice.
                plan.numberDialog.show()
                plan.numberDialog.setCancelable(true)
                plan.updateNumberFormatIcons()
                with(plan.numberDialog.binding) {
                    firstOption.setOnClickListener(CreateUpdatePlanClickListener(plan, 8))
                    secondOption.setOnClickListener(CreateUpdatePlanClickListener(plan, 9))
                    thirdOption.setOnClickListener(CreateUpdatePlanClickListener(plan, 10))
                }
                // The dismiss listener is replaced each time the dialog opens, so only one refresh
                // runs per dismissal.
                plan.numberDialog.setOnDismissListener {
                    CreateUpdatePlanDeferredAction(
                        plan,
                        4
                    ).invoke()
                }
            }

            else -> {
                // Any code not listed above, 18 and up included, opens the date format dialog. It
                // mirrors branch 17 with codes 11–13 and deferred 3.
                plan.updateDateFormatIcons()
                plan.dateDialog.show()
                plan.dateDialog.setCancelable(true)
                with(plan.dateDialog.binding) {
                    firstOption.setOnClickListener(CreateUpdatePlanClickListener(plan, 11))
                    secondOption.setOnClickListener(CreateUpdatePlanClickListener(plan, 12))
                    thirdOption.setOnClickListener(CreateUpdatePlanClickListener(plan, 13))
                }
                plan.dateDialog.setOnDismissListener { CreateUpdatePlanDeferredAction(plan, 3).invoke() }
            }
        }
    }
}
