/*
 * Runs the expense form, keeping the outflow being entered in the activity-scoped view model's
 * expenseRequest, which every input updates along with the screen. onBeforeViewCreated fills the
 * form from pendingTransaction when set, otherwise from the most recent outflow unless isEditMode
 * is set. postEvents sends payee, account and category over the default EventBus to this
 * fragment's own subscribers, which act only on events tagged ExpenseFragment::class. Text
 * watchers store the negated amount and the memo, validateForm drives the save tint and gates
 * saving, and saveTransaction updates or creates, then pops back. onCreate registers the bus;
 * onDetach resets the shared fields and unregisters.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.base.createDialog
import com.garnedor.bestbudget.base.dispatcherIo
import com.garnedor.bestbudget.base.getBackNav
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.eventBus.AccountEvent
import com.garnedor.bestbudget.data.model.eventBus.CategoryEvent
import com.garnedor.bestbudget.data.model.eventBus.CategorySource
import com.garnedor.bestbudget.data.model.eventBus.PayeeEvent
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.databinding.DialogRemindMeBinding
import com.garnedor.bestbudget.databinding.FragmentExpenseBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.parseAmount
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.setCompoundDrawable
import com.garnedor.bestbudget.utils.extensions.setDebouncedClick
import com.garnedor.bestbudget.utils.extensions.textOf
import com.garnedor.bestbudget.utils.extensions.todayDate
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Hilt injects this fragment. The base class is given the binding's inflate function and the view
 * model type, and the view model is shared with the host activity, so its fields outlive this
 * fragment.
 */
