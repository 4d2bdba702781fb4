/*
 * Shows a form that creates a budget account or edits an existing one, with a loan variant that
 * swaps the plain balance for outstanding balance, interest rate and EMI. onBeforeCreate copies
 * the "accountParcel" argument into AddEditViewModel, onBeforeViewCreated writes those viewmodel
 * fields back into the inputs, and actions() adds text watchers that push each edit into the
 * viewmodel and rerun validateForm. validateForm checks the viewmodel fields, compares them with
 * editingAccount to catch edits that change nothing, and restyles the save button. Observers on
 * isLoanAccount, both balance toggles and the type picker's "accountType" result keep layout,
 * labels and colours in step with the viewmodel.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.FragmentAddAccountBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.accounts.AccountType
import com.garnedor.bestbudget.utils.extensions.getString
import com.garnedor.bestbudget.utils.extensions.gone
import com.garnedor.bestbudget.utils.extensions.isTrue
import com.garnedor.bestbudget.utils.extensions.orZero
import com.garnedor.bestbudget.utils.extensions.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * The generic parent fixes the binding and viewmodel types, and the binding is built through
 * FragmentAddAccountBinding::inflate.
 */
@AndroidEntryPoint
class AddAccountFragment :
    Hilt_AddAccountFragment<FragmentAddAccountBinding, AddEditViewModel>(FragmentAddAccountBinding::inflate) {

    /**
     * Scoped to this fragment by viewModels(), so the fields filled in onBeforeCreate are the ones
     * every later method and watcher reads and writes.
     */
    override val viewModel: AddEditViewModel by viewModels()
    /**
     * Read from the "isEditMode" argument. When true, onBeforeViewCreated fills the inputs and
     * locks the type field, and the type-picker result no longer overwrites tvAccountType's text.
     */
    var isEditMode = false
    /**
     * Must be assigned in loadInitialData before the edit-mode branch of onBeforeViewCreated posts
     * to it, or the lateinit access throws.
     */
    lateinit var handler: Handler
    /**
     * Built on first access only, from layoutInflater and requireContext(), so it needs the
     * fragment to be attached when first read.
     */
    private val closeDialog by lazy {
        val dialogBinding = DialogGenericAlertBinding.inflate(layoutInflater)
        AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
    }

    override fun loadInitialData() {
        super.loadInitialData()
        // Bound to the main looper, so anything posted through it runs on the UI thread after the
        // current message finishes.
        handler = Handler(Looper.getMainLooper())
        Inset.applyPaddingInsets(5, binding.root)
    }

    override fun onBeforeCreate() {
        // With no arguments nothing is restored, and the form starts empty as an add form.
        arguments?.apply {
            isEditMode = getBoolean("isEditMode")
            // From API 33 the typed getParcelable overload is used and older versions use the
            // untyped one. The safe cast below drops anything that is not a UserAccounts.
            val accountParcel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("accountParcel", UserAccounts::class.java)
                else getParcelable<Parcelable>("accountParcel")

            (accountParcel as? UserAccounts)?.let { account ->
                viewModel.apply {
                    editingAccount = account
                    accountId = account.accountId
                    accountName = account.accountName.orEmpty()
                    // Maps the stored type string to an AccountType. For example "e-Wallets"
                    // becomes BudgetAccount.EWallets. A null or unknown string leaves
                    // selectedAccountType null, and validateForm then reports "Please select
                    // account type!".
                    selectedAccountType = when (account.accountType ?: "") {
                        "CreditCard" -> {
                            AccountType.BudgetAccount.CreditCard
                        }

                        "Cash" -> {
                            AccountType.BudgetAccount.Cash
                        }

                        "Checking" -> {
                            AccountType.BudgetAccount.Checking
                        }

                        "Savings" -> {
                            AccountType.BudgetAccount.Savings
                        }

                        "LineOfCredit" -> {
                            AccountType.BudgetAccount.LineOfCredit
                        }

                        "e-Wallets" -> {
                            AccountType.BudgetAccount.EWallets
                        }

                        "Mortgage" -> {
                            AccountType.MortgageAndLoans.Mortgage
                        }

                        "VehicleLoan" -> {
                            AccountType.MortgageAndLoans.VehicleLoan
                        }

                        "EducationLoan" -> {
                            AccountType.MortgageAndLoans.EducationLoan
                        }

                        "PersonalLoan" -> {
                            AccountType.MortgageAndLoans.PersonalLoan
                        }

                        "OtherLoans" -> {
                            AccountType.MortgageAndLoans.OtherLoans
                        }

                        "Investment" -> {
                            AccountType.InvestmentAndOthers.Investment
                        }

                        "Retirement" -> {
                            AccountType.InvestmentAndOthers.Retirement
                        }

                        "Asset" -> {
                            AccountType.InvestmentAndOthers.Asset
                        }

                        "Liability" -> {
                            AccountType.InvestmentAndOthers.Liability
                        }

                        else -> null
                    }
                    // Only the magnitude is stored here. The sign is carried by initialBalanceToggle
                    // and outstandingBalanceToggle and reapplied on save, e.g. -250.0 becomes 250.0.
                    balance = abs(account.accountBalance ?: 0.0)
                    // The category is kept as accountDescription so onBeforeViewCreated can detect
                    // "Mortgage & Loans" again.
                    accountDescription = account.accountCategory
                    interestRate = account.interestRate
                    monthlyEmi = account.monthlyEMI
                    accountNote = account.accountNotes
                    // The stored principal goes into loanBalance, apart from balance. For an
                    // existing loan the outstanding-balance watcher writes to loanBalance, and
                    // validateForm checks it.
                    loanBalance = account.principalAmount
                    // In this fragment isLoanAccount true switches the form to the loan layout:
                    // outstanding balance, interest and EMI.
                    if (account.accountCategory == "Mortgage & Loans") {
                        // postValue delivers on the main thread later, so isLoanAccount.value may
                        // still hold the old value until that queued update runs.
                        isLoanAccount.postValue(true)
                    }

                    account.balanceType!!.equals("Negative")
                }
            }
        }
    }

    /**
     * true for isInitialBalance styles etInitialBal and colorLabel, and false styles
     * etOutstandingBal and iconLabel. A zero or empty amount is painted neutral and leaves the
     * label text unchanged.
     */
    fun updateBalanceColors(newBalanceStatus: Boolean, isInitialBalance: Boolean) {
        if (isInitialBalance) {
            if (binding.etInitialBal.getCleanDoubleValue() == 0.0 || binding.etInitialBal.getString()
                    .isEmpty()
            ) {
                binding.etInitialBal.setTextColor(mContext.getColor(R.color.neutral))
                binding.colorLabel.setTextColor(mContext.getColor(R.color.neutral))
                binding.etInitialBal.setHintTextColor(mContext.getColor(R.color.neutral))
            } else {
                if (newBalanceStatus) {
                    binding.colorLabel.text = ApplicationData.getCurrencySymbol(false)
                    binding.colorLabel.setTextColor(mContext.getColor(R.color.mint_green))
                    binding.etInitialBal.setTextColor(mContext.getColor(R.color.mint_green))
                    binding.etInitialBal.setHintTextColor(mContext.getColor(R.color.mint_green))
                } else {
                    binding.colorLabel.text = ApplicationData.getCurrencySymbol(true)
                    binding.colorLabel.setTextColor(mContext.getColor(R.color.amaranth_red))
                    binding.etInitialBal.setTextColor(mContext.getColor(R.color.amaranth_red))
                    binding.etInitialBal.setHintTextColor(mContext.getColor(R.color.amaranth_red))
                }
            }
        } else {
            if (binding.etOutstandingBal.getCleanDoubleValue() == 0.0 || binding.etOutstandingBal.getString()
                    .isEmpty()
            ) {
                binding.etOutstandingBal.setTextColor(mContext.getColor(R.color.neutral))
                binding.iconLabel.setTextColor(mContext.getColor(R.color.neutral))
                binding.etOutstandingBal.setHintTextColor(mContext.getColor(R.color.neutral))
            } else {
                if (newBalanceStatus) {
                    binding.iconLabel.text = ApplicationData.getCurrencySymbol(false)
                    binding.iconLabel.setTextColor(mContext.getColor(R.color.mint_green))
                    binding.etOutstandingBal.setTextColor(mContext.getColor(R.color.mint_green))
                    binding.etOutstandingBal.setHintTextColor(mContext.getColor(R.color.mint_green))
                } else {
                    binding.iconLabel.text = ApplicationData.getCurrencySymbol(true)
                    binding.iconLabel.setTextColor(mContext.getColor(R.color.deep_crimson))
                    binding.etOutstandingBal.setTextColor(mContext.getColor(R.color.amaranth_red))
                    binding.etOutstandingBal.setHintTextColor(mContext.getColor(R.color.amaranth_red))
                }
            }
        }
    }

    /**
     * Returns true only when the checks pass and, for an edit, something differs from
     * editingAccount. Checks run in order and the first failure's message is shown. For example, a
     * loan with a valid name and type but interestRate 0f stops at "Enter a valid interest rate"
     * and never reaches the EMI check.
     */
    fun validateForm(isErrorNeeded: Boolean): Boolean {
        var isEnabled = false
        // The error text is written on every failure, but the panel is shown only when
        // isErrorNeeded is true. Calls with false hide it while still updating the text.
        val showError: (String) -> Unit = { error ->
            binding.error.apply {
                root.isVisible = isErrorNeeded
                errorText.text = error
            }
        }
        viewModel.apply {
            val validationResult = nameValidator.validate(accountName ?: "")
            if (!validationResult.isValid()) {
                validationResult.ifError { showError(it) }
            } else if (selectedAccountType == null) {
                showError("Please select account type!")
            } else if (isLoanAccount.value.isTrue()) {
                // For a new loan the outstanding field writes into balance, and for an existing
                // one it writes into loanBalance, so each case checks the field its watcher fills.
                if (editingAccount == null && balance == 0.0) {
                    showError("The outstanding balance must be greater than zero.")
                } else if (editingAccount != null && (loanBalance == null || loanBalance == 0.0)) {
                    showError("Principal amount can not be zero!")
                } else if (interestRate == null || interestRate == 0f) {
                    showError("Enter a valid interest rate")
                } else if (monthlyEmi == null || monthlyEmi == 0.0) {
                    showError("Enter a valid EMI")
                } else {
                    isEnabled = true
                }
            } else {
                isEnabled = true
            }

            if (isEnabled) {
                val isLoan = isLoanAccount.value.isTrue()
                // Puts back the sign that was stripped on load. A false toggle gives the negative
                // magnitude, and true or null keeps balance. For example balance 250.0 with the
                // toggle off becomes -250.0.
                val updateAccountBalance = if (initialBalanceToggle.value == false) {
                    -abs(balance)
                } else {
                    balance
                }

                // Same sign rule for the principal. A null loanBalance with the toggle off becomes
                // zero through orZero, and with the toggle on it stays null.
                val updatePrincipalAmount = if (outstandingBalanceToggle.value == false) {
                    -(loanBalance?.let { abs(it) }).orZero()
                } else {
                    loanBalance
                }

                // Each is*Edited flag is true when the current value equals the one stored in
                // editingAccount, that is, when the field is unchanged. For a new account
                // editingAccount is null, so the comparison is against null.
                val isNameEdited =
                    accountName == viewModel.editingAccount?.accountName
                // The elvis binds tighter than ==, so a null stored balance compares as 0.0. The
                // signed value is compared: stored -250.0 with balance 250.0 and the toggle on
                // gives 250.0 != -250.0, which counts as a change.
                val isAccountBalanceEdited =
                    updateAccountBalance == viewModel.editingAccount?.accountBalance
                        ?: 0.0
                val isPrincipalAmountEdited =
                    updatePrincipalAmount == viewModel.editingAccount?.principalAmount
                val isInterestRateEdited =
                    interestRate == viewModel.editingAccount?.interestRate
                val isMonthlyEmiEdited =
                    monthlyEmi == viewModel.editingAccount?.monthlyEMI
                val isNoteEdited = accountNote == viewModel.editingAccount?.accountNotes
                val isLoanBalanceEdited = loanBalance == viewModel.editingAccount?.accountBalance
                // A new account always counts as changed
                val isSignEdited = if (viewModel.editingAccount != null) {
                    try {
                        // Any exception while reading the two states counts as no sign change.
                        oldBalanceToggleState != newBalanceToggleState
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } else {
                    true
                }
                // Loans compare the loan fields and skip accountBalance, and other accounts
                // compare only name, balance and note. "No changes were made!" appears only when
                // every compared field matches and the sign did not change.
                if (isLoan) {
                    if (isNameEdited && isPrincipalAmountEdited && isInterestRateEdited && isMonthlyEmiEdited && isNoteEdited && isLoanBalanceEdited && !isSignEdited) {
                        showError("No changes were made!")
                        isEnabled = false
                    }
                } else {
                    if (isNameEdited && isAccountBalanceEdited && isNoteEdited && !isSignEdited) {
                        showError("No changes were made!")
                        isEnabled = false
                    }
                }
            }

            // Only the background changes here, and the save button's click listener stays
            // attached.
            if (isEnabled) {
                binding.saveButton.setBackgroundResource(R.drawable.background_solid_primary)
            } else {
                binding.saveButton.setBackgroundResource(R.drawable.background_saved_button_gradient)
            }
        }
        return isEnabled
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The isAdded and !isDetached guard skips view updates when the fragment is not attached.
        // The loan branch hides the initial-balance and note inputs and shows the
        // outstanding-balance container.
        viewModel.isLoanAccount.observe(viewLifecycleOwner) {
            if (isAdded && !isDetached) {
                if (it.isTrue()) {
                    binding.backIcon.gone()
                    binding.previewColor.gone()
                    binding.previewIcon.gone()
                    binding.initialBalContainer.gone()
                    binding.noteInputLayout.gone()
                    binding.outstandingBalContainer.show()
                } else {
                    binding.backIcon.show()
                    binding.previewColor.show()
                    binding.previewIcon.show()
                    binding.interestAndEmiContainer.gone()
                    binding.initialBalContainer.show()
                    binding.outstandingBalContainer.gone()
                }
            }
        }

        // The type picker hands back a Pair through this back-stack entry's savedStateHandle under
        // "accountType", and first is used as the type label.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Pair<String, Boolean>?>("accountType")
            ?.observe(viewLifecycleOwner) {
                if (isAdded && !isDetached) {
                    // AccountFormObserver sets the picked type (label, loan fields) on the form.
                    AccountFormObserver(this, 0).invoke(it)
                    // In edit mode the label stays as the stored type set in onBeforeViewCreated.
                    if (!isEditMode) {
                        binding.tvAccountType.text = it?.first
                    }
                    binding.cardStartColor.show()
                    binding.cardEndColor.show()
                    // isAsset picks the field: an asset type restyles the initial-balance input,
                    // and anything else restyles the outstanding-balance input, both in the
                    // positive colours.
                    updateBalanceColors(
                        true, viewModel.selectedAccountType?.isAsset?.isTrue() ?: false
                    )
                    validateForm(true)
                }
            }

        // Runs on every toggle change, and when it does, oldBalanceToggleState is recomputed as
        // true only for an asset type with the toggle on.
        viewModel.initialBalanceToggle.observe(viewLifecycleOwner) {
            if (isAdded && !isDetached) {
                viewModel.apply {
                    oldBalanceToggleState = it.isTrue() && selectedAccountType?.isAsset.isTrue()
                }
                if (it.isTrue()) {
                    binding.initialBalanceLabel.text = getString(R.string.initial_balance)
                } else {
                    binding.initialBalanceLabel.text = getString(R.string.initial_balance_minus)
                }
                // A failure while restyling is logged, and validation still runs after it.
                try {
                    updateBalanceColors(it.isTrue(), true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                validateForm(false)
            }
        }

        // Mirrors the initial-balance observer for the loan field. Exceptions from restyling are
        // dropped without logging.
        viewModel.outstandingBalanceToggle.observe(viewLifecycleOwner) {
            if (isAdded && !isDetached) {
                if (it.isTrue()) {
                    binding.balanceLabel.text = getString(R.string.outstanding_balance)
                } else {
                    binding.balanceLabel.text = getString(R.string.outstanding_balance__minus)
                }
                try {
                    updateBalanceColors(it.isTrue(), false)
                } catch (_: Exception) {

                }
                validateForm(false)
            }
        }
    }

    override fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        // Hides the save bar while the soft keyboard is open so it does not sit above the
        // keyboard.
        binding.saveContainer.isVisible = isOpen.not()
    }

    override fun onBeforeViewCreated() {
        // Repeats the loan check from onBeforeCreate's category. In the shown code
        // accountDescription is set only from an edited account.
        if (viewModel.accountDescription == "Mortgage & Loans") {
            viewModel.isLoanAccount.postValue(true)
        }

        if (isEditMode) {
            binding.titleLabel.text = getString(R.string.edit_account)
            binding.etAccountName.setText(viewModel.accountName)
            binding.tvAccountType.apply {
                text = viewModel.selectedAccountType?.label
                isEnabled = false
                // isEnabled was just set to false, so this resolves to 0.5f and dims the type
                // field.
                alpha = if (isEnabled) 1f else 0.5f
            }
            // Disabling rootLayout stops its type-picker navigation from firing, so the type
            // cannot change while editing.
            binding.rootLayout.isEnabled = false
            binding.typeIcon.setImageResource(R.drawable.ic_check_edit)
            // A zero balance leaves both fields empty so their hints show instead of "0". Both
            // fields get the same value because only one of them is visible in each layout.
            if (viewModel.balance == 0.0) {
                binding.etInitialBal.setText(null)
                binding.etOutstandingBal.setText(null)
            } else {
                binding.etInitialBal.setDoubleValue(viewModel.balance)
                binding.etOutstandingBal.setDoubleValue(viewModel.balance)
            }
            if (viewModel.interestRate == 0f) {
                binding.etInterestRate.setText(null)
            } else {
                binding.etInterestRate.setFloatValue(viewModel.interestRate)
            }
            if (viewModel.monthlyEmi == 0.0) {
                binding.etEmi.setText(null)
            } else {
                binding.etEmi.setDoubleValue(viewModel.monthlyEmi)
            }
            if (viewModel.isLoanAccount.value.isTrue().not()) {
                binding.balanceLabel.text = getString(R.string.initial_balance)
            }

            // Restores the sign toggle that matches the account's layout and records which toggle
            // is in use in balanceToggleState.
            viewModel.editingAccount?.run {
                binding.etNotes.setText(accountNotes)
                if (accountCategory == "Mortgage & Loans") {
                    binding.interestAndEmiContainer.show()
                    binding.initialBalContainer.gone()
                    binding.outstandingBalContainer.show()
                    binding.noteLabel.alpha = 0.5f
                    binding.balanceLabel.text = getString(R.string.outstanding_balance)
                    binding.etEmi.setDoubleValue(monthlyEMI)
                    // Interest and principal are shown as magnitudes. The sign is reflected by
                    // outstandingBalanceToggle.
                    binding.etInterestRate.setFloatValue(interestRate?.absoluteValue)
                    binding.etOutstandingBal.setDoubleValue(principalAmount?.absoluteValue)
                    viewModel.outstandingBalanceToggle.value = accountBalance.orZero() >= 0.0
                    viewModel.apply {
                        // True only when the type is an asset and the stored balance is at least
                        // zero. Otherwise the outstanding balance is shown as negative.
                        outstandingBalanceToggle.value =
                            selectedAccountType?.isAsset.isTrue() && accountBalance.orZero() >= 0.0
                    }
                    viewModel.balanceToggleState = BalanceToggleState.OUTSTANDING_BALANCE_TOGGLE
                } else {
                    viewModel.initialBalanceToggle.value = accountBalance.orZero() > 0.0
                    viewModel.apply {
                        // Same rule for non-loan accounts. For example an asset with stored
                        // balance -40.0 gets the toggle off, so validateForm rebuilds -40.0 from
                        // the stored magnitude 40.0.
                        initialBalanceToggle.value =
                            selectedAccountType?.isAsset.isTrue() && accountBalance.orZero() >= 0.0
                    }
                    viewModel.balanceToggleState = BalanceToggleState.INITIAL_BALANCE_TOGGLE
                }

                // Both toggle cases set the old and new states to the same value, so isSignEdited
                // in validateForm starts false. For example a stored -250.0 gives false for both.
                when(viewModel.balanceToggleState) {
                    BalanceToggleState.NONE_BALANCE_TOGGLE, BalanceToggleState.UNINITIALIZED -> {}
                    BalanceToggleState.INITIAL_BALANCE_TOGGLE -> {
                        viewModel.oldBalanceToggleState = accountBalance.orZero() >= 0.0
                        viewModel.newBalanceToggleState = viewModel.oldBalanceToggleState
                    }
                    BalanceToggleState.OUTSTANDING_BALANCE_TOGGLE -> {
                        viewModel.oldBalanceToggleState = accountBalance.orZero() >= 0.0
                        viewModel.newBalanceToggleState = viewModel.oldBalanceToggleState
                    }
                }
            }
            // Posting through the main-looper handler queues this after the earlier isLoanAccount
            // postValue, so validateForm sees the loan flag that has been delivered.
            handler.post {
                if (validateForm(false)) {
                    binding.colorIcon.setImageResource(R.drawable.ic_brush_selected)
                } else {
                    binding.colorIcon.setImageResource(R.drawable.ic_brush)
                }
                // An unmapped stored type string leaves the field showing the select prompt.
                if (viewModel.selectedAccountType == null) {
                    binding.tvAccountType.text = getString(R.string.select_type)
                    binding.typeIcon.setImageResource(R.drawable.ic_check_border)
                }
            }
        }
        // Runs in both add and edit mode so the icons match whatever the viewmodel holds.
        updateIcons()
        binding.typeLabel.text = ApplicationData.getCurrencySymbol(false)
    }

    /**
     * typeIcon shows whether a name exists and colorIcon shows whether a type has been chosen.
     * Watchers call this after each edit.
     */
    fun updateIcons() = binding.apply {
        if (viewModel.accountName.isNullOrEmpty()) {
            typeIcon.setImageResource(R.drawable.ic_check_border)
        } else {
            typeIcon.setImageResource(R.drawable.ic_check_edit)
        }
        if (viewModel.selectedAccountType == null) {
            colorIcon.setImageResource(R.drawable.ic_brush)
        } else {
            colorIcon.setImageResource(R.drawable.ic_brush_selected)
        }
    }

    override fun actions() {
        binding.previewIcon.setOnClickListener {
            binding.etAccountName.requestFocus()
        }
        binding.previewColor.setOnClickListener {
            binding.etInitialBal.requestFocus()
        }
        binding.backIcon.setOnClickListener {
            findNavController().navigateUp()
        }
        // Opens the type picker with both flags false, and the choice comes back through the
        // "accountType" savedStateHandle observed in observeViewModel.
        binding.rootLayout.setOnClickListener {
            findNavController().navigate(
                R.id.action_addAccount_to_accountType,
                Bundle().apply {
                    putBoolean("isOtherTypes", false)
                    putBoolean("disableOtherType", false)
                })
        }
        binding.saveButton.setOnClickListener(AccountClickListener(this, 0))

        // An empty listener still makes the toolbar clickable, so it consumes its own taps.
        binding.toolbarLayout.setOnClickListener {
        }
        binding.colorLayout.setOnClickListener(AccountClickListener(this, 1))
        binding.etAccountName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Stored trimmed, so leading or trailing spaces alone do not differ from the
                // stored name in validateForm.
                viewModel.accountName = s.toString().trim()
                updateIcons()
                validateForm(false)
            }
        })
        binding.etInitialBal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Both toggle branches store the same magnitude, and the sign is applied later in
                // validateForm.
                val num = binding.etInitialBal.getCleanDoubleValue()

                if (viewModel.initialBalanceToggle.value.isTrue()) {
                    viewModel.balance = num
                } else {
                    viewModel.balance = num
                }

                if (viewModel.selectedAccountType is AccountType.BudgetAccount.CreditCard ||
                    viewModel.selectedAccountType is AccountType.BudgetAccount.LineOfCredit ||
                    viewModel.selectedAccountType is AccountType.InvestmentAndOthers.Liability
                ) {
                    updateBalanceColors(false, true)
                } else {
                    updateBalanceColors(true, true)
                }

                // This toggle-based call runs last, so its colours are the ones left on the field.
                if (viewModel.initialBalanceToggle.value.isTrue()) {
                    updateBalanceColors(true, true)
                } else {
                    updateBalanceColors(false, true)
                }
                updateIcons()
                validateForm(false)
            }
        })
        binding.etOutstandingBal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                val num = binding.etOutstandingBal.getCleanDoubleValue()

                // Regardless of the toggle, an existing account writes loanBalance and a new one
                // writes balance, which matches the split validateForm checks.
                if (viewModel.outstandingBalanceToggle.value.isTrue()) {
                    if (viewModel.editingAccount != null) {
                        viewModel.loanBalance = num
                    } else {
                        viewModel.balance = num
                    }
                } else {
                    if (viewModel.editingAccount != null) {
                        viewModel.loanBalance = num
                    } else {
                        viewModel.balance = num
                    }
                }

                if (num == 0.0) {
                    updateBalanceColors(true, false)
                } else {
                    updateBalanceColors(true, false)
                    updateBalanceColors(false, false)
                }

                // As with the initial balance, this toggle-based call decides the colours that
                // stay on the field.
                if (viewModel.outstandingBalanceToggle.value.isTrue()) {
                    updateBalanceColors(true, false)
                } else {
                    updateBalanceColors(false, false)
                }
                updateIcons()
                validateForm(false)
            }
        })
        // Caps input at five characters, for example "12.75".
        binding.etInterestRate.filters = arrayOf(InputFilter.LengthFilter(5))
        binding.etInterestRate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A value of 0f or null makes validateForm reject loan accounts with "Enter a
                // valid interest rate".
                viewModel.interestRate = binding.etInterestRate.getCleanFloatValue()
                updateIcons()
                validateForm(false)
            }
        })
        binding.etEmi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A value of 0.0 or null makes validateForm reject loan accounts with "Enter a
                // valid EMI".
                viewModel.monthlyEmi = binding.etEmi.getCleanDoubleValue()
                updateIcons()
                validateForm(false)
            }
        })
        binding.etNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable stores a null note, which validateForm compares with the stored
                // accountNotes.
                if (s == null) {
                    viewModel.accountNote = null
                } else {
                    viewModel.accountNote = s.toString()
                }
                validateForm(false)
            }
        })
    }

    override fun onCleanup() {
        // Resets the loan flag and form error so the next use of this viewmodel starts in the
        // non-loan layout with no error. Both updates are posted, so they land asynchronously.
        viewModel.isLoanAccount.postValue(false)
        viewModel.formError.postValue(null)
    }
}
