/*
 * One function type serves several unrelated callbacks. kind picks the branch, and first, second
 * and third hold the captured values, which each branch casts back to its own types. Branches 0,
 * 3, 6, 7, 8 and 9 receive a dialog binding and fill in its texts, colours and click listeners.
 * Branch 1 forwards a continuation to the budget DAO's transaction body, 2 adds device rows to a
 * lazy list, 4 records a chosen category group and enables saving, and 5 maps a dropdown choice to
 * a category event. A slot whose type doesn't match the kind throws ClassCastException, and
 * unknown kinds return Unit.
 */
package com.garnedor.bestbudget.base

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.clicks.ClickDispatcher
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO_Impl
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.BottomsheetTransferCategoryBinding
import com.garnedor.bestbudget.databinding.DialogEmailVerificationBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.LayoutDeleteCategoryWithAmountTransferBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.AvailableDeviceItemLambda
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.AvailableDeviceKeyLambda
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.RestoreDeviceValueAction
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.model.DropDownMenuOption
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.AllocationExistsDismissListener
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryGroupManagerFragment
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryClickListener
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryUiEvent
import com.garnedor.bestbudget.view.fragment.profile.OtpAfterTextChangedWatcher
import com.garnedor.bestbudget.view.fragment.profile.OtpResendClickListener
import com.garnedor.bestbudget.view.fragment.profile.OtpResendTimer
import com.garnedor.bestbudget.view.fragment.profile.OtpVerifyClickListener
import com.garnedor.bestbudget.view.fragment.profile.SettingsActionClickListener
import com.garnedor.bestbudget.view.fragment.profile.SettingsDialogFactory
import com.garnedor.bestbudget.view.fragment.profile.SettingsFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.DialogActionListener
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.DialogDismissListener
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeDialogClickListener
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferDialogClickListener
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

/**
 * The slots are untyped, so each caller must pass objects of exactly the types that its branch
 * casts to.
 */
class ClickHandlerFunction(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) : (Any?) -> Any? {
    /**
     * Reorders its arguments into the primary constructor: the value given in the second position
     * becomes third, the value in the third position becomes second, and kind comes fourth.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int, marker: Boolean) : this(kind, first, second, third)
    /**
     * Fixed to kind 1: the two strings become first and third, and the DAO becomes second.
     */
    constructor(second: BudgetDAO_Impl, first: String, third: String) : this(1, first, second, third)

