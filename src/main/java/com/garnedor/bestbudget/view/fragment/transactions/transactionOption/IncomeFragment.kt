/*
 * Drives the screen for entering or editing an income (inflow) transaction, keeping the
 * activity-scoped TransactionsViewModel's incomeRequest in step with what the rows show. When a
 * selectedTransaction exists, its fields are copied into a fresh request and pushed back through
 * the default EventBus as payee, account and category events. Otherwise, outside edit mode, the
 * most recent inflow is fetched and posted the same way. Those events land in the @Subscribe
 * handlers, as do the pickers opened through IncomeOptionClickListener; the handlers fill both the
 * rows and the request, and an account may lock the category through isIncomeCategorySelectable.
 * Save checks payee, category, account and date before updating or creating the transaction and
 * navigating back with a refresh flag, while the fragment registers with the bus in onCreate and
 * unregisters and clears the shared view-model state in onDetach.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.eventBus.AccountEvent
import com.garnedor.bestbudget.data.model.eventBus.CategoryEvent
import com.garnedor.bestbudget.data.model.eventBus.CategorySource
import com.garnedor.bestbudget.data.model.eventBus.PayeeEvent
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.databinding.DialogAvailableToBudgetBinding
import com.garnedor.bestbudget.databinding.DialogConfirmationBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.DialogRemindMeBinding
import com.garnedor.bestbudget.databinding.FragmentIncomeBinding
import com.garnedor.bestbudget.databinding.LayoutBottomsheetRecurringBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.onClick
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.setDrawableEnd
import com.garnedor.bestbudget.utils.extensions.textOf
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.absoluteValue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class IncomeFragment :
    Hilt_IncomeFragment<FragmentIncomeBinding, TransactionsViewModel>(FragmentIncomeBinding::inflate) {
    
    /**
     * Scoped to the activity, so selectedTransaction, isEditMode, selectedAccount and
     * incomeRequest set by other screens are read here, and this state outlives the fragment until
     * onDetach resets it.
     */
    override val viewModel: TransactionsViewModel by activityViewModels()
    /** Posts the delayed deleted/edited messages (IncomeFragmentSupplier 4 and 5). */
    val handler by lazy { Handler(Looper.getMainLooper()) }
    val alertDialog by lazy { CustomDialog(requireContext(), DialogConfirmationBinding::inflate) }
    /**
     * The server's 422 for an income outside Available to budget. OK moves it there, Cancel keeps the category as
     * meant (IncomeOptionClickListener 9 and 11).
     */
    val availToBudgetDialog by lazy {
        CustomDialog(requireContext(), DialogAvailableToBudgetBinding::inflate).apply {
            getBinding().okButton.setOnClickListener {
                dismiss()
                // Works on the pending request; if incomeRequest has already been cleared, the
                // dialog only closes.
                viewModel.incomeRequest?.let {
                    // Moves the income into the view model's available-to-spend category and sends
                    // it again, with null in place of the 422 callback and navigateBack as the
                    // final callback.
                    it.categoryId = viewModel.availableToSpendCategoryId
                    viewModel.createTransaction(it, null) { navigateBack() }
                }
            }
            getBinding().cancelButton.setOnClickListener {
                dismiss()
                viewModel.incomeRequest?.let {
                    // Keeps the chosen category but marks it verified before sending the same
                    // request again.
                    it.categoryVerified = true
                    viewModel.createTransaction(it, null) { navigateBack() }
                }
            }
        }
    }
    /**
     * Each option writes its frequency text into the request, lights the reminder row and re-tints
     * Save. The mapping (second is one day, third is three days, fourth is two days) must match
     * the when block in onBeforeViewCreated that re-checks these options for an existing
     * transaction.
     */
    val reminderDialog by lazy {
        CustomDialog(requireContext(), DialogRemindMeBinding::inflate).apply {
            getBinding().secondOption.setOnClickListener {
                viewModel.incomeRequest?.reminderFreq =
                    "One day before"
                // Qualified with this@IncomeFragment because inside apply the receiver is the
                // dialog, not the fragment whose view binding is meant.
                this@IncomeFragment.binding.reminderIcon
                    .setImageResource(R.drawable.reminder_active)
                this@IncomeFragment.binding.reminderText.setTextColor(
                    attachedContext.getColor(
                        R.color.new_theme_text_blue
                    )
                )
                
                this@IncomeFragment.updateSaveColor()
                dismiss()
            }
            
            getBinding().thirdOption.setOnClickListener {
                viewModel.incomeRequest?.reminderFreq =
                    "Three days before"
                this@IncomeFragment.binding.reminderIcon
                    .setImageResource(R.drawable.reminder_active)
                this@IncomeFragment.binding.reminderText.setTextColor(
                    attachedContext.getColor(
                        R.color.new_theme_text_blue
                    )
                )
                
                this@IncomeFragment.updateSaveColor()
                dismiss()
            }
            
            getBinding().fourthOption.setOnClickListener {
                viewModel.incomeRequest?.reminderFreq = "Two days before"
                this@IncomeFragment.binding.reminderIcon
                    .setImageResource(R.drawable.reminder_active)
                this@IncomeFragment.binding.reminderText.setTextColor(
                    attachedContext.getColor(
                        R.color.new_theme_text_blue
                    )
                )
                
                this@IncomeFragment.updateSaveColor()
                dismiss()
            }
        }
    }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, and
     * postEvents and onDetach both depend on it.
     */
    lateinit var eventBus: EventBus
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default bus delivers each event to every registered subscriber, which is why each
        // handler below filters on event.fragment == IncomeFragment::class.
        eventBus = EventBus.getDefault()
        // Paired with the unregister call in onDetach, so the handlers stay subscribed for as long
        // as the fragment is attached.
        eventBus.register(this)
    }
    
    override fun onDetach() {
        super.onDetach()
        // Because the view model is activity-scoped, these resets keep the next transaction screen
        // from inheriting this screen's results, messages, selection or request.
        viewModel.transactionsLiveData.value = null
        viewModel.messageLiveData.value = null
        viewModel.selectedTransaction = null
        viewModel.incomeRequest = null
        // Back to the unlocked default, so a later screen does not start with an account-locked
        // category.
        viewModel.isIncomeCategorySelectable = true
        eventBus.unregister(this)
    }
    
    override fun onBeforeViewCreated() {
        
        binding.currencyText.text = ApplicationData.getCurrencySymbol(false)
        Inset.applyPaddingInsets(7, binding.root)
        // Today is shown in the user's date format, while the request keeps its own fixed
        // dd/MM/yyyy form, set on the next line.
        binding.tvSelectDate.text = formatDate(ApplicationData.getDateFormat(), currentDate())
        
        // Writes to the request that exists now. toRequest reads this value, so for an existing
        // transaction the date survives the request replacement below until it is overwritten from
        // the transaction's own date.
        viewModel.incomeRequest?.transactionDate = formatDate("dd/MM/yyyy", currentDate())
        
        /**************************************************************************************************/
        /******************************* Set the selected transaction details *****************************/
        /**************************************************************************************************/
        
        if (viewModel.selectedTransaction != null) {
            // The frequency written by the next statement goes to the request that toRequest then
            // replaces. The new request gets it back further down, where the value "None" is
            // skipped.
            viewModel.selectedTransaction?.let { selectedTransaction ->
                // Set the reminder frequency in the transaction request
                viewModel.incomeRequest?.reminderFreq =
                    selectedTransaction.reminderFreq
                
                // Update UI based on new selected frequency. To show same selected frequency once dialog is reopened
                when (selectedTransaction.reminderFreq) {
                    "One day before" -> {
                        // Only these three values light the reminder row; any other value, such as
                        // "None", leaves the icon, colour and dialog options as they are.
                        binding.reminderIcon.setImageResource(R.drawable.reminder_active)
                        binding.reminderText.setTextColor(
                            attachedContext.getColor(
                                R.color.new_theme_text_blue
                            )
                        )
                        reminderDialog.getBinding().secondOption.isChecked = true
                    }
                    
                    "Two days before" -> {
                        binding.reminderIcon.setImageResource(R.drawable.reminder_active)
                        binding.reminderText.setTextColor(
                            attachedContext.getColor(
                                R.color.new_theme_text_blue
                            )
                        )
                        // The fourth option is the two-day one, matching the reminderDialog
                        // handlers.
                        reminderDialog.getBinding().fourthOption.isChecked = true
                    }
                    
                    "Three days before" -> {
                        binding.reminderIcon.setImageResource(R.drawable.reminder_active)
                        binding.reminderText.setTextColor(
                            attachedContext.getColor(
                                R.color.new_theme_text_blue
                            )
                        )
                        reminderDialog.getBinding().thirdOption.isChecked = true
                    }
                }
                
                // Replaces the request with one built from the transaction; the amount, date and
                // reminder are then put on it by the steps below.
                viewModel.incomeRequest = selectedTransaction.toRequest()
                
                // Shows the magnitude only: an amount of -50.0 is displayed as 50.0, while the
                // signed -50.0 is stored in the request further down. A null amount shows 0.0.
                binding.etAmount.setDoubleValue(selectedTransaction.amount?.absoluteValue ?: 0.0)
                
                // A null amount is also not equal to 0.0, so it takes the gray colour as well.
                if (selectedTransaction.amount != 0.0) {
                    binding.etAmount.setTextColor(
                        attachedContext.getColor(
                            R.color.new_theme_color_tags_gray_text
                        )
                    )
                    binding.currencyText.setTextColor(
                        attachedContext.getColor(
                            R.color.new_theme_color_tags_gray_text
                        )
                    )
                }
                
                // Keeps the sign the displayed value dropped, and may be null.
                viewModel.incomeRequest?.amount = selectedTransaction.amount
                selectedTransaction.transactionDate?.let {
                    // Transactions carry yyyy-MM-dd; the view shows the app's date format and the
                    // request gets dd/MM/yyyy. If parsing returns null, neither is touched and
                    // today's values set earlier remain.
                    it.parseDate("yyyy-MM-dd")?.let { date ->
                        binding.tvSelectDate.text =
                            formatDate(ApplicationData.getDateFormat(), date)
                        viewModel.incomeRequest?.transactionDate =
                            formatDate("dd/MM/yyyy", date)
                    }
                } ?: run {
                    // A transaction without a date clears both, so isFormValid fails with the date
                    // message until one is picked.
                    binding.tvSelectDate.text = null
                    viewModel.incomeRequest?.transactionDate = null
                }
                
                // Only a non-empty repeat frequency changes the row; otherwise the layout's
                // default text and icon stay.
                if (!selectedTransaction.repeatFrequency.isNullOrEmpty()) {
                    binding.repeatText.text =
                        selectedTransaction.repeatFrequency
                    binding.repeatIcon
                        .setImageResource(R.drawable.ic_repeat_colored_600)
                }
                
                if (!selectedTransaction.memo.isNullOrEmpty()) {
                    binding.etMemo.setText(selectedTransaction.memo)
                    binding.memoIcon.setImageResource(R.drawable.edit_note_on)
                }
                
                
                // Puts the frequency on the request built by toRequest. "None" is not written, so
                // in that case the request keeps whatever toRequest left.
                selectedTransaction.reminderFreq.let {
                    if (it != "None") {
                        binding.reminderFreqText.text = it
                        viewModel.incomeRequest?.reminderFreq = it
                    }
                }
                
                // The status sets the toggle. Reconciled and Scheduled also dim and disable it so
                // it cannot be flipped, and any other status leaves the toggle as laid out.
                when (selectedTransaction.status) {
                    "Cleared" -> {
                        binding.statusText.text = "Cleared"
                        binding.statusText.setTextColor(
                            attachedContext.getColor(
                                R.color.new_theme_text_green
                            )
                        )
                        binding.statusToggle.isChecked = true
                    }
                    
                    "Pending" -> {
                        binding.statusText.text = "Pending"
                        binding.statusToggle.isChecked = false
                    }
                    
                    "Reconciled" -> {
                        binding.statusText.text = "Reconciled"
                        binding.statusText.setTextColor(
                            attachedContext.getColor(
                                R.color.new_theme_text_green
                            )
                        )
                        binding.statusToggle.isChecked = true
                        
                        binding.statusToggle.alpha = 0.2f
                        binding.statusToggle.isEnabled = false
                    }
                    
                    "Scheduled" -> {
                        binding.statusText.text = "Scheduled"
                        binding.statusText.setTextColor(
                            attachedContext.getColor(
                                R.color.new_theme_text_green
                            )
                        )
                        binding.statusToggle.isChecked = true
                        
                        binding.statusToggle.alpha = 0.2f
                        binding.statusToggle.isEnabled = false
                        // Scheduled items also hide the reminder row, so its dialog cannot be
                        // opened.
                        binding.reminderContainer.hide()
                    }
                }
                
                binding.dateIcon.setImageResource(R.drawable.icon_edit)
                
                // The handlers use the bus's default posting thread mode, so the payee, account
                // and category handlers run during this call and have filled the request before
                // updateSaveColor checks it.
                selectedTransaction.postEvents()
                updateSaveColor()
            }
        }
        
        /********************************* Fetch most recent transaction ********************************/
        
        else if (!viewModel.isEditMode) {
            // Reached only for a fresh income, with no selected transaction and not in edit mode.
            // The most recent inflow, if any, prefills payee, account and category through
            // postEvents, and a null result posts nothing.
            viewModel.getRecentTransaction(
                Transaction.Direction.INFLOW
            ) { recentTransaction ->
                (recentTransaction as Transactions?)?.postEvents()
                updateSaveColor()
            } // Fetch the incoming income of the user
            
            // For a new income the date row always starts at today, whether or not a recent
            // transaction arrives; postEvents never sets the date.
            binding.dateIcon.setImageResource(R.drawable.icon_edit)
            binding.tvSelectDate.let {
                val date = currentDate()
                it.text = formatDate(ApplicationData.getDateFormat(), date)
                viewModel.incomeRequest?.transactionDate = formatDate("dd/MM/yyyy", date)
            }
        }
        
        /**************************************** Updating UI *******************************************/
        
        binding.deleteTransactionContainer.visibility =
            if (viewModel.isEditMode && viewModel.editingTransaction?.type == "Inflow") View.VISIBLE else View.GONE
    }
    
    /**
     * The code given to RowClickListener picks the action: 0, 1, 2, 3, 4 and 10 go to
     * IncomeOptionClickListener, 12 focuses the memo field, and 13 opens reminderDialog.
     */
    override fun onViewBound() {
        
        binding.etAmount.addTextChangedListener(AmountTextWatcher())
        
        binding.payeeContainer.setOnClickListener(
            RowClickListener(2)
        )
        
        binding.categoryContainer.setOnClickListener(
            RowClickListener(3)
        )
        
        binding.accountContainer.setOnClickListener(
            RowClickListener(4)
        )
        
        binding.dateContainer.setOnClickListener(
            RowClickListener(10)
        )
        
        binding.memoContainer.setOnClickListener(
            RowClickListener(
                12
            )
        )
        
        binding.etMemo.addTextChangedListener(MemoTextWatcher())
        
        binding.recurringContainer.setOnClickListener(
            RowClickListener(0)
        )
        
        // Code 1 is the only case StatusToggleListener handles; it maps checked to Cleared and
        // unchecked to Pending.
        binding.statusToggle.setOnCheckedChangeListener(
            StatusToggleListener(
                1
            )
        )
    
        // Validation runs with messages here: the first missing field is reported and nothing is
        // saved.
        binding.save.onClick {
            if (isFormValid(true)) saveTransaction()
        }
        
        binding.reminderContainer.setOnClickListener(
            RowClickListener(
                13
            )
        )
        
        // The delete button shares code 1 with IncomeOptionClickListener; its container is visible
        // only in edit mode for an inflow.
        binding.deleteButton.setOnClickListener(
            RowClickListener(
                1
            )
        )
    }
    
    override fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        // Hides Save while the keyboard is up and shows it again once the keyboard closes.
        binding.save.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
    }
    
    @Subscribe
    fun onEvent(event: AccountEvent) {
        // Events meant for other fragments are ignored, since every subscriber on the default bus
        // receives them.
        if (event.fragment == IncomeFragment::class) {
            binding.tvSelectAccount.setText(event.accountName)
            if (!event.accountName.isNullOrEmpty()) {
                binding.accountIcon.setImageResource(R.drawable.credit_card_colored)
            } else {
                binding.accountIcon.setImageResource(R.drawable.credit_card)
            }
            // The id is stored even when null, so an empty event clears the account and
            // isFormValid then fails on it.
            viewModel.incomeRequest?.accountId = event.accountId
            
            // When editing a reconciled transaction, the account row is drawn as locked and
            // disabled, so taps no longer reach its RowClickListener.
            if (viewModel.editingTransaction?.status == "Reconciled") {
                binding.tvSelectAccount.setTextColor(
                    attachedContext.getColor(
                        R.color.color_locked_text
                    )
                )
                binding.tvSelectAccount.setDrawableEnd(
                    R.drawable.lock_blue,
                    layoutDirection = LayoutDirection.RIGHT
                )
                binding.accountContainer.isEnabled = false
            }
            
            if(event.isNegativeBalanceAccount) {
                // Sends an empty category selection so the category is cleared. This only takes
                // effect while isIncomeCategorySelectable is true, so an account-locked category is kept.
                onEvent(CategoryEvent(null, null, IncomeFragment::class, CategorySource.CATEGORY_SELECTION))
            }
        }
    }
    
    @Subscribe
    fun onEvent(event: CategoryEvent) {
        if (event.fragment == IncomeFragment::class) {
            // The source decides how the selection interacts with the account lock held in
            // isIncomeCategorySelectable.
            when (event.categorySource) {
                CategorySource.PAYEE -> {
                    // A payee's default category is applied only while the category is unlocked
                    // and only when it has an id, so a payee without one keeps the current
                    // category.
                    if (viewModel.isIncomeCategorySelectable && event.categoryId != null) {
                        binding.tvCategoryName.setText(event.categoryName)
                        if (!event.categoryName.isNullOrEmpty()) {
                            binding.categoryIcon.setImageResource(R.drawable.expense_color)
                        } else {
                            binding.categoryIcon.setImageResource(R.drawable.expenses)
                        }
                        viewModel.incomeRequest?.categoryId = event.categoryId
                    }
                }
                
                CategorySource.CATEGORY_SELECTION -> {
                    // Selections are ignored once an account has locked the category (isIncomeCategorySelectable
                    // false).
                    if (viewModel.isIncomeCategorySelectable){
                        binding.tvCategoryName.setText(event.categoryName)
                        if (!event.categoryName.isNullOrEmpty()) {
                            binding.categoryIcon.setImageResource(R.drawable.expense_color)
                        } else {
                            binding.categoryIcon.setImageResource(R.drawable.expenses)
                        }
                        // Unlike the payee path, a null id is written too; this is how the
                        // negative-balance account path clears the category.
                        viewModel.incomeRequest?.categoryId = event.categoryId
                    }
                }
                
                // A category given by the account locks the selection; an empty one unlocks it again
                CategorySource.ACCOUNTS -> {
                    if (!event.categoryName.isNullOrEmpty()) {
                        binding.tvCategoryName.setText(event.categoryName)
                        binding.categoryIcon.setImageResource(R.drawable.expense_color)
                        viewModel.incomeRequest?.categoryId = event.categoryId
                        // false: the category came from the account and cannot be picked.
                        viewModel.isIncomeCategorySelectable = false
                    } else {
                        // Clears the category only when an account had locked it; a category
                        // picked while unlocked is kept.
                        if (!viewModel.isIncomeCategorySelectable) {
                            binding.tvCategoryName.setText(null)
                            binding.categoryIcon.setImageResource(R.drawable.expenses)
                            viewModel.incomeRequest?.categoryId = null
                        }
                        
                        viewModel.isIncomeCategorySelectable = true
                    }
                    
                    // Styles the row once the lock state has settled. Unlocked shows the normal
                    // colour with a chevron, while locked shows the locked colour and removes
                    // every compound drawable.
                    if (viewModel.isIncomeCategorySelectable) {
                        binding.tvCategoryName.setTextColor(
                            attachedContext.getColor(
                                R.color.new_theme_color_tags_gray
                            )
                        )
                        binding.tvCategoryName.setDrawableEnd(
                            R.drawable.chevron_down_black,
                            layoutDirection = LayoutDirection.RIGHT
                        )
                    } else {
                        binding.tvCategoryName.setTextColor(
                            attachedContext.getColor(
                                R.color.color_locked_text
                            )
                        )
                        binding.tvCategoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }
        }
    }
    
    @Subscribe
    fun onEventPayee(event: PayeeEvent) {
        if (event.fragment == IncomeFragment::class) {
            binding.tvSelectPayee.setText(event.payeeName)
            if (!event.payeeName.isNullOrEmpty()) {
                binding.payeeIcon.setImageResource(R.drawable.payee_red)
            } else {
                binding.payeeIcon.setImageResource(R.drawable.payee_no_color)
            }
            // The payee id is stored even when null, keeping the request in step with the row text
            // that isFormValid checks it against.
            viewModel.incomeRequest?.payeeId = event.payeeId
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Re-tints Save each time the screen resumes, so the colour reflects the request as it
        // stands then.
        updateSaveColor()
    }
    
    // Builds an inflow request from the transaction, keeping the date already chosen
    fun Transactions.toRequest(): AddTransactionReq =
        AddTransactionReq(
            accountId = this.accountId,
            categoryId = this.categoryId,
            payeeId = this.payeeId,
            memo = this.memo,
            directionType = "Inflow",
            transactionDate = viewModel.incomeRequest?.transactionDate,
            transactionId = this.transactionId
        )
    
    fun Transactions.postEvents() {
        eventBus.post(
            PayeeEvent(
                this.payeeId,
                this.payee,
                IncomeFragment::class
            )
        )
        // An account already chosen in the view model takes precedence over the transaction's own
        // account.
        if(viewModel.selectedAccount != null) {
            eventBus.post(
                AccountEvent(
                    viewModel.selectedAccount?.accountId,
                    viewModel.selectedAccount?.accountName,
                    IncomeFragment::class
                )
            )
        } else {
            eventBus.post(
                AccountEvent(
                    this.accountId,
                    this.accountName,
                    IncomeFragment::class
                )
            )
        }
        // A category whose name equals the add_account_title string is sent as coming from the
        // account and locks the category. Any other name takes the normal selection path, which is
        // ignored while locked.
        if(this.category == getString(R.string.add_account_title)) {
            eventBus.post(CategoryEvent(this.categoryId, this.category, IncomeFragment::class, CategorySource.ACCOUNTS))
        } else {
            eventBus.post(
                CategoryEvent(
                    this.categoryId,
                    this.category,
                    IncomeFragment::class,
                    CategorySource.CATEGORY_SELECTION
                )
            )
        }
    }
    
    private inner class RowClickListener(
        private val value: Int,
    ) : View.OnClickListener {
        
        override fun onClick(view: View) {
            // Any code not listed does nothing.
            when (value) {
                // The repeat sheet, the delete confirmation, the pickers and the date as the income listener opens them.
                0, 1, 2, 3, 4, 10 -> IncomeOptionClickListener(this@IncomeFragment, value).onClick(view)
                
                12 -> {
                    // Focus only; the memo text is stored by MemoTextWatcher as it is typed.
                    binding.etMemo.requestFocus()
                }
                
                13 -> {
                    reminderDialog.show()
                }
            }
        }
    }
    
    private inner class AmountTextWatcher : TextWatcher {
        
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }
        
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
        
        override fun afterTextChanged(s: Editable?) {
            // The parsed amount is written to the request and, when one exists, to the selected
            // transaction as well.
            val amount = binding.etAmount.getCleanDoubleValue()
            
            viewModel.incomeRequest?.amount = amount
            viewModel.selectedTransaction?.amount = amount
            
            // A zero amount uses the inflow colour for both the number and the currency symbol;
            // any other value uses the regular gray.
            if (amount == 0.0) {
                binding.etAmount.setTextColor(
                    attachedContext.getColor(
                        R.color.color_inflow_transfer
                    )
                )
                binding.currencyText.setTextColor(
                    attachedContext.getColor(
                        R.color.color_inflow_transfer
                    )
                )
            } else {
                binding.etAmount.setTextColor(
                    attachedContext.getColor(
                        R.color.new_theme_color_tags_gray_text
                    )
                )
                binding.currencyText.setTextColor(
                    attachedContext.getColor(
                        R.color.new_theme_color_tags_gray_text
                    )
                )
            }
            
            // Amount is not one of the fields isFormValid checks, so this only repaints the tint
            // from the other fields.
            updateSaveColor()
        }
        
    }
    
    private inner class StatusToggleListener(
        private val value: Int,
    ) : CompoundButton.OnCheckedChangeListener {
        
        override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
            // Only value 1 is handled; any other value leaves the request's status unchanged.
            when (value) {
                1 -> {
                    if (checked) {
                        viewModel.incomeRequest?.status = "Cleared"
                    } else {
                        viewModel.incomeRequest?.status = "Pending"
                    }
                }
            }
        }
    }
    
    fun navigateBack() {
        // Flags the previous back-stack entry with RefreshData = true before leaving; with no
        // previous entry, the flag is skipped.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("RefreshData", true)
        // Pops back when the screen below is scheduledTransactions or the view model is in
        // transfer mode; otherwise it navigates with the queueToDashBoard action.
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.scheduledTransactions || viewModel.isTransfer) {
            findNavController().popBackStack()
        } else {
            findNavController().navigate(
                R.id.queueToDashBoard
            )
        }
    }
    
    /**
     * Checks payee, category, account and date in that order, each needing both non-empty row text
     * and a non-empty id in the request. The first failure returns false and, when showErrors is
     * true, shows its message. For example, with payee and category set but no account, it returns
     * false with "Please select an account!" and never looks at the date.
     */
    fun isFormValid(showErrors: Boolean): Boolean {
        // With no request at all, every isNullOrEmpty check is true, so the form is invalid at the
        // payee step.
        if (binding.tvSelectPayee.textOf().isNotEmpty() && viewModel.incomeRequest?.payeeId.isNullOrEmpty()
                .not()
        ) {
            if (binding.tvCategoryName.textOf()
                    .isNotEmpty() && viewModel.incomeRequest?.categoryId.isNullOrEmpty()
                    .not()
            ) {
                if (binding.tvSelectAccount.textOf().isNotEmpty() && viewModel.incomeRequest?.accountId.isNullOrEmpty()
                        .not()
                ) {
                    if (binding.tvSelectDate.textOf()
                            .isNotEmpty() && viewModel.incomeRequest?.transactionDate.isNullOrEmpty()
                            .not()
                    ) {
                        return true
                    } else {
                        if (showErrors) MessageBar.create("Please select a date!", anchor = binding.root, isError = true).show()
                        return false
                    }
                } else {
                    if (showErrors) MessageBar.create("Please select an account!", anchor = binding.root, isError = true).show()
                    return false
                }
            } else {
                if (showErrors) MessageBar.create("Please select a category!", anchor = binding.root, isError = true).show()
                return false
            }
        } else {
            if (showErrors) MessageBar.create("Please select a payee!", anchor = binding.root, isError = true).show()
            return false
        }
    }
    
    fun updateSaveColor() {
        // Silent validation: only the tint changes and no message is shown.
        if (isFormValid(false)) {
            binding.save.background.setTint(
                attachedContext.getColor(
                    R.color.new_theme_text_green
                )
            )
        } else {
            binding.save.background.setTint(
                attachedContext.getColor(
                    R.color.color_inflow_transfer_opacity
                )
            )
        }
    }
    
    /**
     * An existing selection is updated and anything else is created. Nothing happens when there is
     * no request. The first create callback (the server's 422 answer) opens the available-to-budget dialog.
     */
    fun saveTransaction() {
        if (viewModel.selectedTransaction != null) {
            viewModel.incomeRequest?.let {
                // An update passes only the navigation callback; the available-to-budget dialog is
                // offered only when creating.
                viewModel.updateSingleTransaction(it) {
                    navigateBack()
                }
            }
        } else {
            viewModel.incomeRequest?.let {
                viewModel.createTransaction(
                    it,
                    { availToBudgetDialog.show() },
                    { navigateBack() }
                )
            }
        }
    }
    
    private inner class MemoTextWatcher : TextWatcher {
        
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }
        
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
        
        override fun afterTextChanged(s: Editable?) {
            val memo = s.toString()
            // An emptied memo is stored as null rather than an empty string, and the icon switches
            // back to its off state.
            viewModel.incomeRequest?.memo =
                if (memo.isEmpty()) null else memo
            binding.memoIcon.setImageResource(
                if (memo.isEmpty()) R.drawable.edit_note_off else R.drawable.edit_note_on
            )
        }
        
    }
}
