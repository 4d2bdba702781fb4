/*
 * Packs a deferred call to one of many composable functions, or to a category-selection handler,
 * into one two-argument function object. A caller supplies an integer kind that picks the target,
 * a flags integer, and up to two captured values. invoke then casts the captured values to the
 * target's parameter types and forwards them. For each composable kind, the first invoke argument
 * is taken as the Compose Composer and the second is ignored. The stored flags get their lowest
 * bit set and pass through updateChangedFlags. Kind 20 alone reads both invoke arguments as data
 * and hands the stored flags on as a plain integer.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import com.garnedor.bestbudget.core.data.models.InvitationStatus
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.core.ui.DialogData
import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.utils.accounts.AccountType
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupScreen
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupViewModel
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation.RegisterDeviceViewModel
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation.registerDeviceContent
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation.registerDeviceScreen
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.RestoreDeviceViewModel
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.RestoreDeviceScreen
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavDestination
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavHostCompose
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NewDeviceNavActions
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.SnackbarUIData
import com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanViewModel
import com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredSubscriptionScreen
import com.garnedor.bestbudget.view.activity.subscription.navigation.SubscriptionDestinationNavAction
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens.TitleBar
import com.garnedor.bestbudget.view.fragment.accounts.accountType.IntegrationType
import com.garnedor.bestbudget.view.fragment.accounts.accountType.IntegrationTypeComponent
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AccountTypeCallback
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.compose.feature.accountType.AccountTypeItem
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation.PlaidScreen
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.TransferOwnerShipScreen
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.TransferOwnerShipUiState
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryDialogState
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui.deleteCategoryDialog
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui.hideCategoryDialog
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui.hideCategoryGroupDialog
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui.manageCategoryDialog
import com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AdapterCategoryGroup
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteAccountScreen
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteAccountUiState
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.StyledText
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.CliqueMemberList
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.MemberItem
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.OrganizerItem
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation.InvitationStatusRow
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterScreen
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterUiState
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterScreen
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterUiState
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterComponent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption
import com.plaid.link.result.LinkResult

/**
 * All four values are read-only, so one instance always replays the same call. The captured values
 * are kept as Any? and are only checked when invoke casts them, so a mismatch between kind and
 * values throws a ClassCastException at call time, not at construction.
 */
