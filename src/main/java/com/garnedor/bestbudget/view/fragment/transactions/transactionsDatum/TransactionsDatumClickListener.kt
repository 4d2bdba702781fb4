/*
 * Dispatches clicks on the transactions screen by an integer action code fixed when the listener
 * is built, so one class serves buttons, dialog choices and menu entries. Most codes act on
 * TransactionsDatum: they dismiss its dialogs, move reconcileStage and call refreshReconcile,
 * toggle views in its binding, or navigate. Account work (reopen, clear, close, delete) is
 * launched through the view model and reports back through DatumActionCallback with its own code.
 * Code 22 builds the options popup and binds its listeners, and the popup's reopen entry calls
 * this class again with code 23.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.request.CloseAccountReq
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.hideKeyboard
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.showKeyboard
import com.garnedor.bestbudget.utils.extensions.toDoubleOrZero
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatum.ReconcileStages.STAGE0
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatum.ReconcileStages.STAGE1
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatum.ReconcileStages.STAGE2
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatum.ReconcileStages.STAGE3
import kotlinx.coroutines.launch

class TransactionsDatumClickListener(
    private val datum: TransactionsDatum,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The reopen dialog is dismissed before the account check, so it closes even when
                // no account is set and nothing is launched.
                datum.reopenDialog.value.dismiss()
                val viewModel = datum.getViewModel()
                val accountId = viewModel.account?.accountId
                // Only reopen when an account is selected
                if (accountId != null) {
                    viewModel.viewModelScope.launch {
                        reopenAccountStage(
                            viewModel,
                            accountId,
                            DatumActionCallback(datum, 11)
                        )
                    }
                }
            }
            1 -> {
                datum.reconcileDialog.dismiss()
                val viewModel = datum.getViewModel()
                viewModel.viewModelScope.launch {
                    changeTransactionStatusStage(
                        viewModel,
                        "Cleared",
                        DatumActionCallback(datum, 9)
                    )
                }
                // refreshReconcile runs right away, before the launched status change has
                // finished.
                datum.refreshReconcile()
            }
            2 -> {
                // The close dialog is dismissed first, and the request carries the account id as a
                // string.
                datum.closeDialog.value.dismiss()
                val viewModel = datum.getViewModel()
                viewModel.viewModelScope.launch {
                    closeAccountStage(
                        viewModel,
                        CloseAccountReq(viewModel.account?.accountId.toString()),
                        DatumActionCallback(datum, 8)
                    )
                }
            }
            3 -> {
                // Coming from the add-rule screen, the stack is popped up to and including
                // addRuleFragment; otherwise only the top entry is popped.
                if (datum.findNavController().currentBackStackEntry?.destination?.id == R.id.addRuleFragment) {
                    datum.findNavController().popBackStack(R.id.addRuleFragment, true)
                } else {
                    datum.findNavController().popBackStack()
                }
            }
            4 -> {
                val binding = datum.getBinding()
                binding.etSearch.setText(null)
                binding.etSearch.showKeyboard()
                // The view hidden is the clicked one, not the search field.
                view.hide()
            }
            5 -> {
                val binding = datum.getBinding()
                binding.etSearch.hideKeyboard()
            }
            // Codes 6 and 8 both call closeAndReset.
            6 -> datum.closeAndReset()
            // Flipping the switch fires whatever change listener it holds; after code 22 has run,
            // that is a ReconcileSwitchListener bound to the popup.
            7 -> datum.popupBinding.reconcileSwitch.isChecked =
                !datum.popupBinding.reconcileSwitch.isChecked
            8 -> datum.closeAndReset()
            9 -> datum.reopenDialog.value.dismiss()
            10 -> {
                // Codes 10, 12 and 16 each set a reconcile stage (STAGE0, STAGE3, STAGE2) and
                // redraw it with refreshReconcile; only code 10 also dismisses the dialog.
                datum.reconcileStage = STAGE0
                datum.reconcileDialog.dismiss()
                datum.refreshReconcile()
            }
            11 -> datum.closeDialog.value.dismiss()
            12 -> {
                datum.reconcileStage = STAGE3
                datum.refreshReconcile()
            }
            13 -> {
                val binding = datum.getBinding()
                binding.optionsSheet.root.hide()
                // Toggles the scheduled list against the main list. Going from visible to gone
                // shows the down arrow, the divider and the main list, and shows noData if
                // transactionsResult is null or empty. Going the other way hides the divider and
                // the main list and, with no results, noData too.
                datum.animateResults(datum.resultsAction.value)
                binding.rvScheduledTransactionResult.visibility =
                    if (binding.rvScheduledTransactionResult.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (binding.rvScheduledTransactionResult.visibility == View.VISIBLE) {
                    binding.tvScheduled.setDrawable(R.drawable.ic_up_arrow, null, LayoutDirection.RIGHT)
                    binding.dividerSchedule.visibility = View.GONE
                    binding.rvTransactionResult.hide()
                    if (datum.getViewModel().transactionsLiveData.value?.transactionsResult.isNullOrEmpty()) {
                        binding.noData.hide()
                    }
                } else {
                    if (datum.getViewModel().transactionsLiveData.value?.transactionsResult.isNullOrEmpty()) {
                        binding.noData.show()
                    }
                    binding.tvScheduled.setDrawable(R.drawable.ic_down_arrow, null, LayoutDirection.RIGHT)
                    binding.dividerSchedule.visibility = View.VISIBLE
                    binding.rvTransactionResult.show()
                }
            }
            14 -> {
                // Same stage rule as the reconcile dialog's close button: a pendingBalance of 0.0
                // gives STAGE1, anything else gives STAGE0.
                datum.reconcileStage = if (datum.getViewModel().transactionsLiveData.value?.pendingBalance.toDoubleOrZero() == 0.0) {
                    STAGE1
                } else {
                    STAGE0
                }
                datum.getViewModel().workingBalance = datum.getViewModel().transactionsLiveData.value?.workingBalance.toDoubleOrZero()
                datum.reconcileDialog.dismiss()
            }
            15 -> {
                // isFirstLoad is flipped on each click, so two clicks restore it.
                datum.getViewModel().isFirstLoad = !datum.getViewModel().isFirstLoad
                datum.refreshFilterState()
            }
            16 -> {
                datum.reconcileStage = STAGE2
                datum.refreshReconcile()
            }
            17 -> {
                val bundle = Bundle()
                // Both values are null when no account is set.
                bundle.putString("accountId", datum.getViewModel().account?.accountId)
                bundle.putString("accountName", datum.getViewModel().account?.accountName)
                datum.findNavController().navigate(
                    R.id.editAccountFragment,
                    bundle
                )
            }
            18 -> {
                val binding = datum.getBinding()
                binding.optionsSheet.root.hide()
                // Closing the options sheet brings the add button back.
                binding.icAdd.show()
                datum.animateResults(datum.resultsAction.value)
            }
            19 -> {
                val viewModel = datum.getViewModel()
                // Undoes what ReconcileCompleteCallback sets: filterByStatus gets true, the
                // reconciled toggle is hidden and the switch is checked. A failure on the popup
                // switch is printed and ignored.
                viewModel.filterByStatus(true)
                val binding = datum.getBinding()
                binding.tvShowReconciled.hide()
                try {
                    datum.popupBinding.reconcileSwitch.isChecked = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            20 -> {
                // Code 20 only closes the delete dialog; code 21 also passes
                // Transaction.Status.DELETE to updateTransactions and answers through
                // DatumActionCallback code 14.
                datum.deleteDialog.value.dismiss()
            }
            21 -> {
                datum.deleteDialog.value.dismiss()
                datum.getViewModel().updateTransactions(
                    Transaction.Status.DELETE.instance,
                    DatumActionCallback(datum, 14)
                )
            }
            22 -> {
                val popupWindow =
                    PopupWindow(datum.popupBinding.root, WRAP_CONTENT, WRAP_CONTENT, true)
                // Reopen is offered only for an account that has an id, while close only needs a
                // non-null account.
                if (datum.getViewModel().account == null || datum.getViewModel().account?.accountId == null) {
                    datum.popupBinding.reopenAccountOption.hide()
                } else {
                    datum.popupBinding.reopenAccountOption.show()
                }
                // Half the screen width in pixels: a width of 1080 gives 540.
                popupWindow.width = datum.resources.displayMetrics.widthPixels / 2
                datum.popupBinding.closeAccountOption.visibility =
                    if (datum.getViewModel().account != null) View.VISIBLE else View.GONE
                // Listeners are rebound every time a popup is built, so the popup listeners hold
                // this new window and can dismiss it.
                // Each option opens its own step.
                datum.popupBinding.reconcileOption.setOnClickListener(
                    TransactionsDatumPopupClickListener(
                        datum,
                        popupWindow,
                        1
                    )
                )
                datum.popupBinding.addTransactionOption.setOnClickListener(
                    TransactionsDatumPopupClickListener(
                        datum,
                        popupWindow,
                        2
                    )
                )
                datum.popupBinding.reconcileSwitch.setOnCheckedChangeListener(
                    ReconcileSwitchListener(
                        datum,
                        popupWindow
                    )
                )
                datum.popupBinding.closeAccountOption.setOnClickListener(
                    TransactionsDatumPopupClickListener(
                        datum,
                        popupWindow,
                        0
                    )
                )
                // Reopen is wired inline: it dismisses this popup and runs code 23 directly
                // instead of going through TransactionsDatumPopupClickListener.
                datum.popupBinding.reopenAccountOption.setOnClickListener {
                    popupWindow.dismiss()
                    TransactionsDatumClickListener(datum, 23).onClick(it)
                }
                // The popup is shown below the clicked view, which serves as its anchor.
                popupWindow.showAsDropDown(view)
            }
            23 -> {
                datum.reopenDialog.apply {
                    // The dialog is shown first, then its binding is handed to
                    // TransactionsDatumCallback with code 2.
                    value.show()
                    TransactionsDatumCallback(datum, 2).invoke(value.getBinding())
                }
            }
            // Code 24 and any unmatched code clear the search.
            24 -> datum.clearSearch()
            else -> datum.clearSearch()
        }
    }
}
