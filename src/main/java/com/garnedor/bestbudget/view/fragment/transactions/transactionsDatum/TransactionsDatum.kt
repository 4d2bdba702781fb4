/*
 * Shows the transaction register and holds the state that its numbered callbacks and listeners
 * share: the view model, the lazily built dialogs and popup binding, the adapters and the checked
 * rows. onBeforeCreate resolves the account from the arguments and onBeforeViewCreated starts the
 * first load. observeViewModel hands list, scheduled, filter and refresh results to
 * TransactionsDatumCallback kinds, and actions wires each view to a numbered listener. The
 * reconcile dialog is refilled from reconcileStage each time it is populated, and the bulk sheet
 * follows selectedTransactions through updateActionButtons.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.os.Handler
import android.os.Looper
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.DialogReconcileBinding
import com.garnedor.bestbudget.databinding.DialogWarningWithHintBinding
import com.garnedor.bestbudget.databinding.FragmentTransactionsDatumBinding
import com.garnedor.bestbudget.databinding.LayoutReconcileOptionsBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toDoubleOrZero
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.adapters.AdapterTransactionResult
import com.garnedor.bestbudget.data.model.request.toFilterData
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.FilterOptionTransaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.FilterData
import dagger.hilt.android.AndroidEntryPoint

/**
 * The register: an account's transactions (accountParcel given) or all of them, grouped by day, with the
 * cleared/pending/working balances, its scheduled ones, a search, the reconcile steps, bulk actions and the
 * account's close/reopen. Its helpers in this package hold the screen's logic; this class holds the state they
 * share and wires them to the views.
 */