@AndroidEntryPoint
class ExpenseFragment :
    Hilt_ExpenseFragment<FragmentExpenseBinding, TransactionsViewModel>(FragmentExpenseBinding::inflate) {

    // ============= DEPENDENCIES =============
    override val viewModel: TransactionsViewModel by activityViewModels()
    /** Posts the delayed deleted/edited messages (ExpenseNavigationCallback 2 and 3). */
    val handler = lazy { Handler(Looper.getMainLooper()) }
    /**
     * Assigned in onCreate; postEvents and onDetach read it, so either one fails with an
     * uninitialized-property error if it runs before onCreate.
     */
    lateinit var eventBus: EventBus
    /**
     * Built on first access, which can be the pending branch of onBeforeViewCreated checking a
     * radio option or the first reminder row tap; every later access reuses the same dialog.
     */
    val reminderDialog: CustomDialog<DialogRemindMeBinding> by lazy {
        createDialog(
            inflate = ReminderDialogInflater,
            onInit = {
                val options = listOf(firstOption, secondOption, thirdOption, fourthOption)
                val texts = listOf("None", "One day before", "Three days before", "Two days before")
                options.forEachIndexed { index, option ->
                    option.tag = texts[index]
                    // Each option's tag holds its label, paired by index: firstOption None,
                    // secondOption One day before, thirdOption Three days before, fourthOption Two
                    // days before, the same pairing onBeforeViewCreated uses when it checks an
                    // option.
                    option.setDebouncedClick {
                        // Reads the label back from the tag, shadowing the loop's option view;
                        // this string is what goes into both the label and reminderFreq.
                        val option = options[index].tag.toString()
                        binding.reminderFreqText.text = option
                        viewModel.expenseRequest?.reminderFreq = option
                        // Every label except "None" (no reminder, as the server and Scheduler name it) shows the active bell.
                        if (option != "None") {
                            binding.reminderIcon.setImageResource(R.drawable.ic_bell)
                            binding.reminderText.setTextColor(mContext.getColor(R.color.primary))
                        } else {
                            binding.reminderIcon.setImageResource(R.drawable.ic_bell_no_tint)
                            binding.reminderText.setTextColor(mContext.getColor(R.color.text_100))
                        }
                        // The reminder is not part of validateForm, so this only refreshes the
                        // tint alongside the other fields.
                        updateSaveButton()
                        // Runs only after a click, by which time the lazy has finished, so this
                        // refers to the dialog already built.
                        reminderDialog.dismiss()
                    }
                }
            }
        )
    }

    // ============= UI HANDLERS =============
    override fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        binding.saveButton.isVisible = !isOpen
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(7, binding.root)
        // dateText shows dates in the user's chosen format while the request stores the dd/MM/yyyy
        // pattern; both start at today and are overwritten in the pending branch.
        binding.dateText.text = ApplicationData.getDateFormat().formatDate(todayDate())
        // false is the symbol variant the amount watcher uses for a zero amount, which fits the
        // still-empty field.
        binding.currencySymbol.text = ApplicationData.getCurrencySymbol(false)
        // Written before the pending branch because createRequest copies this date from the
        // current expenseRequest.
        viewModel.expenseRequest?.transactionDate = "dd/MM/yyyy".formatDate(todayDate())
        // Chooses editing from pendingTransaction over a fresh entry; the inner let reads
        // pendingTransaction once into a non-null local.
        if(viewModel.pendingTransaction != null) {
            viewModel.pendingTransaction?.let { pendingTransaction ->
                binding.currencySymbol.text = ApplicationData.getCurrencySymbol(true)
                // Replaces the request, so earlier writes to expenseRequest only matter as the source
                // of its date.
                viewModel.expenseRequest = createRequest(pendingTransaction)
                viewModel.expenseRequest?.reminderFreq = pendingTransaction.reminderFreq
                // A reminderFreq of None, or any label not listed here, leaves the bell icon and
                // every radio option as they were.
                when (pendingTransaction.reminderFreq) {
                    "One day before" -> {
                        binding.reminderIcon.setImageResource(R.drawable.ic_bell)
                        binding.reminderText.setTextColor(mContext.getColor(R.color.primary))
                        // Setting isChecked only marks the dialog's current choice and does not
                        // run the option's click action, so the label is set further down.
                        reminderDialog.binding.secondOption.isChecked = true
                    }
                    "Two days before" -> {
                        binding.reminderIcon.setImageResource(R.drawable.ic_bell)
                        binding.reminderText.setTextColor(mContext.getColor(R.color.primary))
                        reminderDialog.binding.fourthOption.isChecked = true

                    }
                    "Three days before" -> {
                        binding.reminderIcon.setImageResource(R.drawable.ic_bell)
                        binding.reminderText.setTextColor(mContext.getColor(R.color.primary))
                        reminderDialog.binding.thirdOption.isChecked = true
                    }
                }
                // Worked example: an amount that parses to -42.5 puts 42.5 in the field and -42.5
                // in the request, as the request holds expenses as negatives here.
                val amountDouble =
                    abs(pendingTransaction.amount.parseAmount())

                binding.amountInput.setDoubleValue(amountDouble)
                // The grey colours apply only to a nonzero raw amount; a zero amount keeps
                // whatever colours the field had.
                if (pendingTransaction.amount != 0.0) {
                    binding.amountInput.setTextColor(mContext.getColor(R.color.text_50))
                    binding.currencySymbol.setTextColor(mContext.getColor(R.color.text_50))
                }
                viewModel.expenseRequest?.amount = amountDouble * -1
                // The stored date arrives as yyyy-MM-dd and is converted both to the display
                // format and to dd/MM/yyyy; if it is null or parseDate gives null, both become
                // null and validateForm later asks for a date.
                val date = pendingTransaction.transactionDate?.parseDate("yyyy-MM-dd")
                binding.dateText.text = date?.let { ApplicationData.getDateFormat().formatDate(date) }
                viewModel.expenseRequest?.transactionDate = date?.let{ "dd/MM/yyyy".formatDate(it) }
                // The repeat and memo rows change only when the transaction has a value, so empty
                // ones keep their unset look.
                if (!pendingTransaction.repeatFrequency.isNullOrEmpty()) {
                    binding.repeatFrequencyText.text = pendingTransaction.repeatFrequency
                    binding.repeatIcon.setImageResource(R.drawable.ic_redo)
                }
                if (!pendingTransaction.memo.isNullOrEmpty()) {
                    binding.memoInput.setText(pendingTransaction.memo)
                    binding.memoIcon.setImageResource(R.drawable.ic_more)
                }
                // reminderFreq was already copied at the top of this branch; here only the label
                // changes, and None keeps whatever label it had.
                if (pendingTransaction.reminderFreq != "None") {
                    binding.reminderFreqText.text = pendingTransaction.reminderFreq
                    viewModel.expenseRequest?.reminderFreq = pendingTransaction.reminderFreq
                }
                // Cleared and Pending leave the checkbox usable, while Reconciled and Scheduled
                // check it, dim it to 0.2 and disable it; an unknown status changes nothing.
                when (pendingTransaction.status) {
                    "Cleared" -> {
                        binding.statusText.text = "Cleared"
                        binding.statusText.setTextColor(mContext.getColor(R.color.success))
                        binding.statusCheck.isChecked = true
                    }
                    "Pending" -> {
                        binding.statusText.text = "Pending"
                        binding.statusCheck.isChecked = false

                    }
                    "Reconciled" -> {
                        binding.statusText.text = "Reconciled"
                        binding.statusText.setTextColor(mContext.getColor(R.color.success))
                        binding.statusCheck.isChecked = true
                        binding.statusCheck.alpha = 0.2f
                        binding.statusCheck.isEnabled = false
                    }
                    "Scheduled" -> {
                        binding.statusText.text = "Scheduled"
                        binding.statusText.setTextColor(mContext.getColor(R.color.success))
                        binding.statusCheck.isChecked = true
                        binding.statusCheck.alpha = 0.2f
                        binding.statusCheck.isEnabled = false
                        // Hiding the reminder row leaves the reminderFreq already copied into the
                        // request untouched.
                        binding.reminderRow.hideView()
                    }
                }

                binding.transactionIcon.setImageResource(R.drawable.ic_receipt)
                // EventBus delivers to @Subscribe methods with default threading on the posting
                // thread before post returns, so the payee, account and category handlers have
                // filled the request before updateSaveButton validates it.
                postEvents(pendingTransaction)
                updateSaveButton()
            }
        }else{
            viewModel.expenseRequest?.transactionDate = "dd/MM/yyyy".formatDate(todayDate())
            binding.transactionIcon.setImageResource(R.drawable.ic_receipt)
            binding.dateText.text = ApplicationData.getDateFormat().formatDate(todayDate())
            viewModel.expenseRequest?.transactionDate = "dd/MM/yyyy".formatDate(todayDate())
            // The prefill from the most recent outflow is skipped while viewModel.isEditMode is set.
            // Its callback may run later, and postEvents fills the fields then.
            if(!viewModel.isEditMode) {
                // The result is cast to Transactions and, when non-null, replayed through
                // postEvents, so only payee, account and category are prefilled, not the amount,
                // memo or date.
                viewModel.getRecentTransaction(Transaction.Direction.OUTFLOW) { recentTransaction ->
                    (recentTransaction as Transactions?)?.let { postEvents(it) }
                }
                binding.transactionIcon.setImageResource(R.drawable.ic_receipt)
                binding.dateText.text = ApplicationData.getDateFormat().formatDate(todayDate())
                viewModel.expenseRequest?.transactionDate = "dd/MM/yyyy".formatDate(todayDate())
            }
        }
        // The recurring section is shown only while isEditMode is set and the edited transaction is
        // an Outflow.
        binding.recurringSection.isVisible =
            viewModel.isEditMode && viewModel.editingTransaction?.type == "Outflow"
    }

    override fun actions() {
        // Each edit stores the negated amount: if the field reports 12.5, the request amount
        // becomes -12.5. A zero value switches to the danger colours and the zero-amount symbol
        // variant.
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = binding.amountInput.getCleanDoubleValue()
                viewModel.expenseRequest?.amount = value * -1
                if(value == 0.0){
                    binding.currencySymbol.text = ApplicationData.getCurrencySymbol(false)
                    binding.amountInput.setTextColor(mContext.getColor(R.color.danger))
                    binding.currencySymbol.setTextColor(mContext.getColor(R.color.danger))
                }else{
                    binding.currencySymbol.text = ApplicationData.getCurrencySymbol(true)
                    binding.amountInput.setTextColor(mContext.getColor(R.color.text_50))
                    binding.currencySymbol.setTextColor(mContext.getColor(R.color.text_50))
                }
                // Validation ignores the amount, so this only refreshes the tint for the other
                // fields.
                updateSaveButton()
            }
        })
        // The reminder dialog is created on this tap if onBeforeViewCreated had not already
        // created it.
        binding.reminderRow.setOnClickListener {
            reminderDialog.show()
        }
        // The payee, category, account, date and delete rows share TransactionClickListener, each
        // built with this fragment and its own code.
        binding.payeeRow.setOnClickListener(TransactionClickListener(this, 3))
        binding.categoryRow.setOnClickListener(TransactionClickListener(this, 5))
        binding.accountRow.setOnClickListener(TransactionClickListener(this, 9))
        binding.dateRow.setOnClickListener(TransactionClickListener(this, 10))
        // Tapping the memo row only moves focus; the memo itself is stored by the watcher below.
        binding.memoRow.setOnClickListener {
            binding.memoInput.requestFocus()
        }
        binding.memoInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // An empty memo is stored as null rather than an empty string, and the icon switches
            // back to its untinted form.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                viewModel.expenseRequest?.memo =
                    if (input.isEmpty()) null else input
                binding.memoIcon.setImageResource(
                    if (input.isEmpty()) R.drawable.ic_more_no_tint
                    else R.drawable.ic_more
                )
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The recurring destination has no screen; the repeat sheet stands for it (TransactionClickListener 0), filled
        // by RecurringSheetCallback 0: the active repeat with its stop button, and the frequencies to pick from.
        binding.repeatRow.setOnClickListener {
            // A new sheet is built on every tap and seeded with the repeat text currently shown,
            // so it starts from the row's present state.
            BottomSheet.create(mContext, false, RecurringSheetInflater).apply {
                withBinding {
                    it.dialogEditText.text = this@ExpenseFragment.binding.repeatFrequencyText.text.toString()
                    RecurringSheetCallback(this@ExpenseFragment, this)(it)
                }
                show()
            }
        }
        binding.statusCheck.setOnCheckedChangeListener(StatusCheckListener(this, 0))
        // Forced validation shows a message for the first missing field; saving runs only when all
        // four checks pass.
        binding.saveButton.setDebouncedClick {
            if (validateForm(true)) saveTransaction()
        }
        binding.deleteButton.setOnClickListener(TransactionClickListener(this, 1))
    }

    // Builds an outflow request from an existing transaction, keeping the currently selected date
    fun createRequest(pendingTransaction: Transactions): AddTransactionReq{
        // Amount and reminderFreq are not set here; onBeforeViewCreated fills them right after.
        // The direction is fixed to Outflow, and transactionId carries over from the existing
        // transaction.
        return AddTransactionReq(
            accountId = pendingTransaction.accountId,
            categoryId = pendingTransaction.categoryId,
            payeeId = pendingTransaction.payeeId,
            memo = pendingTransaction.memo,
            directionType = "Outflow",
            transactionDate = viewModel.expenseRequest?.transactionDate,
            transactionId = pendingTransaction.transactionId
        )
    }

    fun postEvents(pendingTransaction: Transactions){
        // Payee goes first, then account, then category; each event is tagged with this class so
        // this fragment's handlers accept it.
        eventBus.post(PayeeEvent(pendingTransaction.payeeId, pendingTransaction.payee, ExpenseFragment::class))
        // An account already chosen in the view model wins over the transaction's own account, so
        // a prefill does not replace it.
        if(viewModel.selectedAccount != null) {
            eventBus.post(
                AccountEvent(
                    viewModel.selectedAccount?.accountId,
                    viewModel.selectedAccount?.accountName, ExpenseFragment::class
                )
            )
        }else{
            eventBus.post(AccountEvent(pendingTransaction.accountId, pendingTransaction.accountName, ExpenseFragment::class))
        }
        // A category named like the transfers string is sent as ACCOUNTS: the handler sets its
        // name and id and clears isExpenseCategorySelectable, so later selection and payee
        // category events are ignored. Any other category goes through the normal selection path.
        if (pendingTransaction.category == getString(R.string.category_transfers)) eventBus.post(
            CategoryEvent(
                pendingTransaction.categoryId,
                pendingTransaction.category, ExpenseFragment::class,
                CategorySource.ACCOUNTS
            )
        )
        else eventBus.post(
            CategoryEvent(
                pendingTransaction.categoryId,
                pendingTransaction.category, ExpenseFragment::class,
                CategorySource.CATEGORY_SELECTION
            )
        )
    }

    /**
     * Only the tint reflects validity; the button stays clickable, and a tap re-validates with
     * messages.
     */
    fun updateSaveButton() {
        if (validateForm(false)) binding.saveButton.background.setTint(mContext.getColor(R.color.success))
        else binding.saveButton.background.setTint(mContext.getColor(R.color.error_90)) }
    /**
     * Updates when editing a pending transaction and creates otherwise, then pops back on the main
     * thread. Nothing happens if expenseRequest is null. The refresh flag is set on the previous entry
     * first, so the screen underneath reloads, as after an income or transfer.
     */
    fun saveTransaction() {
        getBackNav().previousBackStackEntry?.savedStateHandle?.set("RefreshData", true)
        // Update versus create is chosen by pendingTransaction, not by isEditMode.
        if (viewModel.pendingTransaction != null) viewModel.expenseRequest?.let {
            viewModel.updateSingleTransaction(it) {
                dispatcherIo {
                    withContext(Dispatchers.Main) { getBackNav().popBackStack() }
                }
            }
        } else viewModel.expenseRequest?.let {
            viewModel.createTransaction(it, null) {
                dispatcherIo {
                    withContext(Dispatchers.Main) { getBackNav().popBackStack() }
                }
            }
        }
    }

    fun validateForm(withForce: Boolean): Boolean {
        // Checks run in the order payee, category, account, date, and the first failure returns
        // false, so a forced call shows at most one message. Each needs both the shown text and
        // the request id, so a payee name with a null payeeId still fails. The amount is not
        // checked, so zero passes.
        return when {
            binding.payeeText.textOf().isEmpty() || viewModel.expenseRequest?.payeeId.isNullOrEmpty() -> {
                if(withForce) {
                    MessageBar.create("Please select a payee!", anchor = binding.root, isError = true).show()
                }
                false
            }
            binding.categoryText.textOf().isEmpty() || viewModel.expenseRequest?.categoryId.isNullOrEmpty() -> {
                if(withForce) {
                    MessageBar.create("Please select a category!", anchor = binding.root, isError = true).show()
                }
                false
            }
            binding.accountName.textOf().isEmpty() || viewModel.expenseRequest?.accountId.isNullOrEmpty() -> {
                if(withForce) {
                    MessageBar.create("Please select an account!", anchor = binding.root, isError = true).show()
                }
                false
            }
            binding.dateText.textOf().isEmpty() || viewModel.expenseRequest?.transactionDate.isNullOrEmpty() -> {
                if(withForce){ MessageBar.create("Please select a date!", anchor = binding.root, isError = true).show()}
                 false
            }
            else -> true
        }

    }

    // ============= LIFECYCLE =============
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default bus is one shared instance; registering here puts this fragment's handlers
        // in place for posts from onBeforeViewCreated and from later callbacks.
        eventBus = EventBus.getDefault()
        eventBus.register(this)

    }
    /**
     * Clears the shared activity-scoped state so the next opening of this form starts empty.
     * isExpenseCategorySelectable goes back to true.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.userAccountsLiveData.value = null
        viewModel.recentTransactionLiveData.value = null
        viewModel.pendingTransaction = null
        viewModel.expenseRequest = null
        viewModel.isExpenseCategorySelectable = true
        // Pairs with the register in onCreate; the default bus keeps a reference to every
        // registered subscriber until it is unregistered.
        eventBus.unregister(this)
    }
    override fun onResume() {
        super.onResume()

        // Revalidates on every resume, so selections delivered while another screen was on top
        // show in the tint.
        updateSaveButton()
    }

    // ============= EVENT HANDLING =============
    @Subscribe
    fun onEventPayee(payeeEvent: PayeeEvent) {
        // Like the other handlers, this acts only on events tagged ExpenseFragment::class; a null
        // or empty payee name resets the icon and still stores whatever payeeId came with it.
        if(payeeEvent.fragment == ExpenseFragment::class) {
            binding.payeeText.text = payeeEvent.payeeName
            if (payeeEvent.payeeName.isNullOrEmpty()){
                binding.payeeIcon.setImageResource(R.drawable.ic_payee)
            } else binding.payeeIcon.setImageResource(R.drawable.ic_payee_selected)
            viewModel.expenseRequest?.payeeId = payeeEvent.payeeId
        }
    }

    @Subscribe
    fun onEvent(accountEvent: AccountEvent) {
        if(accountEvent.fragment == ExpenseFragment::class) {
            // Name, id and icon come from the event as given, so an event with a null account
            // clears both the label and accountId.
            binding.accountName.text = accountEvent.accountName
            viewModel.expenseRequest?.accountId = accountEvent.accountId
            if (accountEvent.accountName.isNullOrEmpty()) {
                binding.accountIcon.setImageResource(R.drawable.ic_bank_account)
            } else binding.accountIcon.setImageResource(R.drawable.ic_bank_account_selected)
            // When the transaction being edited is Reconciled, the account row gets a lock and
            // stops taking taps after the name is shown.
            if (viewModel.editingTransaction?.status == "Reconciled") {
                binding.accountName.setTextColor(mContext.getColor(R.color.text_100))
                binding.accountName.setCompoundDrawable(
                    R.drawable.ic_lock,
                    LayoutDirection.RIGHT
                )
                binding.accountRow.isEnabled = false
            }
            // A negative-balance account clears the category through a null CATEGORY_SELECTION
            // event. This only takes effect while isExpenseCategorySelectable is true.
            if (accountEvent.isNegativeBalanceAccount) {
                // Calls the category handler directly rather than through the bus, so the category
                // is cleared before this handler returns.
                onEvent(
                    CategoryEvent(
                        null,
                        null,
                        ExpenseFragment::class,
                        CategorySource.CATEGORY_SELECTION
                    )
                )
            }
        }
    }

    @Subscribe
    fun onEvent(categoryEvent: CategoryEvent) {
        if(categoryEvent.fragment == ExpenseFragment::class) {
            categoryEvent.apply {
                when (categorySource) {
                    CategorySource.CATEGORY_SELECTION -> {
                        // Selections are ignored while isExpenseCategorySelectable is false, which is the
                        // state left after an ACCOUNTS event with a category name.
                        if (viewModel.isExpenseCategorySelectable) {
                            binding.categoryText.text = categoryName
                            viewModel.expenseRequest?.categoryId = categoryId
                            if (categoryName.isNullOrEmpty()) binding.categoryIcon.setImageResource(
                                R.drawable.ic_category
                            )
                            else binding.categoryIcon.setImageResource(R.drawable.ic_category_selected)
                        }
                    }

                    // With a name, this sets the category and clears isExpenseCategorySelectable. With no
                    // name, it clears the category only if the flag was false, and then sets the
                    // flag.
                    CategorySource.ACCOUNTS -> {
                        if (categoryName.isNullOrEmpty()) {
                            if (!viewModel.isExpenseCategorySelectable) {
                                binding.categoryText.text = null
                                viewModel.expenseRequest?.categoryId = null
                                binding.categoryIcon.setImageResource(R.drawable.ic_category)
                            }
                            viewModel.isExpenseCategorySelectable = true
                        } else {
                            binding.categoryText.text = categoryEvent.categoryName
                            binding.categoryIcon.setImageResource(R.drawable.ic_category_selected)
                            viewModel.expenseRequest?.categoryId = categoryEvent.categoryId
                            viewModel.isExpenseCategorySelectable = false
                        }
                        // Worked trace: with the flag false, an ACCOUNTS event with no name clears
                        // the category, sets the flag true and takes the text_30 colour with the
                        // small lock; one with a name takes text_100 and drops the drawables.
                        if (viewModel.isExpenseCategorySelectable) {
                            binding.categoryText.setTextColor(mContext.getColor(R.color.text_30))
                            binding.categoryText.setCompoundDrawable(
                                R.drawable.ic_lock_small,
                                LayoutDirection.RIGHT
                            )
                        } else {
                            binding.categoryText.setTextColor(mContext.getColor(R.color.text_100))
                            binding.categoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    }

                    CategorySource.PAYEE -> {
                        // A payee's category applies only when it has an id and isExpenseCategorySelectable
                        // is true.
                        if (viewModel.isExpenseCategorySelectable && categoryId != null) {
                            binding.categoryText.text = categoryName
                            viewModel.expenseRequest?.categoryId = categoryId
                            if (categoryName.isNullOrEmpty()) binding.categoryIcon.setImageResource(
                                R.drawable.ic_category
                            )
                            else binding.categoryIcon.setImageResource(R.drawable.ic_category_selected)
                        }
                    }
                }

            }
        }
    }
}
