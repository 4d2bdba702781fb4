/*
 * Packs many small UI actions into one Function0 class: each instance carries an integer kind and
 * two untyped slots, and invoke casts the slots to the types that kind expects before running the
 * action. A caller must pair a kind with matching slot contents, because a mismatch only shows up
 * as a ClassCastException when the action fires. Most branches forward a value to an event
 * callback or update Compose state. Kinds 23 to 25 share one reminder-permission flow for the
 * expense, income and transfer screens. The file-level unchecked-cast suppression covers the
 * generic function and State casts used across the branches.
 */
@file:Suppress("UNCHECKED_CAST")

package com.garnedor.bestbudget.core.ui.components

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.data.model.TxnStatusModel
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.DialogRemindMeBinding
import com.garnedor.bestbudget.databinding.FragmentExpenseBinding
import com.garnedor.bestbudget.databinding.FragmentIncomeBinding
import com.garnedor.bestbudget.databinding.FragmentTransferBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.utils.PermissionUtil
import com.garnedor.bestbudget.utils.accounts.AccountType
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin.AuthFragment
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanExpiredVM
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanUiEvent
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AccountTypeCallback
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetCategory
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetGroup
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategories
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.model.DropDownMenuOption
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryDialogState
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryUiEvent
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.CliqueUiEvents
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters.AdapterTransactionStatus
import com.plaid.link.result.LinkResult

