/*
 * Lets the user create or edit a transfer between two accounts, building the request in the
 * activity-scoped TransactionsViewModel.transferRequest. Choices made on other screens arrive as
 * EventBus events, and their handlers run synchronously to write the account, destination
 * (payeeId), category and EMI amount into both the views and transferRequest. onBeforeViewCreated
 * pre-fills the form from lastTransaction, replaces transferRequest, then replays the saved
 * choices through these same handlers in a fixed order. dateButton checks the account, destination
 * and category, then updates or creates the transaction and navigates back. onDetach clears the
 * shared state so the next open starts empty.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.os.Handler
import android.os.Looper
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.eventBus.AccountEvent
import com.garnedor.bestbudget.data.model.eventBus.CategoryEvent
import com.garnedor.bestbudget.data.model.eventBus.CategorySource
import com.garnedor.bestbudget.data.model.eventBus.EmiEvent
import com.garnedor.bestbudget.data.model.eventBus.PayeeEvent
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.databinding.DialogRemindMeBinding
import com.garnedor.bestbudget.databinding.FragmentTransferBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.getCurrentTime
import com.garnedor.bestbudget.utils.extensions.getTrimmedTextView
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.setDebouncedClickListener
import com.garnedor.bestbudget.utils.extensions.setDrawableWithDirection
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toDoubleOrZero
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.absoluteValue

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class TransferFragment :
    Hilt_TransferFragment<FragmentTransferBinding, TransactionsViewModel>(
        FragmentTransferBinding::inflate
    ) {
    /**
     * Scoped to the activity, so transferRequest, lastTransaction and the selection flags outlive
     * this fragment and are shared with the screens that post events back; onDetach resets them.
     */
    override val viewModel: TransactionsViewModel by activityViewModels()
    /** Posts the delayed edited/deleted messages (TransferReminderAction 2 and 4). */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Lazy, so the dialog is built on first use; the pre-fill in onBeforeViewCreated touches its
     * binding, which sets the checked reminder option before the dialog is ever shown.
     */
    val reminderDialog: CustomDialog<DialogRemindMeBinding> by lazy {
        CustomDialog(requireContext(), DialogRemindMeBinding::inflate)
    }

    /**
     * Assigned in onAttach before registration; every handler and onBeforeViewCreated uses it
     * afterwards, so it must not be read before onAttach.
     */
    private lateinit var eventBus: EventBus

    /**
     * Becomes true once an AccountEvent carries a non-empty name; an empty name does not set it
     * back to false.
     */
    var accountSelected = false


    @Subscribe
    fun onEvent(event: AccountEvent) {
        // Events aimed at other fragments share this type, so only those tagged with this class
        // are applied.
        if (event.fragment == TransferFragment::class) {

            binding.accountLabel.setText(event.accountName)
            viewModel.transferRequest?.accountId = event.accountId
            Log.d("DETEKT ACCOUNT", "ACCOUNT")
            // Choosing a source account marks the category as not selectable; a later ACCOUNTS
            // CategoryEvent decides whether it becomes selectable again.
            viewModel.isTransferCategorySelectable = false

            if(!event.accountName.isNullOrEmpty()){
                accountSelected = true
                binding.iconPrimary.setImageResource(R.drawable.ic_category_check)
            }else{
                binding.iconPrimary.setImageResource(R.drawable.ic_category_non)
            }

            // Once a destination is known, refresh the category and payee for the new source account
            if(!viewModel.transferRequest?.payeeId.isNullOrEmpty()){
                // Sticky posts are still delivered at once to registered subscribers. Because this
                // runs inside an AccountEvent delivery on the same thread, EventBus queues them
                // and delivers them after this handler returns.
                eventBus.postSticky(CategoryEvent(null, null, TransferFragment::class, CategorySource.ACCOUNTS))
                eventBus.postSticky(PayeeEvent(null, null, TransferFragment::class))
            }

            // Only a reconciled transaction under edit locks the source row: grey text, a lock
            // icon, and extraLayout disabled so the account picker can no longer be opened.
            if (viewModel.editingTransaction?.status == "Reconciled") {
                binding.accountLabel.setTextColor(requireContext().getColor(R.color.grey_04))
                binding.accountLabel.setDrawableWithDirection(
                    R.drawable.ic_lock,
                    direction = LayoutDirection.RIGHT
                )
                binding.extraLayout.isEnabled = false
            }


        }
    }

    @Subscribe
    fun onEvent(event: PayeeEvent) {
        if (event.fragment == TransferFragment::class) {
            Log.d("DETEKT PAYEE", "PAYEE")
            binding.noteLabel.setText(event.payeeName)
            // A null payeeId clears the destination; validateInputs then fails on the destination
            // check.
            viewModel.transferRequest?.payeeId = event.payeeId


            if (!event.payeeName.isNullOrEmpty()) {
                binding.iconSecondary.setImageResource(R.drawable.ic_category_check)
            } else {
                binding.iconSecondary.setImageResource(R.drawable.ic_category_non)
            }
        }
    }

    @Subscribe
    fun onEvent(event: CategoryEvent) {
        if (event.fragment == TransferFragment::class) {
            // PAYEE and CATEGORY_SELECTION are handled the same way; any other source falls
            // through and changes nothing.
            when (event.categorySource) {

                // PAYEE and CATEGORY_SELECTION updates apply only while isTransferCategorySelectable is true. This
                // stops them from overwriting a category that an ACCOUNTS event has fixed.
                CategorySource.PAYEE -> {
                    if (viewModel.isTransferCategorySelectable) {
                        binding.categoryLabel.setText(event.categoryName)
                        viewModel.transferRequest?.categoryId = event.categoryId
                        if (!event.categoryName.isNullOrEmpty()) {
                            binding.iconTertiary.setImageResource(R.drawable.ic_tag_yellow)
                        } else {
                            binding.iconTertiary.setImageResource(R.drawable.ic_tag)
                        }
                    }

                }

                CategorySource.CATEGORY_SELECTION -> {
                    if (viewModel.isTransferCategorySelectable) {
                        binding.categoryLabel.setText(event.categoryName)
                        viewModel.transferRequest?.categoryId = event.categoryId
                        if (!event.categoryName.isNullOrEmpty()) {
                            binding.iconTertiary.setImageResource(R.drawable.ic_tag_yellow)
                        } else {
                            binding.iconTertiary.setImageResource(R.drawable.ic_tag)
                        }
                    }
                }

                // ACCOUNTS is the only source that sets isTransferCategorySelectable. A non-empty name fixes the
                // category and locks the label (grey_04, no drawable). An empty name clears the
                // category only if it was fixed before, then marks it selectable with the expand
                // icon.
                CategorySource.ACCOUNTS -> {

                    // Any ACCOUNTS category event hides the EMI/other radio group; only an
                    // EmiEvent or the mortgageType pre-fill shows it again.
                    binding.typeRadioGroup.hide()

                    if (!event.categoryName.isNullOrEmpty()) {
                        binding.categoryLabel.setText(event.categoryName)
                        viewModel.transferRequest?.categoryId = event.categoryId
                        binding.iconTertiary.setImageResource(R.drawable.ic_tag_yellow)
                        viewModel.isTransferCategorySelectable = false

                    } else {
                        // When the category is already selectable, an empty ACCOUNTS event leaves
                        // the category the user picked untouched instead of wiping it.
                        if (!viewModel.isTransferCategorySelectable) {
                            binding.categoryLabel.setText(null)
                            viewModel.transferRequest?.categoryId = null
                            binding.iconTertiary.setImageResource(R.drawable.ic_tag)
                        }
                        viewModel.isTransferCategorySelectable = true
                    }

                    // Styling follows the flag set just above: grey_08 with an expand arrow when
                    // the user may choose, grey_04 with no drawable when the category is fixed.
                    if (viewModel.isTransferCategorySelectable) {
                        binding.categoryLabel.setTextColor(requireContext().getColor(R.color.grey_08))
                        binding.categoryLabel.setDrawableWithDirection(
                            R.drawable.ic_private_expanded,
                            direction = LayoutDirection.RIGHT
                        )
                    } else {
                        binding.categoryLabel.setTextColor(requireContext().getColor(R.color.grey_04))
                        binding.categoryLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }

            }

        }
    }

    @Subscribe
    fun onEvent(event: EmiEvent) {
        // Not filtered by fragment, so every EmiEvent reaches this screen. For example, 1200.0
        // fills the amount, checks incomeRadio and shows the type group, while null or 0.0 hides
        // the group and clears mortgageType.
        if (event.emiAmount != 0.0 && event.emiAmount != null) {
            // The amount is written after the input's pending UI work runs. transferRequest takes
            // it directly because the text watcher runs only once the text changes.
            binding.amountInput.post {
                binding.amountInput.setDoubleValue(event.emiAmount ?: 0.0)
                // Checked with the amount: the event arrives while the account picker covers this page, whose
                // views get their saved state back (the radio unchecked) when it shows again.
                binding.incomeRadio.isChecked = true
            }
            binding.typeRadioGroup.show()
            viewModel.transferRequest?.amount = event.emiAmount
        } else {
            binding.typeRadioGroup.hide()
            viewModel.transferRequest?.mortgageType = null
        }
    }

    /**
     * Sets the defaults first (today's date, hidden type group, currency symbol), so a new
     * transfer needs no further setup; the lastTransaction branch then overwrites them for an
     * edit.
     */
    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(7, binding.rootScrollView)

        binding.typeRadioGroup.hide()

        binding.titleText.text = ApplicationData.getCurrencySymbol(false)

        binding.iconSenary.setImageResource(R.drawable.ic_calender)

        // The label uses the app's chosen date format, while the request always carries
        // dd/MM/yyyy, the format the save call is sent.
        binding.dateLabel.text = formatDate(ApplicationData.getDateFormat(), getCurrentTime())
        viewModel.transferRequest?.transactionDate =
            formatDate("dd/MM/yyyy", getCurrentTime())

        // Pre-fill the form when an existing transaction is being edited
        if (viewModel.lastTransaction != null) {

            // The absolute value is taken, so a stored amount such as -250 shows and saves as 250.
            val amount = viewModel.lastTransaction!!.amount.toDoubleOrZero().absoluteValue
            binding.amountInput.setDoubleValue(amount)
            viewModel.transferRequest?.amount = amount

            viewModel.transferRequest?.reminderFreq =
                viewModel.lastTransaction!!.reminderFreq

            // The dialog options do not follow the wording order: one day maps to secondOption,
            // three days to thirdOption, two days to fourthOption. Any other value leaves the
            // dialog and icon as they are.
            when (viewModel.lastTransaction!!.reminderFreq) {

                "One day before" -> {
                    binding.iconSeptenary.setImageResource(R.drawable.ic_green_tick)
                    binding.reminderLabel.setTextColor(requireContext().getColor(R.color.secondaryGreen))
                    reminderDialog.binding.secondOption.isChecked = true
                }

                "Two days before" -> {
                    binding.iconSeptenary.setImageResource(R.drawable.ic_green_tick)
                    binding.reminderLabel.setTextColor(requireContext().getColor(R.color.secondaryGreen))
                    reminderDialog.binding.fourthOption.isChecked = true
                }

                "Three days before" -> {
                    binding.iconSeptenary.setImageResource(R.drawable.ic_green_tick)
                    binding.reminderLabel.setTextColor(requireContext().getColor(R.color.secondaryGreen))
                    reminderDialog.binding.thirdOption.isChecked = true
                }
            }

            // Stored dates use yyyy-MM-dd; if parsing yields null, both the label and the request
            // date become null.
            val date = viewModel.lastTransaction?.transactionDate?.parseDate("yyyy-MM-dd")
            binding.dateLabel.text = date?.let { formatDate(ApplicationData.getDateFormat(), it) }
            viewModel.transferRequest?.transactionDate = date?.let { formatDate("dd/MM/yyyy", it) }

            if (viewModel.lastTransaction?.repeatFrequency != null && viewModel.lastTransaction?.repeatFrequency!!.isNotEmpty()) {
                binding.feeLabel.text = viewModel.lastTransaction?.repeatFrequency
                binding.iconQuinary.setImageResource(R.drawable.ic_day)
            }

            if (!viewModel.lastTransaction?.memo.isNullOrEmpty()) {
                binding.descriptionInput.setText(viewModel.lastTransaction?.memo)
                binding.iconQuaternary.setImageResource(R.drawable.ic_description_red)
            }

            // Any value other than "None", null included, shows the reminder row and copies the
            // value into its label.
            if (viewModel.lastTransaction!!.reminderFreq != "None") {
                binding.dateLayout.show()
                binding.totalLabel.text = viewModel.lastTransaction?.reminderFreq
                viewModel.transferRequest?.reminderFreq =
                    viewModel.lastTransaction!!.reminderFreq
            }

            // Reconciled and Scheduled both lock the status toggle (alpha 0.2, disabled) so the
            // status cannot be changed here; Scheduled also shows the reminder row. Any other
            // status leaves the toggle at its default.
            when (viewModel.lastTransaction!!.status) {
                "Cleared" -> {
                    binding.repeatLabel.text = "Cleared"
                    binding.repeatLabel.setTextColor(requireContext().getColor(R.color.primaryGreen))
                    binding.repeatToggle.isChecked = true
                }

                "Pending" -> {
                    binding.repeatLabel.text = "Pending"
                    binding.repeatToggle.isChecked = false
                }

                "Reconciled" -> {
                    binding.repeatLabel.text = "Reconciled"
                    binding.repeatLabel.setTextColor(requireContext().getColor(R.color.primaryGreen))
                    binding.repeatToggle.isChecked = true
                    binding.repeatToggle.alpha = 0.2f
                    binding.repeatToggle.isEnabled = false
                }

                "Scheduled" -> {
                    binding.repeatLabel.text = "Scheduled"
                    binding.repeatLabel.setTextColor(requireContext().getColor(R.color.primaryGreen))
                    binding.repeatToggle.isChecked = true
                    binding.repeatToggle.alpha = 0.2f
                    binding.repeatToggle.isEnabled = false
                    binding.dateLayout.show()
                }
            }

            binding.iconSenary.setImageResource(R.drawable.ic_calender)
            binding.dateButton.background.setTint(requireContext().getColor(R.color.primaryGreen))
            // Starts the category greyed; the ACCOUNTS or CATEGORY_SELECTION event posted below
            // sets its final colour.
            binding.categoryLabel.setTextColor(requireContext().getColor(R.color.grey_04))

            // transferRequest is replaced only after the fields above are filled and before the
            // events below are posted. This way the handlers' writes to accountId, payeeId and
            // categoryId land on this new object.
            viewModel.transferRequest = AddTransactionReq(
                accountId = viewModel.lastTransaction!!.accountId,
                categoryId = viewModel.lastTransaction!!.categoryId,
                payeeId = viewModel.lastTransaction!!.payeeId,
                memo = viewModel.lastTransaction!!.memo,
                directionType = "Transfer",
                amount = amount,
                transactionDate = viewModel.lastTransaction!!.transactionDate?.parseDate("yyyy-MM-dd")
                    ?.let { formatDate("dd/MM/yyyy", it) },
                status = viewModel.lastTransaction!!.status,
                repeatFreq = viewModel.lastTransaction!!.repeatFrequency,
                mortgageType = viewModel.lastTransaction!!.mortgageType,
                reminderFreq = viewModel.lastTransaction!!.reminderFreq,
                transactionId = viewModel.lastTransaction!!.transactionId
            )

            // Event order matters here. post() delivers synchronously to the @Subscribe handlers
            // on this thread. In editing, transferRequest already has a payeeId by this point, so
            // the AccountEvent handler queues a cleared CategoryEvent (ACCOUNTS) and a cleared
            // PayeeEvent. Those set isTransferCategorySelectable to true and blank the payee. The posts below then
            // restore the payee, and a CATEGORY_SELECTION category is accepted only because
            // isTransferCategorySelectable is now true.
            if (viewModel.selectedAccount != null) {
                // A freshly chosen account (selectedAccount) takes precedence over the one stored
                // on the transaction being edited.
                eventBus.post(
                    AccountEvent(
                        viewModel.selectedAccount?.accountId,
                        viewModel.selectedAccount?.accountName,
                        TransferFragment::class
                    )
                )

            } else {

                eventBus.post(
                    AccountEvent(
                        viewModel.lastTransaction!!.accountId,
                        viewModel.lastTransaction!!.accountName,
                        TransferFragment::class
                    )
                )
            }

            // The stored payee text carries a display prefix that is stripped here, so " to :
            // Savings" shows as "Savings".
            eventBus.post(
                PayeeEvent(
                    viewModel.lastTransaction!!.payeeId,
                    viewModel.lastTransaction?.payee?.removePrefix(" to : "),
                    TransferFragment::class
                )
            )

            // "Category NA" is replayed as an ACCOUNTS event; its non-empty name fixes and greys
            // the category. Any other category goes through CATEGORY_SELECTION and is kept because
            // the account replay has made the category selectable.
            if (viewModel.lastTransaction!!.category == "Category NA") {
                eventBus.post(
                    CategoryEvent(
                        viewModel.lastTransaction!!.categoryId,
                        viewModel.lastTransaction!!.category,
                        TransferFragment::class,
                        categorySource = CategorySource.ACCOUNTS
                    )
                )
            } else {
                eventBus.post(
                    CategoryEvent(
                        viewModel.lastTransaction!!.categoryId,
                        viewModel.lastTransaction!!.category,
                        TransferFragment::class,
                        categorySource = CategorySource.CATEGORY_SELECTION
                    )
                )
            }

            if (viewModel.lastTransaction?.mortgageType != null) {

                // The value is compared with the localized strings. A value that matches neither
                // string still shows the group, with no radio checked by this code.
                when (viewModel.lastTransaction?.mortgageType) {
                    getString(R.string.emi) -> binding.incomeRadio.isChecked = true
                    getString(R.string.other_activity) -> binding.expenseRadio.isChecked = true
                }
                binding.typeRadioGroup.show()

            } else {
                binding.typeRadioGroup.hide()
            }

        }

        // The action card appears only when the view model is in edit mode and the transaction
        // being edited has type "Transfer"; in every other case it is GONE.
        binding.actionCard.visibility =
            if (viewModel.isEditMode && viewModel.editingTransaction?.type == "Transfer") View.VISIBLE else View.GONE

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        eventBus = EventBus.getDefault()
        // Registered in onAttach and unregistered in onDetach, so events are received for the
        // whole attachment, including while another screen covers this one.
        eventBus.register(this)
    }

    override fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        // dateButton acts as the save button; it is hidden while the soft keyboard is open.
        binding.dateButton.isVisible = !isOpen
    }

    override fun onViewBound() {

        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit, programmatic ones from setDoubleValue included, rewrites the amount
                // and re-runs updateSaveTint. The amount is not one of the checks in
                // validateInputs, so it never changes the tint.
                viewModel.transferRequest?.amount = binding.amountInput.getCleanDoubleValue()
                updateSaveTint()
            }
        })

        // The source account: the account picker, for a transfer.
        binding.extraLayout.setOnClickListener(TransferOptionClickListener(this, 6))

        // The reminder options as TransferFragmentCallback 1 hooks them before each show.
        binding.dateLayout.setOnClickListener {
            // A new listener is bound on each open because transferRequest may have been replaced
            // since the last open (for example by the edit pre-fill). With no request, the dialog
            // opens without a listener.
            viewModel.transferRequest?.let { reminderDialog.binding.optionGroup.setOnCheckedChangeListener(ReminderFreqChangeListener(reminderDialog.binding, it, this@TransferFragment, 2)) }
            reminderDialog.show()
        }

        binding.repeatSection.setOnClickListener(TransferOptionClickListener(this, 0))

        // The destination: the other accounts, once a source account is chosen.
        binding.contentLayout.setOnClickListener(TransferOptionClickListener(this, 8))

        // The category, which only a destination without its own category lets the user choose.
        binding.sectionLayout.setOnClickListener(TransferOptionClickListener(this, 9))

        // The date, no later than today.
        binding.typeLayout.setOnClickListener(TransferOptionClickListener(this, 10))

        binding.descriptionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val isEmpty = text.isEmpty()
                // An empty description is stored as null rather than as an empty string, and the
                // icon switches back to the plain one.
                viewModel.transferRequest?.memo = if (isEmpty) null else text
                val iconRes =
                    if (isEmpty) R.drawable.ic_description else R.drawable.ic_description_red
                binding.iconQuaternary.setImageResource(iconRes)
            }
        })

        binding.accountLayout.setOnClickListener {}

        binding.repeatToggle.setOnCheckedChangeListener(StatusCheckListener(this, 2))

        binding.typeRadioGroup.setOnCheckedChangeListener(TransferMortgageCheckListener(this))

        binding.dateButton.setDebouncedClickListener {
            // Runs the checks with messages shown; saving happens only when all three pass.
            if (validateInputs()) saveTransaction()
        }

        binding.submitButton.setOnClickListener(TransferOptionClickListener(this, 1))
    }

    override fun onDetach() {
        super.onDetach()
        // These fields live in the activity-scoped view model, so clearing them stops the next
        // transfer screen from pre-filling from this session or writing into a stale request.
        viewModel.transactionsLiveData.value = null
        viewModel.lastTransaction = null
        viewModel.transferRequest = null
        viewModel.isTransferCategorySelectable = false
        eventBus.unregister(this)
    }

    fun validateInputs(showMessage: Boolean = true): Boolean {

        // The checks run in order and stop at the first failure, so only one message appears. For
        // example, with an account chosen and no destination, the result is "Please select a
        // destination account!". Each check needs both a visible label and the matching ID in
        // transferRequest.
        return when {
            binding.accountLabel.getTrimmedTextView().isEmpty() || viewModel.transferRequest?.accountId.isNullOrEmpty() -> {

                if (showMessage)
                    MessageBar.create(
                        "Please select an account!",
                        anchor = binding.rootScrollView,
                        isError = true
                    ).show()
                false
            }
            binding.noteLabel.getTrimmedTextView().isEmpty() || viewModel.transferRequest?.payeeId.isNullOrEmpty() -> {

                if (showMessage)
                    MessageBar.create(
                        "Please select a destination account!",
                        anchor = binding.rootScrollView,
                        isError = true
                    ).show()
                false
            }

            binding.categoryLabel.getTrimmedTextView()
                .isEmpty() || viewModel.transferRequest?.categoryId.isNullOrEmpty() -> {

                if (showMessage)
                    MessageBar.create(
                        "Please select a category!",
                        anchor = binding.rootScrollView,
                        isError = true
                    ).show()
                false
            }

            else -> true
        }
    }

    override fun onResume() {
        super.onResume()
        // Selections made on other screens may have changed while this fragment was paused, so the
        // tint is recomputed on return.
        updateSaveTint()
    }

    fun updateSaveTint() {
        // Checks silently: green means all three checks pass, red means at least one fails.
        if (validateInputs(false)) {
            binding.dateButton.background.setTint(requireContext().getColor(R.color.primaryGreen))
        } else {
            binding.dateButton.background.setTint(requireContext().getColor(R.color.redPrimary))
        }
    }

    fun saveTransaction() {
        // The radio choice counts only while the group is visible; "EMI" or "Other Activity" is
        // sent, or null if neither radio is checked. A hidden group always clears mortgageType.
        if (binding.typeRadioGroup.isVisible) {
            viewModel.transferRequest?.mortgageType =
                if (binding.incomeRadio.isChecked) "EMI" else if (binding.expenseRadio.isChecked) "Other Activity" else null
        } else {
            viewModel.transferRequest?.mortgageType = null
        }

        // An existing lastTransaction means edit mode, so the request is sent as an update;
        // otherwise a new transaction is created. A null transferRequest skips saving and
        // navigation.
        if (viewModel.lastTransaction != null) {
            viewModel.transferRequest?.let { transaction ->
                viewModel.updateSingleTransaction(transaction) {
                    navigateBack()
                }
            }
        } else {
            viewModel.transferRequest?.let {
                viewModel.createTransaction(it, null) {
                    navigateBack()
                }
            }
        }
    }

    fun navigateBack() {
        // Ask the previous screen to reload its data
        findNavController().previousBackStackEntry?.savedStateHandle?.set("RefreshData", true)

        // Unless the previous destination is vpFragment, or isTransfer is set, this jumps to the
        // global transactions destination; in those two cases it goes back up. In either case the
        // previous entry, if there is one, has already been flagged with RefreshData.
        if (findNavController().previousBackStackEntry?.destination?.id != R.id.vpFragment && !viewModel.isTransfer)
            findNavController().navigate(R.id.action_global_transactions)
        else
            findNavController().navigateUp()
    }

}