    /**
     * Every branch except 1 ends in a setter, listener or event call and so yields Unit; branch 1
     * hands back whatever the DAO call returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Error alert: first carries the error detail, second the dialog whose buttons are
                // rewritten, and third the title.
                val binding = p1 as DialogGenericAlertBinding
                val error = first as String
                val dialog = second as CustomDialog<*>
                val msg = third as String
                // Marks the alert as an error with the ic_error drawable and makes the icon
                // visible.
                binding.icon.setImageResource(R.drawable.ic_error)
                binding.icon.show()
                // Unlike the deletion branches, this one doesn't call show() on extraText, so its
                // visibility stays as it was.
                binding.extraText.text = error
                (dialog.binding as DialogGenericAlertBinding).apply {
                    secondButton.text = "OK"
                    firstButton.text = null
                    firstButton.hide()
                }

                (dialog.binding as DialogGenericAlertBinding).secondButton.setOnClickListener(
                    DialogDismissClickListener(dialog, 2)
                )

                binding.titleText.text = msg
                // setOnClickListener keeps one listener per view, so when this binding is the
                // dialog's own, this kind 3 listener replaces the kind 2 one set just above; both
                // only dismiss.
                binding.secondButton.setOnClickListener(DialogDismissClickListener(dialog, 3))

            }
            1 -> {
                // p1 is the continuation of the suspending caller, and first and third are passed
                // through, in that order, as the two string arguments.
                val dao = second as BudgetDAO_Impl
                val intercepted = p1 as Continuation<Unit>
                // Runs the interface's own transaction body rather than the generated override
                BudgetDAO_Impl.updateBudgetStatusInTransactionBody(dao, first as String, third as String, intercepted)
            }
            2 -> {
                // first is the device list, second the action handed to every row, and third the
                // device that every row's content also receives.
                val scope = p1 as LazyListScope
                val devices = first as List<DeviceDomain>
                val search2 = second as RestoreDeviceValueAction
                // Adds one item per device. With key null, Compose identifies each row by its
                // position, so reordering devices re-binds rows instead of moving them.
                scope.items(
                    count = devices.size,
                    key = null,
                    contentType = AvailableDeviceKeyLambda(devices),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        AvailableDeviceItemLambda(
                            devices,
                            third as DeviceDomain,
                            search2
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            3 -> {
                val binding = p1 as LayoutDeleteCategoryWithAmountTransferBinding
                val searchView = second as CategoryGroupManagerFragment
                // clearIcon, amountRow and the sheet's dismissal each get their own handler from
                // the fragment. The title is set only when first is a String: as? yields null
                // otherwise, so the let block is skipped and the title keeps its current text.
                binding.clearIcon.setOnClickListener(
                    ManageCategoryClickListener(searchView, 3)
                )
                (first as? String)?.let { id ->
                    val text = searchView.getString(R.string.cannot_be_deleted, id)
                    // The id is inserted into the cannot_be_deleted message and then passed again
                    // to highlight, along with the full message.
                    val spannable = SpannableUtil.highlight(text, id)
                    binding.titleText.text = spannable
                }

                // Tints the confirm button's current background drawable with mutedRed instead of
                // replacing the drawable.
                binding.confirmButton.background.setTint(
                    searchView.attachedContext.getColor(R.color.mutedRed)
                )

                // third, a nullable string, goes to ClickDispatcher kind 13 together with the
                // fragment.
                binding.amountRow.setOnClickListener(
                    ClickDispatcher(13, searchView, third as String?)
                )
                // The listener is set on the fragment's bottomSheet rather than on this binding,
                // so it runs whenever that sheet is dismissed, however it is closed.
                searchView.bottomSheet.setOnDismissListener(
                    AllocationExistsDismissListener(searchView)
                )
            }
            4 -> {
                // first is a Ref.ObjectRef shared with the code that built this function, so
                // writing element makes the chosen group visible to that code.
                val selectedGroup = first as Ref.ObjectRef<CategoryGroup?>
                val binding = third as BottomsheetTransferCategoryBinding
                val searchView = second as CategoryGroupManagerFragment
                selectedGroup.element = p1 as CategoryGroup
                // The save button is enabled and tinted primaryColor only once a group is picked,
                // and nothing in this branch disables it again.
                binding.saveTransfer.apply {
                    isEnabled = true
                    background.setTint(
                        searchView.attachedContext.getColor(R.color.primaryColor)
                    )
                }
                Unit
            }
            5 -> {
                // The dropdown closes first, so the menu collapses even for options that raise no
                // event.
                val isDropdownExpanded = second as MutableState<Boolean>
                isDropdownExpanded.value = false
                val option = p1 as DropDownMenuOption
                // first is the screen's event callback, and third is the group that the menu
                // belongs to.
                val onEvent = first as (ManageCategoryUiEvent) -> Unit
                val category = third as CategoryGroup

                // Hide applies orEmpty, but Delete passes the raw values plus isLocal. For
                // example, a group with a null id and the name "Food" sends HideGroupDialog("",
                // "Food") but DeleteGroup(null, "Food", isLocal). Any other option only closes the
                // menu.
                when (option) {
                    DropDownMenuOption.Group.Hide -> {
                        onEvent(
                            ManageCategoryUiEvent.HideGroupDialog(
                                category.categoryGroupId.orEmpty(),
                                category.categoryGroupName.orEmpty(),
                            )
                        )
                    }
                    DropDownMenuOption.Group.Delete -> {
                        onEvent(
                            ManageCategoryUiEvent.DeleteGroup(
                                category.categoryGroupId,
                                category.categoryGroupName,
                                category.isLocal
                            )
                        )
                    }
                    else -> {}
                }
            }
            6 -> {
                // Wires the verification dialog: first is the SettingsFragment, second the dialog
                // and third the SettingsDialogFactory.
                val binding = p1 as DialogEmailVerificationBinding
                val fragment = first as SettingsFragment
                val dialog = second as CustomDialog<*>
                val factory = third as SettingsDialogFactory
                binding.messageText.text = fragment.getString(R.string.otp_alert)
                // One OtpResendTimer is created per call and shared by the verify and resend
                // listeners, so both work with the same timer object.
                val timer = OtpResendTimer(
                    binding,
                    fragment
                )
                binding.verifyButton.setOnClickListener(
                    OtpVerifyClickListener(
                        binding,
                        dialog,
                        factory,
                        timer,
                        fragment
                    )
                )
                // addTextChangedListener adds rather than replaces, so running this branch twice
                // on one binding registers two watchers.
                binding.otpInput.addTextChangedListener(
                    OtpAfterTextChangedWatcher(binding)
                )
                binding.actionButton.setOnClickListener(
                    SettingsActionClickListener(dialog, fragment)
                )
                binding.resendButton.setOnClickListener(
                    OtpResendClickListener(
                        binding,
                        fragment,
                        factory,
                        timer
                    )
                )
            }
            7 -> {
                // Delete confirmation for an expense. third is a Pair whose second element becomes
                // the title: a null second leaves the title empty, and any value that isn't a
                // CharSequence throws ClassCastException.
                val binding = p1 as DialogGenericAlertBinding
                val expense = first as ExpenseFragment
                val pair = third as Pair<*, *>
                val dialog = second as CustomDialog<*>
                binding.extraText.show()
                binding.extraText.text = expense.getString(R.string.detail)

                binding.titleText.text = pair.second as CharSequence?
                val text = expense.getString(R.string.cancel)
                binding.secondButton.text = text

                val text2 = expense.getString(R.string.delete)
                binding.firstButton.text = text2
                // Cancel is coloured greyDark and Delete primaryColor. Colours come from
                // attachedContext, while strings come from the fragment's getString.
                binding.secondButton.setTextColor(

                    expense.attachedContext.getColor(
                        R.color.greyDark
                    )
                )
                binding.firstButton.setTextColor(


                    expense.attachedContext.getColor(
                        R.color.primaryColor
                    )
                )
                // Only firstButton acts, through DialogActionListener with the dialog and the
                // fragment; secondButton only dismisses, with DialogDismissListener kind 1.
                binding.secondButton.setOnClickListener(
                    DialogDismissListener(dialog, 1)
                )
                binding.firstButton.setOnClickListener(
                    DialogActionListener(dialog, expense, 1)
                )
            }
            8 -> {
                // Same texts and colours as the expense branch, but for an IncomeFragment, with
                // dismiss kind 3 and IncomeDialogClickListener on the delete button.
                val binding = p1 as DialogGenericAlertBinding
                val income = first as IncomeFragment
                val pair = third as Pair<*, *>
                val dialog = second as CustomDialog<*>
                binding.extraText.show()
                binding.extraText.text = income.getString(R.string.detail)

                binding.titleText.text = pair.second as CharSequence?
                val text = income.getString(R.string.cancel)
                binding.secondButton.text = text

                val text2 = income.getString(R.string.delete)
                binding.firstButton.text = text2
                binding.secondButton.setTextColor(


                    income.attachedContext.getColor(
                        R.color.greyDark
                    )
                )
                binding.firstButton.setTextColor(


                    income.attachedContext.getColor(
                        R.color.primaryColor
                    )
                )
                binding.secondButton.setOnClickListener(
                    DialogDismissListener(dialog, 3)
                )
                binding.firstButton.setOnClickListener(
                    IncomeDialogClickListener(dialog, income, 1)
                )
            }
            9 -> {
                // Same again for a TransferFragment, with dismiss kind 5 and
                // TransferDialogClickListener. These three branches set identical texts and
                // colours, so a change to one must be repeated in the others to keep the dialogs
                // alike.
                val binding = p1 as DialogGenericAlertBinding
                val transfer = first as TransferFragment
                val pair = third as Pair<*, *>
                val dialog = second as CustomDialog<*>
                binding.extraText.show()
                binding.extraText.text = transfer.getString(R.string.detail)

                binding.titleText.text = pair.second as CharSequence?
                val text = transfer.getString(R.string.cancel)
                binding.secondButton.text = text

                val text2 = transfer.getString(R.string.delete)
                binding.firstButton.text = text2
                binding.secondButton.setTextColor(


                    transfer.attachedContext.getColor(
                        R.color.greyDark
                    )
                )
                binding.firstButton.setTextColor(


                    transfer.attachedContext.getColor(
                        R.color.primaryColor
                    )
                )
                binding.secondButton.setOnClickListener(
                    DialogDismissListener(dialog, 5)
                )
                binding.firstButton.setOnClickListener(
                    TransferDialogClickListener(dialog, transfer, 1)
                )
            }
            // The other kinds of this R8-merged class ran a kotlinx-coroutines-play-services internal (the
            // completion lambda of Tasks.asDeferred): not app code.
            else -> Unit
        }
    }
}
