/*
 * Handles the transactions screen's callbacks by caseIndex: filter results, refresh requests, a
 * back-off alert dialog, scheduled and regular transaction responses, and item option taps. Most
 * branches cast owner to TransactionsDatum, while the fallback branch casts it to Transactions and
 * acts as an equality test on transactionId. Filter changes are written into the view model's
 * filterRequest before applyFilter or refresh runs. Cases 3 and 4 build adapters from a
 * TransactionResponse, and those adapters route item option taps back into cases 6 and 5. Case 4
 * reads the scheduled list's current visibility, so its outcome depends on which views earlier
 * calls left showing.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.view.View
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest
import com.garnedor.bestbudget.data.model.response.TransactionResponse
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.utils.extensions.orZero
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters.AdapterTransactionResult
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.FilterData
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.toTimeFrame

/**
 * caseIndex picks the branch. Every branch returns Unit except the fallback branch, which returns
 * a Boolean.
 */
class TransactionsDatumCallback(val owner: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A null filter takes the reset branch below instead of building a request.
                val filter = p0 as FilterData?; owner as TransactionsDatum
                val binding = owner.binding
                if (filter != null) {
                    // Pass the retrieved filter data to the viewmodel.
                    owner.viewModel.isLoading = false
                    binding.rvTransactionResult.show()
                    binding.rvScheduledTransactionResult.hide()
                    binding.editIcon.setImageResource(R.drawable.round_edit_24)
                    binding.deleteIcon.setImageResource(R.drawable.round_edit_24)

                    val request = owner.viewModel.filterRequest
                    // Dates from the previous filter are cleared first, and then exactly one kind
                    // of date, an explicit range or a time frame, is set below.
                    request.removeDates()

                    when (val date = filter.date) {
                        is DateFilterOption.CustomDate -> {
                            // A custom date that fails to parse falls back to today, so a
                            // half-filled range runs from the given day to today.
                            // The dates come in the budget's date format, as the filter's range picker wrote them.
                            request.setStartDate(parseDate(date.startDate, ApplicationData.dateFormat) ?: owner.currentDate())
                            request.setEndDate(parseDate(date.endDate, ApplicationData.dateFormat) ?: owner.currentDate())
                        }

                        else -> {
                            // Every preset option becomes a time frame rather than explicit start
                            // and end dates.
                            request.setTimeFrame(date.toTimeFrame())
                        }
                    }

                    // The filter's own kinds, as the request's (Income is sent as Inflow, Clear as Cleared).
                    request.addAllTransactionType(filter.directionType.mapTo(hashSetOf()) {
                        when (it) {
                            DirectionTypeDomain.Income -> Transaction.Direction.INFLOW
                            DirectionTypeDomain.Expense -> Transaction.Direction.OUTFLOW
                            DirectionTypeDomain.Transfer -> Transaction.Direction.TRANSFER
                        }
                    })
                    val status = filter.status.mapTo(hashSetOf<Transaction.Status>()) {
                        when (it) {
                            StatusFilterDomain.Clear -> Transaction.Status.CLEARED
                            StatusFilterDomain.Pending -> Transaction.Status.PENDING
                            StatusFilterDomain.Reconciled -> Transaction.Status.RECONCILED
                        }
                    }
                    request.addAllStatus(status)

                    // The switch is only touched when an account is in view. An exception from
                    // reaching its binding is printed and ignored, so the rest of the filter still
                    // applies.
                    if (owner.viewModel.account != null) {
                        try {
                            // For example, a status set of {Pending} unchecks the switch, while an
                            // empty set checks it.
                            owner.reconcileSwitchBinding.reconcileSwitch.isChecked =
                                status.contains(Transaction.Status.RECONCILED.instance) || status.isEmpty() || false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Account, category and payee selections are copied onto the request
                    // unchanged.
                    request.accountId = filter.accounts
                    request.categoryId = filter.categories
                    request.payeeId = filter.payees

                    // applyFilter is called only after every field of the request is set.
                    owner.viewModel.applyFilter()
                    binding.tvShowReconciled.hide()
                } else {
                    // No filter data, reset the filter.
                    owner.viewModel.isLoading = false
                    binding.rvTransactionResult.show()
                    binding.rvScheduledTransactionResult.hide()
                    binding.editIcon.setImageResource(R.drawable.transform_icon_gray)
                    binding.deleteIcon.setImageResource(R.drawable.transform_icon_gray)
                    // Replacing the request with a new one drops all filter fields, dates
                    // included, before refresh runs.
                    owner.viewModel.filterRequest = FilterTransactionReq()

                    if (owner.viewModel.account != null) {
                        try {
                            owner.reconcileSwitchBinding.reconcileSwitch.isChecked = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    owner.viewModel.refresh()

                }

            }

            1 -> {
                // Only true refreshes; false leaves the screen as it is.
                val doUpdate = p0 as Boolean
                if (doUpdate) {
                    owner as TransactionsDatum
                    owner.viewModel.refresh()
                    val binding = owner.binding
                    binding.tvShowReconciled.hide()
                }
            }

            2 ->
            {
                // Case 2 fills the back-off alert. The message view is hidden and the body text
                // goes into extraText instead; the second (okay) button maps to click case 9 and
                // the first (go back) button maps to case 0.
                p0 as DialogGenericAlertBinding?
                    p0!!.messageText.hide()
                owner as TransactionsDatum
                p0.titleText.text = owner.getString(R.string.back_off_alert_title)
                val okButton = p0.secondButton
                okButton.text = owner.getString(R.string.okay_alt)
                val goBackButton = p0.firstButton
                goBackButton.text = owner.getString(R.string.go_back_str)
                val extraText = p0.extraText
                extraText.text = owner.getString(R.string.back_off_alert_msg)
                extraText.show()
                okButton.setOnClickListener(
                    TransactionsDatumClickListener(owner, 9)
                )
                goBackButton.setOnClickListener(
                    TransactionsDatumClickListener(owner, 0)
                )
            }

            3 -> { // Scheduled transactions
                val result = p0 as TransactionResponse?
                owner as TransactionsDatum
                val binding = owner.binding
                val transactionsResult = result?.transactionsResult
                // A null result clears scheduledAdapter. An empty list still builds an adapter,
                // but the check below does not attach it.
                owner.scheduledAdapter = if (transactionsResult == null)
                    null
                else {
                    AdapterTransactionResult(
                        transactionsResult,
                        true,
                        TransactionType.SCHEDULED,
                        owner.viewModel.account?.status == "Closed",
                        TransactionsDatumItemListener(owner, 1),
                        { TransactionsDatumCallback(owner, 6)(it) }
                    )
                }
                // Show the scheduled section only when there are scheduled transactions
                if (!result?.transactionsResult.isNullOrEmpty()) {
                    binding.btnScheduled.show()
                    binding.rvScheduledTransactionResult.adapter = owner.scheduledAdapter

                } else {
                    binding.btnScheduled.hide()
                    binding.rvScheduledTransactionResult.adapter = null
                     // Nothing in this class shows the divider again after it is hidden here.
                     binding.dividerSchedule.hide()
                }
            }

            4 -> {
                val result = p0 as TransactionResponse?
                owner as TransactionsDatum
                val binding = owner.binding

                // The empty-state view can show only while the scheduled list is gone. For
                // example, a visible scheduled list with an empty result still hides noData.
                if (binding.rvScheduledTransactionResult.visibility == View.GONE) {
                    if (result?.transactionsResult.isNullOrEmpty())
                        binding.noData.show()
                    else
                        binding.noData.hide()
                } else {
                    binding.noData.hide()
                }

                // The reconciled hint stays hidden with no account or a "Closed" account.
                // Otherwise it shows only when areTransactionsReconciled is true and the reconcile
                // switch is unchecked.
                if (owner.viewModel.account == null)
                    binding.tvShowReconciled.hide()
                else if (owner.viewModel.account?.status == "Closed")
                    binding.tvShowReconciled.hide()
                else
                    binding.tvShowReconciled.visibility =
                        if (result?.areTransactionsReconciled.orFalse() && !owner.reconcileSwitchBinding.reconcileSwitch.isChecked) View.VISIBLE else View.GONE
                // The main list is also hidden while isLoading is true, which case 6 sets for
                // repeating transactions.
                binding.rvTransactionResult.visibility =
                    if (result?.transactionsResult.isNullOrEmpty() || owner.viewModel.isLoading) View.GONE else View.VISIBLE

                // A null balance is shown as zero. Cleared, pending and working balances go into
                // summaryTitle, summaryAmount and summaryDate respectively.
                binding.summaryTitle.text =
                    result?.clearedBalance.orZero().formatAmount(owner.requireContext(), color = R.color.allocation_stats_amount)
                binding.summaryAmount.text =
                    result?.pendingBalance.orZero().formatAmount(owner.requireContext(), color = R.color.register_pending_amount)
                binding.summaryDate.text =
                    result?.workingBalance.orZero().formatAmount(owner.requireContext(), color = R.color.allocation_stats_amount)
                // STAGE1 only when the pending balance is exactly 0.0, with null counted as 0. For
                // example, a pending balance of 0.01 gives STAGE0.
                owner.reconcileStage =
                    if (result?.pendingBalance.orZero() == 0.0) TransactionsDatum.ReconcileStages.STAGE1
                    else TransactionsDatum.ReconcileStages.STAGE0

                val transactionsResult = result?.transactionsResult
                if (!transactionsResult.isNullOrEmpty()) {
                    // A fresh adapter is built for each non-empty result, of type NORMAL without
                    // an account and ACCOUNT with one.
                    owner.transactionAdapter =
                        AdapterTransactionResult(
                            transactionsResult,
                            false,
                            if (owner.viewModel.account == null)
                                TransactionType.NORMAL
                            else TransactionType.ACCOUNT,
                            owner.viewModel.account?.status == "Closed",
                            TransactionsDatumItemListener(owner, 0),
                            { TransactionsDatumCallback(owner, 5)(it) }
                        )
                    binding.run {
                        rvTransactionResult.setHasFixedSize(true)
                        rvTransactionResult.adapter = owner.transactionAdapter
                    }
                } else {
                    // There were no results
                    owner.transactionAdapter?.apply {
                        results = arrayListOf()
                        notifyDataSetChanged()
                    }

                    // With no results, the list stays visible unless the reconciled hint is
                    // showing.
                    if (binding.tvShowReconciled.visibility == View.VISIBLE) {
                        binding.rvTransactionResult.hide()
                    } else {
                        binding.rvTransactionResult.show()
                    }
                }

                // A visible scheduled list overrides the choices above and hides the main list.
                if (binding.rvScheduledTransactionResult.visibility == View.VISIBLE) {
                    binding.rvTransactionResult.hide()
                }

            }

            5 -> {
                val transaction = p0 as Transactions
                owner as TransactionsDatum
                val binding = owner.binding
                // The options sheet and popup are closed first, and the delayed action 0 runs 100
                // ms later on the UI handler.
                binding.optionsSheet.root.hide()
                owner.hidePopup(
                    owner.popupDismissAction.value
                )
                owner.uiHandler.value.postDelayed(TransactionsDatumDelayedAction(owner, transaction, 0), 100)
            }

            6 -> {
                val transaction = p0 as Transactions
                owner as TransactionsDatum
                val binding = owner.binding
                binding.optionsSheet.root.hide()
                // Clear the current selection
                owner.selectedTransactions.clear()
                owner.viewModel.transactionListRequest = GetTransactionListRequest()
                owner.hidePopup(owner.popupDismissAction.value)
                if (transaction.isRepeat.orFalse()) {
                    // Setting isLoading keeps the main list hidden in case 4 until it is cleared
                    // again, as case 0 does.
                    owner.viewModel.isLoading = true
                }
                owner.uiHandler.value.postDelayed(TransactionsDatumDelayedAction(owner, transaction, 1), 100)
            }

            else -> {
                // Both p0 and owner must be non-null Transactions here. The result is whether
                // their transactionIds match.
                p0 as Transactions?
                return p0!!.transactionId == (owner as Transactions).transactionId
            }
        }
        return Unit
    }
}
