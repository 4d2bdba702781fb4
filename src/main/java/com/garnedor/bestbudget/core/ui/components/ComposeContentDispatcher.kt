/*
 * Calls one of many composables again from a single Function2 object, so that a recompose scope
 * can rerun the same composable with the arguments it captured. A caller builds a
 * ComposeContentDispatcher from up to three argument slots, the changed flags it received and a
 * selector number. When the runtime later calls invoke with a Composer, the selector picks a
 * branch. That branch casts the slots back to the composable's parameter types and calls it with
 * flags derived from the stored value. The file-wide suppression lets this code use Compose
 * runtime members that are internal, such as updateChangedFlags and ComposableLambda. Each
 * caller's selector and slot order must match the branch it expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garnedor.bestbudget.core.ui.components

import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.base.MultiActionFunction
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.core.ui.util.SimpleListItemParent
import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupScreenContent
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupUiState
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.LogoutUserAction
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavHostLambda
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanAction
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.memberUiForActiveSub
import com.garnedor.bestbudget.view.fragment.accounts.accountType.AccountIntegrationScreen
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.compose.feature.accountType.AccountTypeSection
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetCategory
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components.CategoryRow
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.BudgetMembersList
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui.deleteCategoryGroupDialog
import com.garnedor.bestbudget.view.fragment.notification.MainActivityLauncher
import com.garnedor.bestbudget.view.fragment.notification.presentation.NotificationItem
import com.garnedor.bestbudget.view.fragment.notification.presentation.showNotificationDialog
import com.garnedor.bestbudget.view.fragment.profile.DialogNameChange
import com.garnedor.bestbudget.view.fragment.profile.ProfileUpdateCallback
import com.garnedor.bestbudget.view.fragment.profile.SettingsDialogFactory
import com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ActiveDeviceList
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation.DeviceDetailComponent
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation.DeviceDetailsScreen
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.IconTextRow
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation.InviteMemberScreen
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation.InviteMemberUiState
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation.NavigateUpClick
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation.UserDetailsFragmentActions
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation.showCancelInvitationDialog
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation.showDeleteInvitationDialog
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation.showRemoveGroupMemberDialog
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.FilterOptionContent
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterUiState
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.components.FilterRadioGroupReports
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.FilterContent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterUiState
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterComponent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.FilterRadioGroupTxn
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.txnFilters

// Restart lambda for recompose scopes: the selector picks which composable is called again
// with the captured values and the caller's changed flags.
class ComposeContentDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val changed: Int,
    @JvmField val selector: Int
) : Function2<Composer, Int, Unit> {

    // Takes the third value before the second; the flag only tells this overload apart.
    constructor(
        changed: Int,
        selector: Int,
        first: Any?,
        third: Any?,
        second: Any?,
        marker: Boolean
    ) : this(first, second, third, changed, selector)

    /**
     * The flags argument from the runtime is never read. Every branch builds its changed value
     * from the captured `changed` ORed with 1, so a captured 6 reaches updateChangedFlags as 7. By
     * Compose's convention, that lowest bit tells the callee to run rather than skip.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Selectors 0 through 25 each map to exactly one call, and any other value, negatives
        // included, falls to else. If a selector is paired with slots of the wrong types, it fails
        // with ClassCastException at the first mismatched cast, before anything is composed.
        when (selector) {
            0 -> {
                //DATE PICKER
                val dateRangePickerState = first as DateRangePickerState
                // Generics are erased, so a cast to a function type only checks the arity
                // interface at runtime. A lambda with other parameter types passes here and fails
                // only when the dialog calls it.
                val onDismiss = second as () -> Unit
                val onDateRangeSelected = third as (Any?, Any?) -> Unit
                // Example for selector 0: first holds the picker state, second the dismiss lambda
                // and third the two-argument callback. A captured changed of 0 arrives at
                // updateChangedFlags as 1.
                DateRangePickerDialog(
                    dateRangePickerState,
                    onDismiss,
                    onDateRangeSelected,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            // Here first may be null because the cast is to String?. A null in a non-null cast,
            // such as the String in branch 2, throws instead.
            1 -> {
                // CategoryGroupInputField
                val value = first as String?
                val action = second as MultiActionFunction
                // Here the Modifier sits in the third slot, but branch 3 takes it from the second,
                // so each branch follows the slot order of its own caller.
                val modifier = third as Modifier
                CategoryGroupInputField(value, action, modifier, composer, updateChangedFlags(changed or 1))
            }

            2 -> {
                //OtpInputField
                val text = first as String
                val onValueChange = second as (String) -> Unit
                // OtpInputField takes the Modifier as its first argument even though it was stored
                // third, so the call order differs from the slot order.
                OtpInputField(third as Modifier, text, onValueChange, composer, updateChangedFlags(changed or 1))
            }

            3 -> {
                val parent = first as SimpleListItemParent
                // The callback comes from third, while the Modifier passed after it comes from
                // second.
                val onCheckedChange = third as (Any?, Any?) -> Unit
                SimpleItemParent(parent, onCheckedChange, second as Modifier, composer, updateChangedFlags(changed or 1))
            }

            4 -> {
                val uiState = first as DeviceSetupUiState
                DeviceSetupScreenContent(
                    uiState,
                    second as LogoutUserAction,
                    third as NavHostLambda,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            5 -> {
                // Only the UserRole.Organizer subtype is accepted, so any other UserRole in first
                // throws at this cast.
                val organizer = first as UserRole.Organizer
                val onLeaveGroup = second as () -> Unit
                memberUiForActiveSub(
                    organizer,
                    onLeaveGroup,
                    third as MemberPlanAction,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            6 -> {
                //AccountIntegrationScreen
                val integration = first as arrow.fx.coroutines.a
                val callback = second as ScreenCallback
                // The Modifier comes from third, and the callback type in second is the same one
                // branch 14 reads.
                AccountIntegrationScreen(integration, callback, third as Modifier, composer, updateChangedFlags(changed or 1))
            }

            7 -> {
                val title = first as String
                val tagline = second as String
                // The content must already be a ComposableLambda, which is a runtime-internal
                // class; a plain Kotlin lambda fails this cast.
                val recyclerViewContent = third as ComposableLambda
                AccountTypeSection(title, tagline, recyclerViewContent, composer, updateChangedFlags(changed or 1))
            }

            8 -> {
                // CategoryRow
                val onEvent = second as (Any?) -> Unit
                val category = third as BudgetCategory
                // First is passed uncast beyond String?, so null is allowed here. Null is also
                // allowed in first in branches 1, 9 and 19 to 21.
                CategoryRow(first as String?, onEvent, category, composer, updateChangedFlags(changed or 1))
            }

            // The List<BudgetMember> cast is unchecked, so any List passes, and elements of
            // another type fail only when BudgetMembersList reads them.
            9 -> {
                // BudgetMembersList
                val members = second as List<BudgetMember>
                val onMemberSelected = third as (BudgetMember) -> Unit
                // First may be null, and the list and callback follow it in slot order.
                BudgetMembersList(first as BudgetMember?, members, onMemberSelected, composer, updateChangedFlags(changed or 1))
            }

            10 -> {
                val groupId = first as String
                val groupName = second as String
                // The callback takes Any?, so the kind of event the dialog sends is not checked
                // here.
                val onEvent = third as (Any?) -> Unit
                deleteCategoryGroupDialog(groupId, groupName, onEvent, composer, updateChangedFlags(changed or 1))
            }

            11 -> {
                val text = first as String
                val onClick = second as () -> Unit
                val onDismiss = third as () -> Unit
                showNotificationDialog(text, onClick, onDismiss, composer, updateChangedFlags(changed or 1))
            }

            12 -> {
                val launcher = first as MainActivityLauncher
                val onClear = second as () -> Unit
                // As in branches 1 and 6, the Modifier is read from the third slot.
                NotificationItem(launcher, onClear, third as Modifier, composer, updateChangedFlags(changed or 1))
            }

            13 -> {
                val oldName = first as String
                DialogNameChange(
                    oldName,
                    second as ProfileUpdateCallback,
                    third as SettingsDialogFactory,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            14 -> {
                val devices = first as List<DeviceDomain>
                // Only two slots are read, and whatever third holds is ignored.
                ActiveDeviceList(devices, second as ScreenCallback, composer, updateChangedFlags(changed or 1))
            }

            15 -> {
                val device = first as DeviceDomain
                val initialName = second as String
                val onEvent = third as (Any?) -> Unit
                DeviceDetailsScreen(device, initialName, onEvent, composer, updateChangedFlags(changed or 1))
            }

            16 -> {
                val device = first as DeviceDomain
                // Only two slots are used, and second may be null, so the component can be
                // composed with no callback.
                DeviceDetailComponent(
                    device,
                    second as ((Any?) -> Unit)?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            17 -> {
                val text = first as String
                // Second is a nullable Int, so null is passed through, and third is ignored.
                IconTextRow(text, second as Int?, composer, updateChangedFlags(changed or 1))
            }

            18 -> {
                val uiState = first as InviteMemberUiState
                // The callback in second may be null, while the navigate-up action in third may
                // not.
                InviteMemberScreen(
                    uiState,
                    second as ((Any?) -> Unit)?,
                    third as NavigateUpClick,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            // Branches 19, 20 and 21 share one slot layout: a nullable String and the same actions
            // type twice. Only the selector decides which dialog appears, so a wrong selector
            // among them shows another dialog without any cast failing.
            19 -> {
                // ShowRemoveGroupMemberDialog
                showRemoveGroupMemberDialog(
                    first as String?,
                    second as UserDetailsFragmentActions,
                    third as UserDetailsFragmentActions,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            20 -> {
                showDeleteInvitationDialog(
                    first as String?,
                    second as UserDetailsFragmentActions,
                    third as UserDetailsFragmentActions,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            21 -> {
                showCancelInvitationDialog(
                    first as String?,
                    second as UserDetailsFragmentActions,
                    third as UserDetailsFragmentActions,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            22 -> {
                val filter = first as BestBudgetFilter
                val uiState = second as ReportFilterUiState
                val onEvent = third as (Any?) -> Unit
                // Branches 22 and 24 have the same slot shape but differ in uiState type. Swapping
                // their selectors fails at the ReportFilterUiState or TxnFilterUiState cast.
                FilterOptionContent(filter, uiState, onEvent, composer, updateChangedFlags(changed or 1))
            }

            23 -> {
                // The list cast is unchecked, so only reading an element of the wrong type in
                // FilterRadioGroupReports would throw.
                val filters = first as List<BestBudgetFilter>
                val selectedFilter = second as BestBudgetFilter
                val onFilterSelected = third as (BestBudgetFilter) -> Unit
                FilterRadioGroupReports(filters, selectedFilter, onFilterSelected, composer, updateChangedFlags(changed or 1))
            }

            24 -> {
                // FilterContent
                val filter = first as BestBudgetFilter
                val uiState = second as TxnFilterUiState
                val onEvent = third as (Any?) -> Unit
                FilterContent(filter, uiState, onEvent, composer, updateChangedFlags(changed or 1))
            }

            // Here the date string comes from third and the click callback from second. A caller
            // that stores them in label, date, callback order makes the String cast fail on a
            // lambda.
            25 -> {
                val label = first as String
                val selectedDate = third as String
                val onClick = second as () -> Unit
                DateFilterComponent(
                    label,
                    selectedDate,
                    onClick,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            else -> {
                val filters = txnFilters
                // Any selector not matched above, such as 26 or -1, ends here, and the selected
                // filter is read from first.
                val selectedFilter = first as BestBudgetFilter
                // The callback is taken from third, while second is passed as the second argument
                // and may be null.
                val onFilterSelected = third as (BestBudgetFilter) -> Unit
                FilterRadioGroupTxn(
                    selectedFilter,
                    second as BestBudgetFilter?,
                    onFilterSelected,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
        }
    }

}
