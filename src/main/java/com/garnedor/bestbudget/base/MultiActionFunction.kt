/*
 * Packs many unrelated callbacks into one function object: a branch number fixed at construction
 * selects the work, and two captured objects (receiver and argument) plus the per-call value feed
 * it. Each branch casts those three to the types it expects and then does one of a few things. It
 * may fill in a dialog or bottom-sheet binding and wire its buttons, update a fragment's views,
 * emit a UI event, or hand a coroutine Continuation to a DAO body. It may also register items on a
 * Compose LazyListScope. No state is kept between calls beyond the three constructor values, so
 * one instance can be invoked any number of times.
 */
package com.garnedor.bestbudget.base

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import app.clicks.ClickDispatcher
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.UiLambda
import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO_Impl
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.data.model.response.OverFundedCategories
import com.garnedor.bestbudget.databinding.BottomsheetSupportBinding
import com.garnedor.bestbudget.databinding.DialogDateFormatBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.DialogNumberFormatBinding
import com.garnedor.bestbudget.databinding.DialogSignupSuccessBinding
import com.garnedor.bestbudget.databinding.FragmentBudgetSettingsBinding
import com.garnedor.bestbudget.databinding.FragmentCrudCategoriesBinding
import com.garnedor.bestbudget.databinding.FragmentOverFundedGroupsBinding
import com.garnedor.bestbudget.databinding.LayoutDeleteCategoryWithAmountTransferBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.SingleLiveEvent
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.enums.LoginResult
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import com.garnedor.bestbudget.utils.userPref.getDemoValue
import com.garnedor.bestbudget.utils.userPref.getDisplayFormat
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.auth.login.LoginClickListener
import com.garnedor.bestbudget.view.activity.auth.signup.SignUpActivity
import com.garnedor.bestbudget.view.fragment.accounts.accountType.AccountIntegrationItemType
import com.garnedor.bestbudget.view.fragment.accounts.accountType.AccountIntegrationItemContent
import com.garnedor.bestbudget.view.fragment.budget.budgetSettings.BudgetSettings
import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.HiddenCategories
import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.HiddenCategoriesClickListener
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryGroupManagerFragment
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryClickListener
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryUiEvent
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud.AdapterCrudCategoryGroup
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud.CrudCategoriesFragment
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud.CategoryCrudCallback
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList.OverFundedGroupsFragment
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardActionFunction
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardFragment
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardPopupClickListener
import com.garnedor.bestbudget.view.fragment.dashboard.PopupDismissClickListener
import com.garnedor.bestbudget.view.fragment.notification.presentation.NotificationChipItems
import com.garnedor.bestbudget.view.fragment.notification.presentation.NotificationChipItemContent
import com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ActiveDeviceItemContent
import com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ActiveDeviceItemKey
import com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ActiveDeviceItemType
import com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ManageDevicesLambda
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterUiEvent
import kotlinx.coroutines.Deferred
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.Continuation
import kotlin.math.abs

/**
 * Callers pick the branch and the two captured objects together. A branch whose receiver, argument
 * or value is not of the cast type fails with ClassCastException at invoke time, not at
 * construction. Unknown branch numbers fall through to the else arm.
 */