/**
 * No-argument callback shared by several screens; [kind] selects the action that runs.
 */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val component1: Any?,
    @JvmField val component2: Any?
) : Function0<Any?> {

    /**
     * Most kinds return Unit. Kind 27 returns the call result.
     */
    override fun invoke(): Any? {

        // A kind outside 0 to 27 matches no branch and falls through to return Unit without doing
        // anything.
        when (kind) {

            0 -> {
                // Component2 must be a Budget, or the cast throws before the navigation lambda in
                // component1 is called.
                val budget = component2 as Budget
                (component1 as arrow.collectors.NavTransitionLambda).invoke(budget)
            }

            1 -> {
                val onDismissRequest = component1 as () -> Unit
                val otpValue = component2 as MutableState<String>
                // The OTP text is cleared before the dismiss callback, so a dialog that is shown
                // again with this same state starts with an empty field.
                otpValue.value = ""
                onDismissRequest()
            }

            2 -> {
                val onCheckedChange = component1 as (SimpleListItem, Boolean) -> Unit
                val item = component2 as SimpleListItem
                // The callback gets the inverted flag, so an item with isChecked = true reports
                // false; the item itself is not changed here.
                onCheckedChange(item, !item.isChecked)
            }

            3 -> {
                val onDeviceSelected = component1 as (DeviceDomain) -> Unit
                val device = component2 as DeviceDomain
                onDeviceSelected(device)
            }

            4 -> {
                val timer = component1 as CountDownTimer
                val fragment = component2 as AuthFragment
                // The countdown starts first, and then the message is shown using a string
                // resolved through the fragment, which needs the fragment to still be attached.
                timer.start()
                fragment.showMessage(fragment.getString(R.string.otp_sent))
            }

            5 -> {
                val navController = component1 as NavHostController
                val activity = component2 as SubscriptionActivity
                // Pops back to the graph's root id with inclusive = false, so the start
                // destination stays, and then finishes the activity.
                navController.popBackStack(navController.graph.id, false)
                activity.finish()
            }

            6 -> {
                val viewModel = component1 as MemberPlanExpiredVM
                val showLeaveDialog = component2 as MutableState<Boolean>
                // The leave event is sent before the dialog flag is cleared, and the dialog closes
                // whatever the event leads to.
                viewModel.onEvent(MemberPlanUiEvent.LeaveGroup)
                showLeaveDialog.value = false
            }

            7 -> {
                val navController = component1 as NavHostController
                val onExit = component2 as () -> Any?
                // onExit runs only when navController.popBackStack() returns false.
                if (!navController.popBackStack()) {
                    onExit.invoke()
                }
            }

            8 -> {
                val callback = component1 as UiLambda
                val isYearly = component2 as State<Boolean>
                // The State is read when the action runs, not when it is built, so the callback
                // sees the latest toggle value.
                callback.invoke(isYearly.value)
            }

            // Kinds 9, 10, 19, 22 and 26 only cast both slots and hand component2 to the callback
            // held in component1.
            9 -> (component1 as AccountTypeCallback).invoke(component2 as AccountType)

            10 -> (component1 as UiLambda).invoke(component2 as LinkResult)

            11 -> {
                val onEvent = component1 as (BudgetUiEvent) -> Unit
                val category = component2 as BudgetCategory
                // The handler gets only the two ids, not the category object.
                val groupId = category.groupId
                val categoryId = category.categoryId
                onEvent(BudgetUiEvent.OnCategorySelected(groupId, categoryId))
            }

            12 -> {
                val onEvent = component1 as (BudgetUiEvent) -> Unit
                val group = component2 as BudgetGroup
                val groupId = group.groupId
                // The new visibility is the negation of the group's current flag, and the group is
                // not changed here, so repeated toggles rely on the handler producing updated
                // group state.
                val expanded = !group.isExpanded
                onEvent(BudgetUiEvent.OnVisibilityChanged(groupId, expanded))
            }

            13 -> {
                val bottomSheet = component1 as BottomSheet<*>
                val fragment = component2 as ManageCategories
                // The sheet is dismissed first, and then category groups are loaded again through
                // the fragment's viewModel.
                bottomSheet.dismiss()
                fragment.viewModel.getCategoryGroup()
            }

            14 -> {
                val onEvent = component1 as (ManageCategoryUiEvent) -> Unit
                val group = component2 as CategoryGroup
                val categoryGroupId = group.categoryGroupId
                // The new-category event carries only the id of the group it belongs to.
                onEvent(ManageCategoryUiEvent.AddNewCategory(categoryGroupId))
            }

            15 -> {
                val onOptionSelected = component1 as (DropDownMenuOption) -> Unit
                val onDismissRequest = component2 as () -> Unit
                // The switch-group option is reported before the menu is dismissed, so the
                // selection is handled even though the menu then closes.
                onOptionSelected(DropDownMenuOption.Category.SwitchGroup)
                onDismissRequest()
            }

            16 -> {
                val onEvent = component1 as (ManageCategoryUiEvent) -> Unit
                val state = component2 as ManageCategoryDialogState.Group.Hide
                // GroupId is cast to String here, so a null or non-String id throws before any
                // event is sent.
                val groupId = state.groupId as String
                onEvent(ManageCategoryUiEvent.HideGroup(groupId))
            }

            17 -> {
                val onEvent = component1 as (ManageCategoryUiEvent) -> Unit
                val state = component2 as ManageCategoryDialogState.Category.Hide
                // Only the category id from the hide-dialog state goes into the event.
                val categoryId = state.categoryId
                onEvent(ManageCategoryUiEvent.HideCategory(categoryId))
            }

            18 -> {
                val onEvent = component1 as (ManageCategoryUiEvent) -> Unit
                val state = component2 as ManageCategoryDialogState.Category.CheckCategoryAllocation
                // Unlike kinds 16 and 17, this branch passes the whole category from the dialog
                // state rather than an id.
                val category = state.category
                onEvent(ManageCategoryUiEvent.CheckCategoryAllocation(category))
            }

            19 -> (component1 as UiLambda).invoke(component2 as DeviceDomain)

            20 -> {
                (component1 as FocusManager).clearFocus()
                val keyboardController = component2 as SoftwareKeyboardController?
                keyboardController?.hide()
            }

            21 -> {
                val onEvent = component1 as (CliqueUiEvents) -> Unit
                val organizer = component2 as UserRole.Organizer
                // The organizer is wrapped in an open-details event, while kind 22 hands any
                // UserRole straight to a click callback.
                onEvent(CliqueUiEvents.OpenUserDetails(organizer))
            }

            22 -> {
                val onMemberClick = component1 as (UserRole) -> Unit
                onMemberClick(component2 as UserRole)
            }

            23 -> {
                val fragment = component1 as ExpenseFragment
                val request = component2 as AddTransactionReq
                // When "None" is not checked, permission is requested and checked once the user
                // has answered. If it is granted, the reminder is shown as active. Otherwise the
                // reminder is rolled back: request frequency is set to "None", the frequency text is
                // cleared, the dialog is closed, and "None" is re-checked. When "None" is checked,
                // the reminder is shown as inactive.
                if (!(fragment.reminderDialog.binding as DialogRemindMeBinding).firstOption.isChecked) {
                    // If the fragment has no activity, nothing happens: no permission request is
                    // made and no view changes.
                    val activity = fragment.activity
                    if (activity != null) {
                        PermissionUtil.requestNotificationPermission(activity) {
                            if (PermissionUtil.hasNotificationPermission(activity)) {
                                (fragment.binding as FragmentExpenseBinding).reminderIcon.setImageResource(R.drawable.ic_bell)
                                (fragment.binding as FragmentExpenseBinding).reminderText.setTextColor(fragment.mContext.getColor(R.color.allocation_stats_amount))
                            } else {
                                (fragment.binding as FragmentExpenseBinding).reminderText.setTextColor(fragment.mContext.getColor(R.color.expand_collapse_inactive))
                                (fragment.binding as FragmentExpenseBinding).reminderIcon.setImageResource(R.drawable.ic_bell_no_tint)
                                // The request object is changed in place, so anything that later
                                // reads this AddTransactionReq sees no reminder.
                                request.reminderFreq = "None"
                                (fragment.binding as FragmentExpenseBinding).reminderFreqText.text = null
                                // The dialog is dismissed before the first option is checked
                                // again, so the reset selection is what the dialog holds next
                                // time.
                                fragment.reminderDialog.dismiss()
                                (fragment.reminderDialog.binding as DialogRemindMeBinding).firstOption.isChecked = true
                            }
                        }
                    }
                } else {
                    (fragment.binding as FragmentExpenseBinding).reminderText.setTextColor(fragment.mContext.getColor(R.color.expand_collapse_inactive))
                    (fragment.binding as FragmentExpenseBinding).reminderIcon.setImageResource(R.drawable.ic_bell_no_tint)
                }
            }

            24 -> {
                val fragment = component1 as IncomeFragment
                val request = component2 as AddTransactionReq
                // This is the same flow as kind 23, but for the income screen, with colors
                // resolved through attachedContext.
                if (!(fragment.reminderDialog.binding as DialogRemindMeBinding).firstOption.isChecked) {
                    val activity = fragment.activity
                    if (activity != null) {
                        PermissionUtil.requestNotificationPermission(activity) {
                            if (PermissionUtil.hasNotificationPermission(activity)) {
                                (fragment.binding as FragmentIncomeBinding).reminderIcon.setImageResource(R.drawable.ic_bell)
                                (fragment.binding as FragmentIncomeBinding).reminderText.setTextColor(fragment.attachedContext.getColor(R.color.allocation_stats_amount))
                            } else {
                                (fragment.binding as FragmentIncomeBinding).reminderText.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_inactive))
                                (fragment.binding as FragmentIncomeBinding).reminderIcon.setImageResource(R.drawable.ic_bell_no_tint)
                                request.reminderFreq = "None"
                                (fragment.binding as FragmentIncomeBinding).reminderFreqText.text = null
                                fragment.reminderDialog.dismiss()
                                (fragment.reminderDialog.binding as DialogRemindMeBinding).firstOption.isChecked = true
                            }
                        }
                    }
                } else {
                    (fragment.binding as FragmentIncomeBinding).reminderText.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_inactive))
                    (fragment.binding as FragmentIncomeBinding).reminderIcon.setImageResource(R.drawable.ic_bell_no_tint)
                }
            }

            25 -> {
                val fragment = component1 as TransferFragment
                val request = component2 as AddTransactionReq
                // This is the same flow for the transfer screen. Here the reminder views are
                // iconSeptenary and reminderLabel, and the text cleared on denial is totalLabel.
                if (!(fragment.reminderDialog.binding as DialogRemindMeBinding).firstOption.isChecked) {
                    val activity = fragment.activity
                    if (activity != null) {
                        PermissionUtil.requestNotificationPermission(activity) {
                            if (PermissionUtil.hasNotificationPermission(activity)) {
                                (fragment.binding as FragmentTransferBinding).iconSeptenary.setImageResource(R.drawable.ic_bell)
                                (fragment.binding as FragmentTransferBinding).reminderLabel.setTextColor(fragment.attachedContext.getColor(R.color.allocation_stats_amount))
                            } else {
                                (fragment.binding as FragmentTransferBinding).reminderLabel.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_inactive))
                                (fragment.binding as FragmentTransferBinding).iconSeptenary.setImageResource(R.drawable.ic_bell_no_tint)
                                request.reminderFreq = "None"
                                (fragment.binding as FragmentTransferBinding).totalLabel.text = null
                                fragment.reminderDialog.dismiss()
                                (fragment.reminderDialog.binding as DialogRemindMeBinding).firstOption.isChecked = true
                            }
                        }
                    }
                } else {
                    (fragment.binding as FragmentTransferBinding).reminderLabel.setTextColor(fragment.attachedContext.getColor(R.color.expand_collapse_inactive))
                    (fragment.binding as FragmentTransferBinding).iconSeptenary.setImageResource(R.drawable.ic_bell_no_tint)
                }
            }

            // With makes the adapter the receiver, so listener is the adapter's own field, and it
            // gets the status model unchanged.
            26 -> with(component1 as AdapterTransactionStatus) {
                listener.invoke(component2 as TxnStatusModel)
            }

            // Regex.find returns the first match or null when nothing matches, so a caller of kind
            // 27 must handle null.
            27 -> return (component1 as Regex).find(component2 as String)
        }
        // Every branch other than kind 27 reaches this line, so the result is Unit for all of
        // them.
        return Unit
    }
}
