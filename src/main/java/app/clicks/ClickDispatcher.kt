/*
 * Routes a click to one of many handlers chosen by an integer, so a single View.OnClickListener
 * class can serve dialogs, fragments, popups and list adapters. Each branch casts the two untyped
 * slots to the types that branch expects and then calls into them. Many branches run an action
 * first and then dismiss the surface that hosted the click, while adapter branches simply hand the
 * bound item to the adapter's callback. Whoever builds the dispatcher must pair the branch number
 * with receiver and argument values of the matching types.
 */
package app.clicks

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseActivity
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.data.model.MonthModel
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.data.model.response.Insight
import com.garnedor.bestbudget.data.model.response.OverFundedCategories
import com.garnedor.bestbudget.data.model.response.OverSpentCategory
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.data.model.response.TransactionAccount
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.isTrue
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.view.activity.auth.signup.SignUpActivity
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsFragment
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.adapter.AdapterMonth
import com.garnedor.bestbudget.view.fragment.budget.budgetSettings.AdapterCurrency
import com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.AdapterTransactionsCategory
import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.AdapterHiddenCategory
import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.AdapterHiddenCategoryGroup
import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.DialogFactory
import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.HiddenCategories
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryGroupManagerFragment
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList.AdapterOverFundedCategory
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overSpentList.AdapterOverspentCategory
import com.garnedor.bestbudget.view.fragment.budget.searchCategory.AdapterCategory
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardActionFunction
import com.garnedor.bestbudget.view.fragment.dashboard.summary.AdapterInsights
import com.garnedor.bestbudget.view.fragment.dashboard.summary.InsightAction
import com.garnedor.bestbudget.view.fragment.dashboard.upcoming.AdapterTransactionDashboard
import com.garnedor.bestbudget.view.fragment.payees.payeesHome.PayeeAdapter
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.AdapterPayee
import com.garnedor.bestbudget.view.fragment.profile.mpin.MpinResultAction
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.adapter.AdapterAccount
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters.AdapterRecurring
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters.AdapterTransaction

/**
 * Shared click listener; [branch] selects which handler runs with [receiver] and [argument].
 */
