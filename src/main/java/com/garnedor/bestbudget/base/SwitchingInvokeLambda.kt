/*
 * Implements one single-argument callback whose behavior is chosen by caseIndex. It can fill
 * generic alert dialogs (cases 0 and 1), fill lazy lists with budget plans or budget members (2
 * and 3), wire the transfer-category bottom sheet (4), handle a category drop-down choice (5) or
 * handle a transaction status choice (any other index). State lives in four untyped capture slots,
 * and each case casts them to the types it expects. A caller must therefore fill the slots in the
 * order that case reads them, or invoke fails with a ClassCastException.
 */
package com.garnedor.bestbudget.base

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.garnedor.bestbudget.data.model.TxnStatusModel
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.BottomsheetTransferCategoryBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.transactions.Transaction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import arrow.collectors.NavTransitionLambda
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetListContentType
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetListItem
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetListKey
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetClickListener
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetIdNavigationLambda
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.ComposableSingletons
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.BudgetMemberContentType
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.BudgetMemberItem
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.AdapterTransferCategory
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.model.DropDownMenuOption
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryGroupManagerFragment
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryUiEvent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.DatumActionCallback
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatum
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatumVM
import kotlin.jvm.internal.Ref

/**
 * Shared single-argument callback; [caseIndex] selects which block runs with the captured values.
 */
class SwitchingInvokeLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * The arguments are reordered into the slots case 4 reads: fragment, groupId, categoryId, then
     * dialog. Changing this order breaks the casts in bindTransferCategorySheet.
     */
    constructor(
        fragment: CategoryGroupManagerFragment,
        dialog: BottomSheet<*>?,
        groupId: String,
        categoryId: String
    ) : this(fragment, groupId, categoryId, dialog, 4)

    /**
     * Reorders the arguments into the slots case 1 reads: dialog first, then title, buttonText and
     * message.
     */
    constructor(
        title: String?,
        dialog: CustomDialog<*>,
        buttonText: String?,
        message: String
    ) : this(dialog, title, buttonText, message, 1)

    /**
     * The argument's type depends on caseIndex: a dialog or sheet view binding, a LazyListScope, a
     * DropDownMenuOption or a TxnStatusModel. Each branch casts it without checking.
     */
    override fun invoke(binding: Any?): Any? {
        // Dispatch is by caseIndex alone, so the same instance always runs the same branch.
        when (this.caseIndex) {
            // Alert with two buttons, where Continue runs an optional action and Cancel only
            // closes. The activity's shared warningDialog is the one shown and dismissed.
            0 -> {
                val alertBinding = binding as DialogGenericAlertBinding
                val activity = this.firstCapture as BaseActivity<*, *>
                val message = this.secondCapture as String
                val title = this.thirdCapture as String
                // A null onContinue makes the Continue button only dismiss the dialog.
                val onContinue = this.fourthCapture as (() -> Unit)?
                activity.warningDialog.value.show()
                // The text in secondCapture goes into titleText and the text in thirdCapture goes
                // into the shown extraText view.
                alertBinding.apply {
                    extraText.show()
                    extraText.text = title
                    titleText.text = message
                    secondButton.text = "Cancel"
                    firstButton.text = "Continue"
                    secondButton.setOnClickListener {
                        activity.warningDialog.value?.dismiss()
                    }
                    // The action runs before the dismiss, so it executes even if dismissing has
                    // side effects on the dialog.
                    firstButton.setOnClickListener {
                        onContinue?.invoke()
                        activity.warningDialog.value?.dismiss()
                    }

                    icon.setImageResource(2131231130)
                }
            }
            // Single-button notice where the first button is cleared and hidden and only
            // secondButton stays, labelled with buttonText.
            1 -> {
                val alertBinding = binding as DialogGenericAlertBinding
                val title = this.secondCapture as String?
                val dialog = this.firstCapture as CustomDialog<*>
                val buttonText = this.thirdCapture as String?
                val message = this.fourthCapture as String
                // Title and icon are set on the passed binding, while button labels and visibility
                // are set through dialog.getBinding().
                alertBinding.apply {
                    extraText.text = title
                    icon.setImageResource(2131231130)
                    icon.show()

                    (dialog.getBinding() as DialogGenericAlertBinding).secondButton.text = buttonText
                    (dialog.getBinding() as DialogGenericAlertBinding).firstButton.text = null
                    (dialog.getBinding() as DialogGenericAlertBinding).firstButton.hide()

                    (dialog.getBinding() as DialogGenericAlertBinding).secondButton.setOnClickListener {
                        // Pressing the remaining button closes the captured CustomDialog.
                        dialog.dismiss()
                    }

                    titleText.text = message

                    // This listener is also set on the passed binding, so that binding's
                    // secondButton dismisses the same dialog.
                    secondButton.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
            // Builds the budget screen list as two sections, each with a title and then either an
            // empty message or a divider followed by one row per plan. For example, three own
            // plans and no shared plans give eight entries: title, divider, three rows, spacer,
            // shared title and the no-shared message.
            2 -> {
                val scope = binding as LazyListScope
                val ownBudgetPlans = this.firstCapture as List<*>
                val clickListener = this.secondCapture as BudgetClickListener
                val navigateTo = this.thirdCapture as BudgetIdNavigationLambda?
                val sharedBudgetPlans = this.fourthCapture as List<*>
                // Own budget plans section
                scope.item(content = ComposableSingletons.AvailableBudgetsScreenLambdas.yourBudgetPlansTitle)
                // An empty list adds only the message and skips the divider, so no rows are
                // emitted for that section.
                if (ownBudgetPlans.isEmpty()) {
                    scope.item(content = ComposableSingletons.AvailableBudgetsScreenLambdas.noBudgetsMessage)
                } else {
                    scope.item(content = ComposableSingletons.AvailableBudgetsScreenLambdas.budgetDivider)
                    // The key wrapper and BudgetListKey receive the same list used for the row
                    // count, so keys stay aligned with row indices.
                    val ownKey = NavTransitionLambda(25)
                    // BudgetListItem gets false here and true in the shared section, which is the
                    // only difference between the two row builders.
                    scope.items(
                        ownBudgetPlans.size,
                        BudgetListKey(ownKey, ownBudgetPlans),
                        BudgetListContentType(ownBudgetPlans),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            BudgetListItem(
                                ownBudgetPlans,
                                navigateTo,
                                clickListener,
                                false
                            )
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                // Shared budget plans section
                scope.item(content = ComposableSingletons.AvailableBudgetsScreenLambdas.topSpacer)
                // The spacer and shared title are added whether or not the own section was empty.
                scope.item(content = ComposableSingletons.AvailableBudgetsScreenLambdas.sharedBudgetPlansTitle)
                if (sharedBudgetPlans.isEmpty()) {
                    scope.item(content = ComposableSingletons.AvailableBudgetsScreenLambdas.noSharedBudgetsMessage)
                } else {
                    scope.item(content = ComposableSingletons.AvailableBudgetsScreenLambdas.sharedBudgetDivider)
                    val sharedKey = NavTransitionLambda(26)
                    scope.items(
                        sharedBudgetPlans.size,
                        BudgetListKey(sharedKey, sharedBudgetPlans),
                        BudgetListContentType(sharedBudgetPlans),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            BudgetListItem(
                                sharedBudgetPlans,
                                navigateTo,
                                clickListener,
                                true
                            )
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
            }
            // Member picker list built from the captures in addBudgetMemberItems.
            3 -> addBudgetMemberItems(binding)
            // Transfer-category sheet wiring in bindTransferCategorySheet.
            4 -> bindTransferCategorySheet(binding)
            // Handles a choice from a category's drop-down menu.
            5 -> {
                val option = binding as DropDownMenuOption
                val category = this.firstCapture as CategoryData
                val onEvent = this.secondCapture as (ManageCategoryUiEvent) -> Unit
                val onSwitchGroup = this.thirdCapture as (String, String) -> Unit
                val menuExpanded = this.fourthCapture as MutableState<Boolean>
                // Closes the menu before acting, so it closes even for options that match no
                // branch below.
                menuExpanded.value = false
                if (option == DropDownMenuOption.Category.Delete) {
                    // Local categories are deleted at once, while others first go through an
                    // allocation-check dialog event.
                    if (category.isLocal) {
                        onEvent(ManageCategoryUiEvent.DeleteCategory(category))
                    } else {
                        onEvent(ManageCategoryUiEvent.CheckCategoryAllocationDialog(category))
                    }
                } else if (option == DropDownMenuOption.Category.Hide) {
                    // A missing category name is sent as an empty string.
                    onEvent(
                        ManageCategoryUiEvent.HideCategoryDialog(
                            category.categoryId,
                            category.categoryGroupId,
                            category.categoryName ?: ""
                        )
                    )
                } else if (option == DropDownMenuOption.Category.SwitchGroup) {
                    // Missing group or category ids are passed as empty strings.
                    onSwitchGroup(category.categoryGroupId ?: "", category.categoryId ?: "")
                }
            }
            else -> onStatusSelected(binding)
        }
        // Every branch returns Unit, so callers cannot tell which case ran from the result.
        return Unit
    }

    /**
     * Adds one lazy row per member and passes the current selection and the shared interaction
     * source to each row.
     */
    private fun addBudgetMemberItems(listScope: Any?) {
        val scope = listScope as LazyListScope
        val members: List<BudgetMember> = firstCapture as List<BudgetMember>
        val selectedMember: BudgetMember? = secondCapture as BudgetMember?
        val interactionSource: MutableInteractionSource = thirdCapture as MutableInteractionSource
        val onMemberSelected: (BudgetMember) -> Unit =
            fourthCapture as (BudgetMember) -> Unit
        // A null key makes Compose key rows by position, so reordering members changes which row
        // keeps its remembered state.
        scope.items(
            members.size,
            null,
            BudgetMemberContentType(members),
            composableLambdaInstance(
                -632812321,
                true,
                BudgetMemberItem(
                    members,
                    selectedMember,
                    interactionSource,
                    onMemberSelected
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }

    /**
     * Lets the user move a category to another group and sends the choice to the fragment's view
     * model on save.
     */
    private fun bindTransferCategorySheet(sheetBinding: Any?) {
        val transferBinding = sheetBinding as BottomsheetTransferCategoryBinding
        val fragment = firstCapture as CategoryGroupManagerFragment
        val groupId = secondCapture as String
        val categoryId = thirdCapture as String
        val dialog = fourthCapture as BottomSheet<*>?
        transferBinding.apply {
            // The close icon dismisses the sheet without sending any event.
            icon.setOnClickListener { dialog?.dismiss() }
            // The selection starts at 0, so saving without tapping picks the first listed group.
            val selectedPosition = Ref.ObjectRef<Any?>().apply { element = 0 }
            // The category's current group is excluded, so it cannot be moved into itself. The
            // list is read once, when the sheet is bound.
            val otherGroups: List<CategoryGroup> =
                fragment.viewModel.uiState.value.categoryGroups.filter {
                    it.categoryGroupId != groupId
                }
            // The adapter reports taps as positions in otherGroups, and each tap overwrites the
            // stored selection.
            val adapter = AdapterTransferCategory(ArrayList(otherGroups)) { position ->
                selectedPosition.element = position
            }
            recyclerView.adapter = adapter
            saveTransfer.setOnClickListener {
                // A CategoryGroup is used as is and an Int is treated as an index. For example,
                // with groups A, B and C and current group B, the list is A and C, and position 1
                // picks C. An index out of range yields null.
                val target = selectedPosition.element as? CategoryGroup ?: otherGroups.getOrNull(selectedPosition.element as Int)
                // With no target, no event is sent.
                if (target != null) fragment.viewModel.handleEvent(
                    ManageCategoryUiEvent.SwitchGroup(
                        categoryId = categoryId,
                        newGroupId = target.categoryGroupId.orEmpty()
                    )
                )
                // The sheet closes whether or not a switch event was sent.
                dialog?.dismiss()
            }
        }
    }

    /**
     * Matches the chosen status against the three captured options by equality and acts on the
     * first match. A selection matching none does nothing, and a null capture never matches a
     * non-null selection.
     */
    private fun onStatusSelected(option: Any?) {
        val selected = option as TxnStatusModel
        val clearedOption = this.firstCapture as TxnStatusModel?
        val datum = this.secondCapture as TransactionsDatum
        val pendingOption = this.thirdCapture as TxnStatusModel?
        val typeOption = this.fourthCapture as TxnStatusModel?
        if (selected == clearedOption) {
            // Marks transactions as cleared through the datum's view model, passing a
            // DatumActionCallback for the datum as the completion handler.
            TransactionsDatumVM.updateTransactions(
                datum.getViewModel(),
                Transaction.Status.CLEARED.instance,
                DatumActionCallback(datum, 13)::invoke
            )
        } else if (selected == pendingOption) {
            // Same update path as the cleared case, with the pending status instead.
            TransactionsDatumVM.updateTransactions(
                datum.getViewModel(),
                Transaction.Status.PENDING.instance,
                DatumActionCallback(datum, 13)::invoke
            )
        } else if (selected == typeOption) {
            // The third option changes no data. It only shows one of two messages, chosen by
            // whether displayMode equals 1.
            if (datum.displayMode == 1) {
                datum.showMessage(2132017435)
            } else {
                datum.showMessage(2132017430)
            }
        }
    }
}