class MultiActionFunction(
    val branch: Int,
    val receiver: Any?,
    val argument: Any?,
) : (Any?) -> Any? {
    /**
     * Branches that only bind views or forward events return Unit; branches 2 and 3 hand back
     * whatever their callee returns.
     */
    override fun invoke(value: Any?): Any? = when (branch) {
        // Builds the logout alert: the dialog binding arrives as the value, while the action
        // handler and the dialog itself were captured up front.
        0 -> {
            DashboardPopupClickListener.logoutDialog(value as DialogGenericAlertBinding, receiver as DashboardActionFunction, argument as CustomDialog<*>)
            Unit
        }
        // Toggle callback for a list row: the new checked state comes in as the value and is
        // passed on with the captured item to the captured two-argument callback.
        1 -> {
            val checked = value as Boolean
            (receiver as (SimpleListItem, Boolean) -> Unit)(argument as SimpleListItem, checked)
            Unit
        }
        // Runs the DAO's interface default body, not the generated override
        2 -> BudgetDAO_Impl.setPrimaryBudgetAsDefaultBudgetBody(
            receiver as BudgetDAO_Impl,
            argument as String,
            value as Continuation<Any?>,
        )
        // The value must be the caller's Continuation, and whatever the sync body returns passes
        // straight back. The list cast to List<Nothing> is unchecked, so any list is accepted
        // here.
        3 -> BudgetDAO_Impl.syncBudgetBody(
            receiver as BudgetDAO_Impl,
            argument as List<Nothing>,
            value as Continuation<Any?>,
        )
        // Delivers a live-data value to one wrapped observer only while the event is pending.
        4 -> {
            val event = receiver as SingleLiveEvent<Any?>
            val observer = argument as Observer<Any?>
            // Checking and clearing happen in one atomic step. After one delivery, further calls
            // deliver nothing until pending is set true again, so with several observers the first
            // to get here wins.
            if (event.pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
            Unit
        }
        // Fills the active-session alert; the receiver must be the ActiveSession failure, and any
        // other LoginResult fails the second cast.
        5 -> {
            val binding = value as DialogGenericAlertBinding
            val result = receiver as LoginResult
            val activity = argument as LoginActivity
            val activeSession = result as LoginResult.LoginFailure.ActiveSession
            // The message is expected to hold a colon. For "Active session:Logged in elsewhere",
            // extraText gets "Active session" and messageText "Logged in elsewhere"; text after a
            // second colon is dropped. Both splits repeat the same work.
            val info = activeSession.message.split(':')[0]
            val description = activeSession.message.split(':')[1]
            binding.extraText.text = info
            binding.messageText.text = description
            binding.firstButton.text = "Continue"
            binding.secondButton.text = "Cancel"
            // Cancel and Continue both go to the same activity listener class, told apart only by
            // the integer they carry. The dialog is shown after the buttons are wired.
            binding.secondButton.setOnClickListener(LoginClickListener(activity, 7))
            binding.firstButton.setOnClickListener(LoginClickListener(activity, 4))
            activity.activeSessionDialog.show()
            Unit
        }
        6 -> {
            // Sets up the sign-up success dialog with the verification text that embeds the
            // entered email.
            val binding = value as DialogSignupSuccessBinding
            val activity = receiver as SignUpActivity
            val dialog = argument as CustomDialog<*>
            // The email is both substituted into the string resource and passed as the word to
            // style, so that occurrence is bolded and colored.
            binding.secondButton.text = SpannableUtil.boldAndColorWords(
                activity.getString(R.string.verify_email_text, activity.viewModel.email),
                2131099834,
                activity.viewModel.email ?: "",
            )
            // The first button's click is routed with both the dialog and the activity, so the
            // dispatcher can act on either.
            binding.firstButton.setOnClickListener(ClickDispatcher(6, dialog, activity))
            Unit
        }
        // Returns a chosen product id to the previous screen after an upgrade.
        7 -> {
            val productId = value as String
            val navController = receiver as NavHostController
            val finishWithUpgrade = argument as () -> Unit
            // The id is written into the previous entry's saved state before popping, so that
            // screen can read it on return. With no previous entry nothing is stored.
            navController.previousBackStackEntry?.savedStateHandle?.let { it["upgrade_productId"] = productId }
            // finishWithUpgrade runs only when popBackStack() returns false.
            if (!navController.popBackStack()) finishWithUpgrade()
            Unit
        }
        // Layout callback that records the measured height of the amount-saved text.
        8 -> {
            val coordinates = value as LayoutCoordinates
            val density = receiver as Density
            val amountSavedTextHeightDp = argument as MutableState<Dp>
            // Pixel height is converted to dp through the captured density. For example, 150 px at
            // density 3.0 stores 50 dp, and writing the MutableState triggers recomposition of
            // readers.
            amountSavedTextHeightDp.value = with(density) { coordinates.size.height.toDp() }
            Unit
        }
        // Adds one lazy-list item per integration type. The state is read once here, so the item
        // count matches the list at the moment the scope was built.
        9 -> {
            val scope = value as LazyListScope
            val integrationTypes = (receiver as State<List<*>>).value
            val onItemClick = argument as UiLambda
            // A null key means Compose keys items by position, so reordering the list rebuilds
            // item state. The content type and content lambdas share the same list snapshot.
            scope.items(
                count = integrationTypes.size,
                key = null,
                contentType = AccountIntegrationItemType(integrationTypes),
                itemContent =
                    composableLambdaInstance(
                        -632812321,
                        true,
                        AccountIntegrationItemContent(integrationTypes, onItemClick)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }
        // Applies a chosen date format to the settings screen and the format dialog.
        10 -> {
            val binding = value as DialogDateFormatBinding
            val userDateFormat = receiver as UserDateFormat
            val settings = argument as BudgetSettings
            // The three arms differ only in which option gets the check mark. The settings row
            // text always shows the chosen format's display string.
            when (userDateFormat) {
                is UserDateFormat.DayMonthYear -> {
                    (settings.binding as FragmentBudgetSettingsBinding).dateFormatText.text =
                        userDateFormat.getDisplayFormat()
                    binding.firstOption.setDrawable(R.drawable.outline_check_circle_accent_24, direction = LayoutDirection.LEFT)
                    // Zero resource ids clear every compound drawable, so exactly one of the three
                    // options shows the check after each call.
                    binding.secondOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.thirdOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                is UserDateFormat.MonthDayYear -> {
                    (settings.binding as FragmentBudgetSettingsBinding).dateFormatText.text =
                        userDateFormat.getDisplayFormat()
                    binding.secondOption.setDrawable(R.drawable.outline_check_circle_accent_24, direction = LayoutDirection.LEFT)
                    binding.firstOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.thirdOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                is UserDateFormat.YearMonthDay -> {
                    (settings.binding as FragmentBudgetSettingsBinding).dateFormatText.text =
                        userDateFormat.getDisplayFormat()
                    binding.thirdOption.setDrawable(R.drawable.outline_check_circle_accent_24, direction = LayoutDirection.LEFT)
                    binding.firstOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.secondOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            Unit
        }
        // Same pattern as the date format branch, for number formats, with the settings row
        // showing a demo value of the chosen format.
        11 -> {
            val binding = value as DialogNumberFormatBinding
            val userNumberFormat = receiver as UserNumberFormat
            val settings = argument as BudgetSettings
            // The option order maps comma grouping to the first option, comma without grouping to
            // the second, and period separation to the third.
            when (userNumberFormat) {
                is UserNumberFormat.CommaSeparation -> {
                    (settings.binding as FragmentBudgetSettingsBinding).numberFormatText.text =
                        userNumberFormat.getDemoValue()
                    binding.firstOption.setDrawable(R.drawable.outline_check_circle_accent_24, direction = LayoutDirection.LEFT)
                    binding.secondOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.thirdOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                is UserNumberFormat.CommaSeparationWithoutGrouping -> {
                    (settings.binding as FragmentBudgetSettingsBinding).numberFormatText.text =
                        userNumberFormat.getDemoValue()
                    binding.secondOption.setDrawable(R.drawable.outline_check_circle_accent_24, direction = LayoutDirection.LEFT)
                    binding.firstOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.thirdOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                is UserNumberFormat.PeriodSeparation -> {
                    (settings.binding as FragmentBudgetSettingsBinding).numberFormatText.text =
                        userNumberFormat.getDemoValue()
                    binding.thirdOption.setDrawable(R.drawable.outline_check_circle_accent_24, direction = LayoutDirection.LEFT)
                    binding.firstOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.secondOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            Unit
        }
        // Fills the confirmation alert shown before acting on a hidden category, with localized
        // yes/no labels and colors.
        12 -> {
            val binding = value as DialogGenericAlertBinding
            val hiddenCategories = receiver as HiddenCategories
            val dialog = argument as CustomDialog<*>
            binding.extraText.text =
                hiddenCategories.getString(R.string.unhide_category_alert_message)
            binding.secondButton.text = hiddenCategories.getString(R.string.no)
            binding.firstButton.text = hiddenCategories.getString(R.string.yes)
            binding.messageText.text =
                hiddenCategories.getString(R.string.are_you_sure_to_delete_this_unhidden_category)
            binding.messageText.setTextColor(
                hiddenCategories.requireContext()
                    .getColor(R.color.color_main)
            )
            binding.firstButton.setTextColor(
                hiddenCategories.requireContext().getColor(R.color.color_accent)
            )
            binding.secondButton.setTypeface(Typeface.DEFAULT)
            // "No" is handled by the hidden-categories listener built on the dialog alone, while
            // "Yes" goes through the dispatcher, which also receives the fragment.
            binding.secondButton.setOnClickListener(
                HiddenCategoriesClickListener(
                    0,
                    dialog
                )
            )
            binding.firstButton.setOnClickListener(ClickDispatcher(12, dialog, hiddenCategories))
            Unit
        }
        // Sets up the transfer-on-delete sheet for the category currently selected in the
        // fragment's view model.
        13 -> {
            val binding = value as LayoutDeleteCategoryWithAmountTransferBinding
            val fragment = receiver as CategoryGroupManagerFragment
            binding.clearIcon.setOnClickListener(
                ManageCategoryClickListener(
                    fragment,
                    0
                )
            )
            // Only the category name is bolded within the formatted title.
            binding.titleText.text = SpannableUtil.boldWords(
                fragment.getString(
                    R.string.transfer_amount_to_text,
                    fragment.viewModel.selectedCategory?.categoryName
                ),
                fragment.viewModel.selectedCategory?.categoryName ?: "",
            )
            binding.amountRow.setOnClickListener(
                ManageCategoryClickListener(
                    fragment,
                    1
                )
            )
            val confirmButton = binding.confirmButton
            // A null pair leaves the confirm button's tint, the back icon and the amount text as
            // the layout defines them. A pair switches on the accent tint and back arrow and shows
            // its second element as the amount.
            val transfer = argument as Pair<*, *>?
            if (transfer != null) {
                confirmButton.backgroundTintList = ColorStateList.valueOf(
                    fragment.requireContext().getColor(R.color.color_accent)
                )
                binding.backIcon.setImageResource(R.drawable.outline_arrow_back_24)
                binding.amountText.text = transfer.second as CharSequence?
            }
            // The confirm listener is attached whether or not a transfer pair was given.
            confirmButton.setOnClickListener(
                ManageCategoryClickListener(
                    fragment,
                    2
                )
            )
            Unit
        }
        // Renames a category from edited text. A missing group or category id is sent as an empty
        // string.
        14 -> {
            val name = value as String
            val onEvent = receiver as (ManageCategoryUiEvent) -> Unit
            val category = argument as CategoryData
            // Names longer than 30 characters are dropped without an event. For example, a
            // 31-character name leaves the old name in place.
            if (name.length <= 30) {
                onEvent(
                    ManageCategoryUiEvent.RenameCategory(
                        category.categoryGroupId ?: "",
                        category.categoryId ?: "",
                        name,
                    )
                )
            }
            Unit
        }
        // Renames a category group with the edited text; a missing group id becomes an empty
        // string.
        15 -> {
            val name = value as String
            val onEvent = receiver as (ManageCategoryUiEvent) -> Unit
            val group = argument as CategoryGroup
            onEvent(
                ManageCategoryUiEvent.RenameGroup(
                    group.categoryGroupId ?: "",
                    name,
                )
            )
            Unit
        }
        // Observer for the category group list that rebuilds the list adapter.
        16 -> {
            val categoryGroup = value as List<CategoryGroup>?
            val fragment = receiver as CrudCategoriesFragment
            val listener = argument as CategoryCrudCallback
            // A null list keeps the current adapter. Each non-null list installs a fresh adapter,
            // so list scroll and item state start over.
            categoryGroup?.let {
                (fragment.binding as FragmentCrudCategoriesBinding).categoryList.adapter =
                    AdapterCrudCategoryGroup(it, fragment.action, listener)
            }
            Unit
        }
        // Confirms a completed transfer out of an over-funded category with a message bar.
        17 -> {
            // The value itself is not used, but it must be a String or the cast throws.
            value as String
            val fragment = receiver as OverFundedGroupsFragment
            val overFunded = argument as OverFundedCategories
            // The amount is the absolute leftover of the selected category: a leftover of -25.5 is
            // shown as the formatted 25.5. A null leftover is passed to formatAmount as null.
            val message = "Successfully transferred ${
                formatAmount(fragment.viewModel.selectedCategory?.leftOver?.let { abs(it) }, fragment.requireContext())
            } from ${overFunded.categoryName} to  ${fragment.viewModel.selectedCategory?.categoryName}"
            val rootView = (fragment.binding as FragmentOverFundedGroupsBinding).root
            MessageBar.create(
                message,
                anchorView = rootView,
            ).show()
            Unit
        }
        // Fills the welcome support bottom sheet, turning the support-team phrase inside the
        // message into a colored, tappable link.
        18 -> {
            val binding = value as BottomsheetSupportBinding
            val fragment = receiver as DashboardFragment
            val sheet = argument as BottomSheet<*>
            val message = fragment.getString(R.string.welcome_message_dialog_description)
            val spannableString = SpannableString(message)
            val stringToLink = fragment.getString(R.string.support_team)
            // The phrase must occur in the message. If it begins at index 40 and is 12 characters
            // long, both spans cover 40 to 52, excluding the end. If it is absent, indexOf gives
            // -1 and the range is invalid for setSpan.
            val start = message.indexOf(stringToLink)
            val end = start + stringToLink.length
            val colorSpan = ForegroundColorSpan(fragment.requireContext().getColor(R.color.color_accent))
            // The clickable span and the color span cover the same range. Exclusive flags keep
            // text typed at either edge from joining the link.
            spannableString.setSpan(
                DashboardFragment.SupportMessageClickableSpan(fragment),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannableString.setSpan(
                colorSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.supportMessage.text = spannableString
            // Without LinkMovementMethod, the TextView would not pass taps to the clickable span.
            binding.supportMessage.movementMethod = LinkMovementMethod.getInstance()
            binding.closeButton.setOnClickListener(
                PopupDismissClickListener(
                    sheet,
                    1
                )
            )
            Unit
        }
        // Adds one chip per budget entry, with positional keys, using the captured click handler
        // for each chip.
        19 -> {
            val scope = value as LazyListScope
            val budgetChips = receiver as List<*>
            val onChipClick = argument as (Any?) -> Any?
            scope.items(
                count = budgetChips.size,
                key = null,
                contentType = NotificationChipItems(budgetChips),
                itemContent =
                    composableLambdaInstance(
                        -632812321,
                        true,
                        NotificationChipItemContent(budgetChips, onChipClick)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }
        // Adds one row per active device. Unlike the other list branches, it supplies stable keys.
        20 -> {
            val scope = value as LazyListScope
            val devices = receiver as List<*>
            val manageDevices = argument as UiLambda
            val keySelector = ManageDevicesLambda(0)
            // Keys come from the device list through the key selector, so rows keep their state
            // when devices are added or removed. The same list is passed twice to the content.
            scope.items(
                count = devices.size,
                key = ActiveDeviceItemKey(keySelector, devices),
                contentType = ActiveDeviceItemType(devices),
                itemContent =
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ActiveDeviceItemContent(devices, devices, manageDevices)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }
        // Turns a status checkbox change into a filter event carrying the new state and the status
        // it belongs to.
        21 -> {
            val checked = value as Boolean
            val onEvent = receiver as (TxnFilterUiEvent) -> Unit
            val status = argument as StatusFilterDomain
            onEvent(TxnFilterUiEvent.OnStatusChecked(checked, status))
            Unit
        }
        // Same as the status branch, for the transaction direction type checkboxes.
        22 -> {
            val checked = value as Boolean
            val onEvent = receiver as (TxnFilterUiEvent) -> Unit
            val type = argument as DirectionTypeDomain
            onEvent(TxnFilterUiEvent.OnTypeChecked(checked, type))
            Unit
        }
        // The other branches of this R8-merged class ran kotlinx-coroutines internals (HandlerContext's
        // cancellation lambda, the future integration's completion lambda): not app code.
        else -> Unit
    }
}