class ClickDispatcher(
    val branch: Int,
    val receiver: Any?,
    val argument: Any?,
) : View.OnClickListener {

    /**
     * The clicked view is not read; the result depends only on branch, receiver and argument,
     * which are fixed when the listener is built. Casts are unchecked at the generic level, but a
     * receiver or argument of the wrong class still fails with ClassCastException when the branch
     * runs.
     */
    override fun onClick(sourceView: View) {
        when (branch) {
            1 -> {
                val onClick = receiver as () -> Unit
                val baseActivity = argument as BaseActivity<*, *>
                // The callback runs before the warning dialog is dismissed, so it still sees the
                // dialog as showing.
                onClick.invoke()
                baseActivity.warningDialog.value.dismiss()
            }
            2 -> {
                // The cast is nullable, so a null receiver is accepted and the branch only
                // dismisses the dialog.
                val positiveAction = receiver as MpinResultAction?
                val dialog = argument as CustomDialog<*>
                positiveAction?.invoke()
                dialog.dismiss()
            }
            3 -> {
                val onClick = receiver as () -> Unit
                val baseFragment = argument as BaseFragment<*, *>
                onClick.invoke()
                baseFragment.genericDialog.value.dismiss()
            }
            4 -> {
                val onConfirm = receiver as DashboardActionFunction
                val dialog = argument as CustomDialog<*>
                // The confirmation action runs first and the dialog is dismissed after it,
                // mirroring the other confirm branches.
                onConfirm.invoke()
                dialog.dismiss()
            }
            5 -> {
                val dialog = receiver as CustomDialog<*>
                val activity = argument as FragmentActivity

                // The dialog is closed before leaving the app, so it is not left open when the
                // user returns.
                dialog.dismiss()
                // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE opens the system
                // notification settings page for the package named by the activity.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                }
                activity.startActivity(intent)
            }
            6 -> {
                val dialog = receiver as CustomDialog<*>
                val activity = argument as SignUpActivity

                dialog.dismiss()
                // Dismissing first keeps the dialog from outliving the switch to login.
                activity.navigateToLogin()
            }
            7 -> {
                val fragment = receiver as AccountsFragment
                val popupWindow = argument as PopupWindow

                // Navigation is started from the fragment's controller before the popup is closed.
                fragment.findNavController().navigate(R.id.action_customView)
                popupWindow.dismiss()
            }
            8 -> {
                val adapter = receiver as AdapterCurrency
                val item = argument as UserCurrency

                adapter.onItemClick?.invoke(item)
            }
            9 -> {
                val item = receiver as Transactions
                val adapter = argument as AdapterTransactionsCategory

                // System transactions are not opened
                if (item.transactionType != "System") {
                    // Any other type, including a null one, is passed on to the adapter.
                    adapter.onClick(item)
                }
            }
            10 -> {
                val adapter = receiver as AdapterHiddenCategory
                val item = argument as CategoryData

                adapter.callback.invoke(item)
            }
            11 -> {
                val adapter = receiver as AdapterHiddenCategoryGroup
                val item = argument as CategoryGroup

                // Null id or name become empty strings, so the callback always receives two
                // non-null values, for example a group with no name gives "".
                adapter.callbackGroup.invoke(
                    item.categoryGroupId.orEmpty(),
                    item.categoryGroupName.orEmpty(),
                )
            }
            12 -> {
                val dialog = receiver as CustomDialog<*>
                val fragment = argument as HiddenCategories

                // The dialog is closed before the unhide request starts. The view model receives a
                // new DialogFactory built from 1 and the fragment.
                dialog.dismiss()
                fragment.viewModel.unhideAll(
                    DialogFactory(1, fragment),
                )
            }
            13 -> {
                val fragment = receiver as CategoryGroupManagerFragment
                val categoryId = argument as String?

                val routeName = fragment.findNavController().currentDestination?.id ?: -1
                // The bundle carries the starting destination id and the category id, which may be
                // null, to the group selection screen.
                fragment.findNavController().navigate(
                    R.id.action_select_group_category_route,
                    bundleOf(
                        "routeName" to routeName,
                        "categoryIdToRemove" to categoryId,
                    ),
                )
                // The bottom sheet is dismissed only after navigate returns.
                fragment.bottomSheet.dismiss()
            }
            14 -> {
                val adapter = receiver as AdapterOverFundedCategory
                val item = argument as OverFundedCategories

                adapter.onClick.invoke(item)
            }
            15 -> {
                val adapter = receiver as AdapterOverspentCategory
                val item = argument as OverSpentCategory

                adapter.listener.invoke(item)
            }
            16 -> {
                val adapter = receiver as AdapterCategory
                val item = argument as CategoryData

                adapter.selectionListener.invoke(item)
            }
            17 -> {
                val adapter = receiver as AdapterInsights
                val insight = argument as Insight

                // The adapter converts the insight into its action with actionOf, and that action,
                // not the raw insight, is what reaches the listener.
                adapter.listener(adapter.actionOf(insight))
            }
            18 -> {
                val adapter = receiver as AdapterTransactionDashboard
                val item = argument as Transactions

                // The bound transaction is passed unchanged, with no type or editability filter,
                // unlike branches 9 and 25.
                adapter.itemListener(item)
            }
            19 -> {
                val adapter = receiver as PayeeAdapter
                val item = argument as PayeesData

                (adapter.onPayeeClick)(item)
            }
            20 -> {
                val fragment = receiver as ExpenseFragment
                val bottomDialog = argument as BottomSheet<*>

                // Reset repeat and reminder choices
                fragment.viewModel.expenseRequest?.repeatFreq = null
                // The request fields are set through ?., so when expenseRequest is null only the
                // view state below is reset.
                fragment.binding.repeatFrequencyText.text = null
                // After the reset the repeat icon shows the selected state and the reminder icon
                // the unselected state, with both text fields cleared.
                fragment.binding.repeatIcon.setImageResource(R.drawable.black_check_circle_selected)
                fragment.viewModel.expenseRequest?.reminderFreq = "None"
                fragment.binding.reminderIcon.setImageResource(R.drawable.black_check_circle_unselected)
                fragment.binding.reminderFreqText.text = null
                // The reminder row is hidden and the bottom sheet closes last, after every field
                // and view is reset.
                fragment.binding.reminderRow.hide()
                bottomDialog.dismiss()
            }
            21 -> {
                val fragment = receiver as IncomeFragment
                val bottomDialog = argument as BottomSheet<*>

                // Reset repeat and reminder choices
                fragment.viewModel.incomeRequest?.repeatFreq = null
                // Same reset order as the expense branch, applied to incomeRequest and the income
                // layout; a null request skips only the two field writes.
                fragment.binding.repeatText.text = null
                fragment.binding.repeatIcon.setImageResource(R.drawable.black_check_circle_selected)
                fragment.viewModel.incomeRequest?.reminderFreq = "None"
                fragment.binding.reminderIcon.setImageResource(R.drawable.black_check_circle_unselected)
                fragment.binding.reminderFreqText.text = null
                // Here the reminder views sit in reminderContainer, which is hidden before the
                // sheet closes.
                fragment.binding.reminderContainer.hide()
                bottomDialog.dismiss()
            }
            22 -> {
                val fragment = receiver as TransferFragment
                val bottomDialog = argument as BottomSheet<*>

                // Reset repeat and reminder choices
                fragment.viewModel.transferRequest?.repeatFreq = null
                // Same reset for transferRequest, but the transfer binding uses feeLabel,
                // iconQuinary, iconSeptenary, totalLabel and dateLayout for the cleared texts,
                // icons and hidden view.
                fragment.binding.feeLabel.text = null
                fragment.binding.iconQuinary.setImageResource(R.drawable.black_check_circle_selected)
                fragment.viewModel.transferRequest?.reminderFreq = "None"
                fragment.binding.iconSeptenary.setImageResource(R.drawable.black_check_circle_unselected)
                fragment.binding.totalLabel.text = null
                fragment.binding.dateLayout.hide()
                // The sheet is dismissed only after all transfer fields and views are reset.
                bottomDialog.dismiss()
            }
            23 -> {
                val adapter = receiver as AdapterAccount
                val item = argument as TransactionAccount

                // The chosen account is handed to the adapter's selection callback.
                adapter.onItemSelected(item)
            }
            24 -> {
                val adapter = receiver as AdapterRecurring
                val repeat = argument as Transaction.RepeatFreq

                // The chosen repeat frequency value is passed to the adapter's item callback.
                adapter.onItemClick(repeat)
            }
            25 -> {
                val item = receiver as Transactions
                val adapter = argument as AdapterTransaction

                // Only transactions whose isEditable yields true from isTrue reach the adapter;
                // any other value makes the click do nothing.
                if (item.isEditable.isTrue()) {
                    (adapter.onClick)(item)
                }
            }
            26 -> {
                val adapter = receiver as AdapterMonth
                val item = argument as MonthModel

                // The listener is nullable, so with no listener set the click has no effect.
                adapter.listener?.invoke(item)
            }
            else -> {
                // Every branch value other than 1 to 26, including 0 and negative numbers, lands
                // here and must come with a payee view holder and payee data.
                val holder = receiver as AdapterPayee.ViewHolder
                val item = argument as PayeesData

                // The checkbox is set from the item's isSelected flag; no callback runs and the
                // flag itself is not changed.
                holder.binding.checkBox.isChecked = item.isSelected
            }
        }
    }
}