class ComponentComposableLambda(
    val changedFlags: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Unit {
    /**
     * The suppression covers casts to generic types such as (Any?) -> Unit and
     * List<UserRole.Member>. Because of type erasure, those casts check only the raw class, so a
     * wrong element type or parameter type fails later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Most branches pass first, second, the Composer and the flags in that order. Kinds 0 and
        // 1 pass only first, and kinds 20 and 24 differ as noted below.
        when (kind) {
            // OR-ing 1 sets the lowest flag bit before updateChangedFlags adjusts the flags.
            // Stored flags of 6 become 7, and flags that are already odd, such as 7, stay 7.
            0 -> showDialog(first as DialogData, p1 as Composer, updateChangedFlags(changedFlags or 1))
            1 -> DropDownItem(first as DropDownData, p1 as Composer, updateChangedFlags(changedFlags or 1))
            // The first value must be the Modifier companion object itself. A modifier built by
            // chaining, such as one with padding added, is a different class and fails the cast.
            2 -> clickableIcon(
                first as Modifier.Companion,
                second as arrow.collectors.a,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            // The second value must be a two-argument function. With erasure the cast only checks
            // that it is a Function2, not its parameter types.
            3 -> SimpleListItemRow(
                first as SimpleListItem,
                second as (Any?, Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            4 -> TopCustomSnackbar(
                first as String,
                second as SnackbarUIData,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Kinds 5, 6, 7 and 8 all cast the second value to NewDeviceNavActions. Kind 7 takes a
            // one-argument function as its first value instead of a view model.
            5 -> DeviceSetupScreen(
                first as DeviceSetupViewModel,
                second as NewDeviceNavActions,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            6 -> registerDeviceScreen(
                first as RegisterDeviceViewModel,
                second as NewDeviceNavActions,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            7 -> registerDeviceContent(
                first as (Any?) -> Unit,
                second as NewDeviceNavActions,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            8 -> RestoreDeviceScreen(
                first as RestoreDeviceViewModel,
                second as NewDeviceNavActions,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            // The destination is cast to the DeviceSetup subtype specifically, so passing any
            // other NavDestination here throws a ClassCastException.
            9 -> NavHostCompose(
                first as NavHostController,
                second as NavDestination.DeviceSetup,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            10 -> ExpiredSubscriptionScreen(
                first as ExpiredPlanViewModel,
                second as SubscriptionDestinationNavAction,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            // The second value must already be a Compose runtime ComposableLambda; a plain Kotlin
            // function fails the cast.
            11 -> TitleBar(
                first as String,
                second as ComposableLambda,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            12 -> IntegrationTypeComponent(
                first as IntegrationType,
                second as Modifier,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            13 -> AccountTypeItem(
                first as AccountType,
                second as AccountTypeCallback,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            14 -> PlaidScreen(
                first as LinkResult,
                second as UiLambda,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            15 -> TransferOwnerShipScreen(
                first as (Any?) -> Unit,
                second as TransferOwnerShipUiState,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Kinds 16 to 19 each take a dialog state and a one-argument callback. Kinds 16 to 18
            // require specific ManageCategoryDialogState subtypes, while 19 accepts any
            // ManageCategoryDialogState.
            16 -> hideCategoryGroupDialog(
                first as ManageCategoryDialogState.Group.Hide,
                second as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            17 -> hideCategoryDialog(
                first as ManageCategoryDialogState.Category.Hide,
                second as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            18 -> deleteCategoryDialog(
                first as ManageCategoryDialogState.Category.CheckCategoryAllocation,
                second as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            19 -> manageCategoryDialog(
                first as ManageCategoryDialogState,
                second as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            20 -> {
                // Category click inside a group: here the captured int is the group's position
                val selectedCategory = p1 as CategoryData
                // The position arrives as the second invoke argument and must be an Int. A null or
                // any other type throws here.
                val categoryPosition = p2 as Int
                val adapter = first as AdapterCategoryGroup
                val holder = second as AdapterCategoryGroup.CategoryGroupHolder
                holder.adapterPosition
                // The call receives the selected category, then the stored flags integer, then the
                // position from invoke. For example, with stored flags 3 and invoke arguments
                // (category, 5), onCategorySelected receives (category, 3, 5). The flags are
                // passed unchanged here, with no OR and no updateChangedFlags.
                adapter.onCategorySelected(selectedCategory, changedFlags, categoryPosition)
            }
            21 -> DeleteAccountScreen(
                first as (Any?) -> Unit,
                second as DeleteAccountUiState,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            22 -> StyledText(
                first as String,
                second as TextStyle,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            23 -> OrganizerItem(
                first as UserRole.Organizer,
                second as () -> Unit,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Unlike the other kinds, the flags and Composer come first and the member list and
            // callback come last, since the arguments are positional. The list cast is unchecked,
            // so non-Member elements only fail when read.
            24 -> CliqueMemberList(
                updateChangedFlags(changedFlags or 1),
                p1 as Composer,
                first as List<UserRole.Member>,
                second as (Any?) -> Unit
            )
            25 -> MemberItem(
                first as UserRole,
                second as ActionLambda,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            26 -> InvitationStatusRow(
                first as InvitationStatus,
                second as String,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            27 -> ReportFilterScreen(
                first as (Any?) -> Unit,
                second as ReportFilterUiState,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Kind 28 is the last explicit case. Any other value, such as 29, -1 or 100, falls
            // through to the DateFilterComponent branch below.
            28 -> TxnFilterScreen(
                first as (Any?) -> Unit,
                second as TxnFilterUiState,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> DateFilterComponent(
                first as DateFilterOption,
                second as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }

}