@AndroidEntryPoint
class TransactionsDatum :
    Hilt_TransactionsDatum<FragmentTransactionsDatumBinding, TransactionsDatumVM>(FragmentTransactionsDatumBinding::inflate) {

    /** The reconcile dialog's steps: clear the pending ones, confirm the balance, lock, done. */
    enum class ReconcileStages { STAGE0, STAGE1, STAGE2, STAGE3 }

    /**
     * Scoped to this fragment, so every helper that is given the fragment reaches this same
     * instance through datumViewModel.
     */
    override val viewModel: TransactionsDatumVM by viewModels()

    /**
     * The JvmName keeps this function from clashing with the JVM getter that the inherited binding
     * property already has; datumViewModel below is named for the same reason.
     */
    @JvmName("datumBinding")
    fun getBinding(): FragmentTransactionsDatumBinding = binding

    @JvmName("datumViewModel")
    fun getViewModel(): TransactionsDatumVM = viewModel

    /**
     * populateReconcileDialog reads this to choose the question and buttons; nothing in this class
     * moves it past STAGE0.
     */
    var reconcileStage = ReconcileStages.STAGE0
    /**
     * DatumActionCallback(this, 0) is the initializer, so the dialog is built on the first value
     * read and reused after that. The cast fixes the binding type callers expect, and kinds 1 to 4
     * below build the other dialogs the same way.
     */
    val deleteDialog = lazy(DatumActionCallback(this, 0)) as Lazy<CustomDialog<DialogGenericAlertBinding>>
    val closeDialog = lazy(DatumActionCallback(this, 1)) as Lazy<CustomDialog<DialogWarningWithHintBinding>>
    /** The close-account warning (the popup's close option fills it; its Cancel and Proceed act on closeDialog). */
    val warningDialog get() = closeDialog
    val reopenDialog = lazy(DatumActionCallback(this, 2)) as Lazy<CustomDialog<DialogGenericAlertBinding>>
    val errorDialog = lazy(DatumActionCallback(this, 3)) as Lazy<CustomDialog<DialogGenericAlertBinding>>
    /**
     * Private so that isInitialized() can be asked without building the dialog; reconcileDialog
     * and reconcileHolder both return this one instance.
     */
    private val reconcileLazy = lazy(DatumActionCallback(this, 4)) as Lazy<CustomDialog<DialogReconcileBinding>>
    val reconcileDialog: CustomDialog<DialogReconcileBinding> get() = reconcileLazy.value
    val reconcileHolder: CustomDialog<DialogReconcileBinding> get() = reconcileLazy.value
    /**
     * Built once, on first read, from what the kind 5 callback returns; reconcileSwitchBinding
     * returns the same binding.
     */
    val popupBinding: LayoutReconcileOptionsBinding by lazy { DatumActionCallback(this, 5)() as LayoutReconcileOptionsBinding }
    val reconcileSwitchBinding: LayoutReconcileOptionsBinding get() = popupBinding
    /**
     * Each of these two lazies calls its own kind 6 callback on its first read and keeps what that
     * call returned.
     */
    val popupDismissAction = lazy { DatumActionCallback(this, 6)() as DatumActionCallback }
    val resultsAction = lazy { DatumActionCallback(this, 6)() as DatumActionCallback }
    /**
     * Created on first use and bound to the main looper, so anything posted to it runs on the UI
     * thread.
     */
    val uiHandler = lazy { Handler(Looper.getMainLooper()) }
    val handler get() = uiHandler

    /**
     * Nothing in this class assigns these; openAdapter returns transactionAdapter and
     * closedAdapter returns scheduledAdapter.
     */
    var transactionAdapter: AdapterTransactionResult? = null
    var scheduledAdapter: AdapterTransactionResult? = null
    val openAdapter get() = transactionAdapter
    val closedAdapter get() = scheduledAdapter
    /**
     * Holds the checked rows; checkedTransactions is this same list, updateActionButtons reads its
     * size, and loadTransactions and closeAndReset empty it.
     */
    val selectedTransactions = ArrayList<Transactions>()
    val checkedTransactions get() = selectedTransactions
    val transactionList = ArrayList<Transactions>()
    /** 1 while the account's list is shown (rather than all transactions). */
    val displayMode get() = if (viewModel.account == null) 0 else 1

    /** The activity's content, kept for the messages shown after this screen was left (close, reopen). */
    var lastActivityContent: android.view.View? = null

    /**
     * The account is taken from the accountParcel parcelable first. Otherwise it is built from the
     * accountId and accountName strings, and otherwise it stays null, which gives the
     * all-transactions register. For example, arguments holding only accountId "a1" and
     * accountName "Wallet" give UserAccounts(accountId = "a1", accountName = "Wallet"), with its
     * other fields at their constructor defaults.
     */
    override fun onBeforeCreate() {
        lastActivityContent = requireActivity().findViewById(android.R.id.content)
        viewModel.account = arguments?.let { androidx.core.os.BundleCompat.getParcelable(it, "accountParcel", UserAccounts::class.java) }
            ?: arguments?.getString("accountId")?.let { id -> UserAccounts(accountId = id, accountName = arguments?.getString("accountName")) }
    }

    override fun onBeforeViewCreated() {
        // Without an account, the title falls back to the all-transactions string.
        binding.tvTitle.text = viewModel.account?.accountName ?: getString(R.string.all_transactions_txt)
        // The first load narrows an active account's list to Pending and Cleared; refresh then loads the
        // scheduled ones and the account with that same request.
        viewModel.getInitialTransaction()
        viewModel.refresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each list result goes to the kind 4 callback and then to refreshReconcile, so an open
        // reconcile dialog shows the new balances; scheduled results go to kind 3.
        viewModel.transactionsLiveData.observe(viewLifecycleOwner, TransactionsDatumObserver { TransactionsDatumCallback(this, 4)(it); refreshReconcile() })
        viewModel.scheduledTransactionsLiveData.observe(viewLifecycleOwner, TransactionsDatumObserver { TransactionsDatumCallback(this, 3)(it) })
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            // A returned filter is applied only while remove still finds it stored, so each value
            // acts once and leaves the saved state. A non-null value that was already removed is
            // skipped, and a null emission is passed on.
            getLiveData<FilterData?>("filterData").observe(viewLifecycleOwner, TransactionsDatumObserver { filter ->
                if (remove<FilterData?>("filterData") != null || filter == null) TransactionsDatumCallback(this@TransactionsDatum, 0)(filter)
            })
            getLiveData<Boolean>("RefreshData").observe(viewLifecycleOwner, TransactionsDatumObserver { TransactionsDatumCallback(this@TransactionsDatum, 1)(it) })
        }
    }

    override fun actions() {
        binding.run {
            ivBack.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 3))
            ivMore.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 22))
            btnScheduled.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 13))
            tvShowReconciled.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 19))
            tvCancel.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 24))
            ivClear.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 4))
            // show() runs before the binding is filled. Because the dialog instance is shared, its
            // texts and both listeners are set again on every open.
            optionsSheet.btnDelete.setOnClickListener {
                deleteDialog.value.show()
                deleteDialog.value.binding.run {
                    titleText.text = getString(R.string.delete_this_transaction)
                    messageText.text = getString(R.string.sure_of_this_transaction)
                    firstButton.text = getString(R.string.no_text_str)
                    secondButton.text = getString(R.string.app_delete)
                    firstButton.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 20))
                    secondButton.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 21))
                }
            }
            // Cleared and Pending each pass their status's instance to updateTransactions, and
            // both end in the kind 13 callback.
            optionsSheet.btnCleared.setOnClickListener { viewModel.updateTransactions(com.garnedor.bestbudget.utils.transactions.Transaction.Status.CLEARED.instance, DatumActionCallback(this@TransactionsDatum, 13)) }
            optionsSheet.btnPending.setOnClickListener { viewModel.updateTransactions(com.garnedor.bestbudget.utils.transactions.Transaction.Status.PENDING.instance, DatumActionCallback(this@TransactionsDatum, 13)) }
            btnReopen.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 23))
            btnEditAccount.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 17))
            // The filter opens on the register's current request; an account's own register keeps its account.
            filterIcon.setOnClickListener {
                findNavController().navigate(R.id.txnFilterFragment, android.os.Bundle().apply {
                    putParcelable("transactionFilter", viewModel.filterRequest.toFilterData())
                    // The key carries FilterOptionTransaction.Accounts as its value; the
                    // all-transactions register leaves the key out.
                    if (viewModel.account != null) putParcelable("DISABLE_ACCOUNT_SELECTION", FilterOptionTransaction.Accounts)
                })
            }
            // Text and focus changes in the search field go to helpers that hold this fragment,
            // and a pull-to-refresh goes to DatumRefreshListener.
            etSearch.addTextChangedListener(TransactionsDatumActionsWatcher(this@TransactionsDatum))
            etSearch.onFocusChangeListener = DatumFocusListener(this@TransactionsDatum)
            refreshLayout.setOnRefreshListener(DatumRefreshListener(this@TransactionsDatum))
            // The status must equal "Closed" exactly. A null account hides Reopen, More and Edit
            // account.
            btnReopen.visibility = if (viewModel.account?.status == "Closed") android.view.View.VISIBLE else android.view.View.GONE
            ivMore.visibility = if (viewModel.account == null) android.view.View.GONE else android.view.View.VISIBLE
            btnEditAccount.visibility = ivMore.visibility
        }
        // Run last, so that the bulk sheet or the add button matches selectedTransactions once the
        // views are wired.
        updateActionButtons()
    }

    fun hidePopup(action: DatumActionCallback) {
        action()
    }

    fun animateResults(action: DatumActionCallback) {
        action()
    }

    /** Reloads the list, the scheduled ones and the account (after a bulk change, a filter reset, a pull). */
    fun loadTransactions() {
        // Emptying the selection first hides the bulk sheet and brings back the add button before
        // refresh starts.
        selectedTransactions.clear()
        updateActionButtons()
        viewModel.refresh()
    }

    fun refreshReconcile() {
        // Does nothing unless the dialog was built and is showing; checking isInitialized first
        // avoids building the dialog only to test it.
        if (reconcileLazy.isInitialized() && reconcileDialog.dialog?.isShowing == true) populateReconcileDialog()
    }

    /** Shows the reconcile dialog again at the current stage (after the pending ones were cleared). */
    fun applyReconcileStage() {
        // show() comes first; the texts and listeners are then filled in from reconcileStage.
        reconcileDialog.show()
        populateReconcileDialog()
    }

    fun reconcileController(): ReconcileController = ReconcileController()

    /** Puts the stage's question and buttons in the reconcile dialog. */
    fun populateReconcileDialog() {
        // The last list response supplies the balances; it is null before the first load.
        val response = viewModel.transactionsLiveData.value
        reconcileDialog.binding.run {
            // Every stage shows the layout and the first button again. Only STAGE2 shows the
            // amount input, so text typed there is hidden in later stages but not cleared here.
            reconcileLayout.show()
            firstButton.show()
            // Stages 0 and 1 wire fragment click kinds, while stages 2 and 3 wire
            // ReconcileDialogClickListener kinds that are given this binding. The second button's
            // text is never set in this method.
            when (reconcileStage) {
                ReconcileStages.STAGE0 -> {
                    titleText.text = getString(R.string.reconcile_pending_title)
                    // STAGE0 shows the pending balance; every later stage shows the cleared
                    // balance.
                    messageText.text = formatAmount(response?.pendingBalance.toDoubleOrZero(), requireContext())
                    amountInput.hide()
                    firstButton.text = getString(R.string.reconcile_clear_pending)
                    firstButton.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 1))
                    secondButton.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 10))
                }
                ReconcileStages.STAGE1 -> {
                    titleText.text = getString(R.string.reconcile_balance_title)
                    messageText.text = formatAmount(response?.clearedBalance.toDoubleOrZero(), requireContext())
                    amountInput.hide()
                    firstButton.text = getString(R.string.reconcile_yes)
                    firstButton.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 12))
                    secondButton.setOnClickListener(TransactionsDatumClickListener(this@TransactionsDatum, 16))
                }
                ReconcileStages.STAGE2 -> {
                    titleText.text = getString(R.string.reconcile_adjust_title)
                    messageText.text = formatAmount(response?.clearedBalance.toDoubleOrZero(), requireContext())
                    amountInput.show()
                    firstButton.text = getString(R.string.reconcile_adjust)
                    // Inside run, this is the dialog binding, so the listener receives both the
                    // fragment and the binding; kind 2 serves the second button in both STAGE2 and
                    // STAGE3.
                    firstButton.setOnClickListener(ReconcileDialogClickListener(this@TransactionsDatum, this, 0))
                    secondButton.setOnClickListener(ReconcileDialogClickListener(this@TransactionsDatum, this, 2))
                }
                ReconcileStages.STAGE3 -> {
                    titleText.text = getString(R.string.reconcile_lock_title)
                    messageText.text = formatAmount(response?.clearedBalance.toDoubleOrZero(), requireContext())
                    amountInput.hide()
                    firstButton.text = getString(R.string.reconcile_lock)
                    firstButton.setOnClickListener(ReconcileDialogClickListener(this@TransactionsDatum, this, 1))
                    secondButton.setOnClickListener(ReconcileDialogClickListener(this@TransactionsDatum, this, 2))
                }
            }
        }
    }

    fun refreshFilterState() {
        binding.tvShowReconciled.hide()
        viewModel.refresh()
    }

    fun clearSearch() {
        // Emptying the text also fires the search watcher added in actions.
        binding.etSearch.setText("")
        binding.etSearch.clearFocus()
        binding.tvCancel.hide()
    }

    fun closeAndReset() {
        clearSearch()
        selectedTransactions.clear()
        // The local list is emptied at once, but the buttons are updated only in the view model's
        // completion callback, after the kind 7 callback runs.
        viewModel.unselectAllTransactions { DatumActionCallback(this, 7)(); updateActionButtons() }
    }

    fun updateCheckedSummary() {
        binding.optionsSheet.tvSelected.text = getString(R.string.register_selected, selectedTransactions.size)
    }

    /** The bulk actions show while rows are checked; the add button otherwise. */
    fun updateActionButtons() {
        // For example, 0 checked rows hide the sheet and show the add button, while 2 checked rows
        // show the sheet, hide the add button and write 2 into the summary.
        if (selectedTransactions.isEmpty()) {
            binding.optionsSheet.root.hide()
            binding.icAdd.show()
        } else {
            binding.optionsSheet.root.show()
            binding.icAdd.hide()
            updateCheckedSummary()
        }
    }

    fun showMessage(resId: Int) = showMessage(getString(resId))

    /** Resets the reconcile dialog's input for the next round. */
    inner class ReconcileController {
        fun reset() {
            // Clears the amount only when the dialog already exists, so reset never builds it.
            if (reconcileLazy.isInitialized()) reconcileDialog.binding.amountInput.setText("")
        }
    }
}
