/*
 * Stores the arguments of one of ten composables in three untyped slots and one Boolean so that
 * invoke can call that composable again with a given Composer. The secondary constructors fill the
 * slots in the layout a particular kind expects. Invoke then casts the slots back according to
 * kind. Slot order is per kind, so whoever builds an instance and the branch that reads it must
 * agree.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.EmailVerificationState
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.component.DeviceItem
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanEventSender
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.memberUiForInactiveSub
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetCategory
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components.DebouncedTextField
import com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ActiveDeviceItem
import com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ActiveDeviceListScreen
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.EmailVerificationDialog
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DirectionTypeItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.StatusFilterItem

/**
 * Recomposition callback shared by several composables; [kind] selects which one is called again
 * with the captured arguments.
 */
class ComposableActionLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean
) : (Composer, Int) -> Unit {

    /**
     * Builds kind 5 (ActiveDeviceItem): device goes to first, the handler to second, modifier to
     * third and showButton to flag, matching the casts in branch 5.
     */
    constructor(
        device: DeviceDomain?,
        onButtonClick: DeviceActionHandler?,
        showButton: Boolean,
        modifier: Modifier?,
        changed: Int
    ) : this(changed, 5, device, onButtonClick, modifier, showButton)

    /**
     * Builds kind 7 (EmailVerificationDialog); onRetry is later cast to ((Any?) -> Unit)?, and
     * modifier must be non-null by then because branch 7 casts third to a non-null
     * Modifier.Companion.
     */
    constructor(
        emailVerificationState: EmailVerificationState?,
        onRetry: Function1<*, *>?,
        modifier: Modifier.Companion?,
        flag: Boolean,
        changed: Int
    ) : this(changed, 7, emailVerificationState, onRetry, modifier, flag)

    /**
     * General constructor: the caller picks kind and must put each argument in the slot that
     * branch reads, since nothing checks the match before invoke runs.
     */
    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        third: Function<*>?,
        changed: Int,
        kind: Int
    ) : this(changed, kind, first, second, third, flag)

    /**
     * The casts to function types check only the FunctionN arity at runtime, so a lambda with the
     * wrong parameter types fails only when the composable calls it, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // Every branch sets bit 0 of changed before passing it through updateChangedFlags, so a
        // stored changed of 6 becomes 7 while 7 stays 7. Argument positions differ per composable:
        // flag comes first for kinds 0, 3, 4 and 6 but later for the rest.
        when (kind) {
            // Non-null casts such as first as Budget throw if the slot holds null or another type,
            // so each required argument must be present when the instance is built.
            0 -> BudgetItem(
                flag,
                first as Budget,
                second as String?,
                third as BudgetItemAction?,
                composer,
                updateChangedFlags(changed or 1)
            )

            1 -> ShowDateRangePickerDialog(
                first as DateRangePickerState,
                flag,
                second as (Long, Long) -> Unit,
                third as () -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )

            2 -> DeviceItem(
                first as DeviceDomain,
                flag,
                second as Modifier,
                third as ((Any?) -> Unit)?,
                composer,
                updateChangedFlags(changed or 1)
            )

            // first must be a UserRole.Organizer specifically; any other UserRole fails this cast.
            3 -> memberUiForInactiveSub(
                flag,
                first as UserRole.Organizer,
                second as () -> Unit,
                third as MemberPlanEventSender?,
                composer,
                updateChangedFlags(changed or 1)
            )

            4 -> DebouncedTextField(
                flag,
                first as BudgetCategory,
                second as ((Any?) -> Unit)?,
                third as (Boolean) -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )

            5 -> ActiveDeviceItem(
                first as DeviceDomain,
                second as DeviceActionHandler?,
                flag,
                third as Modifier,
                composer,
                updateChangedFlags(changed or 1)
            )

            6 -> ActiveDeviceListScreen(
                flag,
                first as List<DeviceDomain>,
                second as arrow.fx.coroutines.a?,
                third as DeviceActionHandler?,
                composer,
                updateChangedFlags(changed or 1)
            )

            7 -> EmailVerificationDialog(
                first as EmailVerificationState?,
                second as ((Any?) -> Unit)?,
                third as Modifier.Companion,
                flag,
                composer,
                updateChangedFlags(changed or 1)
            )

            // Kind 8 and every value not matched above share one layout: the item first, then
            // flag, a (Boolean) -> Unit and Modifier.Companion. An out-of-range kind therefore
            // reaches DirectionTypeItem and fails on its cast unless first is a
            // DirectionTypeDomain.
            8 -> StatusFilterItem(
                first as StatusFilterDomain,
                flag,
                second as (Boolean) -> Unit,
                third as Modifier.Companion,
                composer,
                updateChangedFlags(changed or 1)
            )

            else -> DirectionTypeItem(
                first as DirectionTypeDomain,
                flag,
                second as (Boolean) -> Unit,
                third as Modifier.Companion,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
