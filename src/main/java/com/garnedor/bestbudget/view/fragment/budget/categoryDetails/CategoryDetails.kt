/*
 * Shows one budget category's figures for a chosen month and lets the user move an amount from it
 * to another category. Setup reads the category and date from the arguments into the view model,
 * fills the labels from them, and seeds the transfer amount with the allocated amount. The
 * picker's choice comes back through the back-stack entry's saved state, and edits to the amount
 * field keep viewModel.amount current. validateAmount gates the transfer and colours its button,
 * while showTransferDialog asks for confirmation and hands the amount to AllocateBudgetAction.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.databinding.FragmentCategoryDetailsBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.dateUtils.DateTool
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.formatMoney
import com.garnedor.bestbudget.utils.extensions.formatMonthLabel
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.safeDouble
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryDetails :
    Hilt_CategoryDetails<FragmentCategoryDetailsBinding, CategoryDetailsVM>(CategoryDetailsInflater) {

    /**
     * Scoped to this fragment; it holds the category, month, amount and target that every callback
     * below reads and writes.
     */
    override val viewModel: CategoryDetailsVM by viewModels()

    override fun onKeyboardVisibilityChanged(visible: Boolean) {

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers pass their value to a CategoryDetailsBinder built with a different index,
        // 0 here and 1 for the stats below.
        viewModel.selectedTabLiveData.observe(viewLifecycleOwner, CategoryDetailsBinder(this, 0)::invoke)
        viewModel.previousStatsLiveData.observe(viewLifecycleOwner) {

        }

        viewModel.categoryStatsLiveData.observe(viewLifecycleOwner, CategoryDetailsBinder(this, 1)::invoke)


    }

    override fun onBeforeCreate() {
        // With no arguments, neither field is assigned here and the edit table stays visible.
        arguments?.let { bundle ->
            viewModel.selectedCategory =
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the typed overload is used; older versions read untyped and cast
                    // with as?, so a value of another type gives null rather than throwing.
                    bundle.getParcelable("category", CategoryData::class.java)
                } else {
                    bundle.getParcelable<Parcelable?>("category") as? CategoryData
                }

            // A missing "selectedDate" becomes an empty string before parsing; the ?: below shows
            // the parsed result may be null, in which case today is used.
            viewModel.selectedMonth =
                bundle.getString("selectedDate").orEmpty().parseDate("yyyy-MM-dd'T'HH:mm:ss.sss'Z'")

            // Editing is hidden when the selected date lies after today (a month still to come);
            // the current month's date is today's, so it stays editable.
            val selectedDate = viewModel.selectedMonth ?: currentDate()
            // Comparing against the end of today rather than now means any time later today still
            // counts as not future.
            val isFuture = selectedDate > DateTool.endOfDay(currentDate())
            if (isFuture) {
                binding.editTableContainer.hideView()
            }
        }
    }


    override fun onBeforeViewCreated() {
        // Gives the layout this fragment and the view model as binding variables for its
        // expressions.
        binding.setCategoryDetails(this)

        binding.budgetData = viewModel

        binding.categoryNameText.text = viewModel.selectedCategory?.categoryName

        Inset.applyPaddingInsets(8, binding.root)

        binding.summaryTitle.text = ApplicationData.getCurrencySymbol(false)

        // The callback is empty, so nothing in this setup waits for the stats request to finish.
        viewModel.getCategoryStatsDatum { }

        // Sets the budget layout as the initial tab.
        viewModel.selectedTabLiveData.value = binding.budgetLayout

        // The transfer amount starts at the whole allocated amount, and the zero or nonzero
        // styling matches what the text watcher applies on later edits.
        viewModel.selectedCategory?.let { data ->
            binding.tvTransferAmt.setDoubleValue(data.amountAllocated)
            viewModel.amount = data.amountAllocated.safeDouble()
            if (data.amountAllocated.safeDouble() == 0.0) {
                binding.iconFive.setImageResource(R.drawable.zero)
                binding.summaryTitle.setTextColor(attachedContext.getColor(R.color.gray_3))
                binding.tvTransferAmt.setTextColor(attachedContext.getColor(R.color.gray_3))
            } else {
                binding.iconFive.setImageResource(R.drawable.negative)
                binding.summaryTitle.setTextColor(attachedContext.getColor(R.color.text_color))
                binding.tvTransferAmt.setTextColor(attachedContext.getColor(R.color.text_color))
            }
            binding.valueOne.text =
                data.amountSpent.formatMoney(attachedContext)

        }

        // Null when no month was parsed, and that null is then passed into the three label strings
        // below.
        val selectedMonth =
            viewModel.selectedMonth?.let { formatDate("MMM yy", it) }


        binding.amountText.text =
            getString(R.string.remaining_at_end_of, selectedMonth)

        binding.nameText.text =
            getString(R.string.spent, selectedMonth)

        binding.valueTen.text =
            getString(R.string.budgeted, selectedMonth)

        binding.labelOne.text =
            getString(R.string.moved_last_month, viewModel.selectedMonth?.let { formatMonthLabel("MMM yy", it) })
        // Silent check at setup: it only sets the transfer button's background, with no message.
        validateAmount(false)
    }

    /**
     * Builds the confirmation text from the formatted amount, the source category name (empty if
     * none) and the target name, and bolds those three parts. Confirming runs AllocateBudgetAction
     * with the unformatted amount.
     */
    fun showTransferDialog(targetName: String, amount: Double) {
        val transferAmount = formatCurrency(amount, attachedContext)
        val source = viewModel.selectedCategory?.categoryName.orEmpty()

        val raw = getString(
            R.string.move_confirm,
            transferAmount,
            source,
            targetName
        )

        // The bolding is applied to the same formatted amount string that was placed in the
        // message, so the two texts match.
        val styled = SpannableUtil.boldWords(raw, transferAmount.toString(), source, targetName)

        val cancelText = getString(R.string.autofill_cate_go_back)
        val title = getString(R.string.plz_confirm)

        showSpannableDialog(
            message = styled,
            title = title,
            positiveText = getString(R.string.allocate),
            negativeText = cancelText,
            boldText = false,
            colorRes = R.color.success,
            iconRes = R.drawable.flush,
            onConfirm = AllocateBudgetAction(this, amount),
        )
    }

    /**
     * Checks run in order: a zero amount fails first, so when both the amount is zero and no
     * target is set, only the amount message shows. The method returns true only for a nonzero
     * amount with a non-empty target id, so negative amounts pass. With showMessage false it only
     * updates the background.
     */
    fun validateAmount(showMessage: Boolean): Boolean {
        val transferAmount = viewModel.amount.safeDouble()
        val isZero = transferAmount == 0.0

        val isValid = when {
            isZero -> {
                if (showMessage) {

                    MessageBar.create(
                        message = "Transfer Amount can not be " + ApplicationData.getCurrencySymbol(false) + "0.00",
                        anchor = binding.root,
                        isError = true
                    ).show()
                }
                false
            }

            // Only the id is checked; targetCategoryName is not looked at.
            viewModel.targetCategoryId.isNullOrEmpty() -> {
                if (showMessage) {
                    MessageBar.create(
                        message = getString(R.string.you_have_selected),
                        anchor = binding.root,
                        isError = true
                    ).show()
                }
                false
            }

            else -> true
        }
        when {
            // spentText is the transfer button, so its background shows at any moment whether a
            // transfer would be accepted.
            isValid -> binding.spentText.setBackgroundResource(R.drawable.bg_state_selector)
            else -> binding.spentText.setBackgroundResource(R.drawable.bg_state_selector_error)
        }

        return isValid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list sheet returns Pair(id, name) under "category" in this entry's saved state. It
        // is read on every view creation, so the choice survives returning to this screen. Until a
        // choice comes back, "category" there is this screen's own argument (the CategoryData).
        (findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.get<Any>("category") as? Pair<*, *>)
            ?.let { (id, name) ->
                id as String
                name as String
                // The stored id is what validateAmount later checks to allow a transfer.
                viewModel.targetCategoryId = id
                viewModel.targetCategoryName = name

                // Shows the chosen name on the target row with a tick and normal text colour.
                binding.valueSeven.text = name
                binding.iconThree.setImageResource(R.drawable.tick)
                binding.valueSeven.setTextColor(attachedContext.getColor(R.color.text_color))
            }
        // Runs again after a target may have been restored so the button background reflects it.
        validateAmount(false)
    }

    override fun actions() {
        binding.apply {
            budgetLayout.setOnClickListener(CategoryDetailsClickListener(this@CategoryDetails, 3))
            valueSeven.setOnClickListener {
                // The picker receives the source category's name under "selected_category", which
                // is null when no category was passed in.
                val bundle = bundleOf("selected_category" to viewModel.selectedCategory?.categoryName)

                findNavController().navigate(
                    R.id.category_list_sheet,
                    bundle
                )
            }

            spentLayout.setOnClickListener(CategoryDetailsClickListener(this@CategoryDetails, 4))

            detailsLayout.setOnClickListener(CategoryDetailsClickListener(this@CategoryDetails, 8))

        // Moving money to the chosen category is a transfer (category/transferamount), confirmed first.
        spentText.setOnClickListener(CategoryDetailsClickListener(this@CategoryDetails, 6))
        iconFive.setOnClickListener(CategoryDetailsClickListener(this@CategoryDetails, 7))

        // The transfer card opens the category picker (listener 5), which hands its choice back
        // here under "category".
        footerLayout.setOnClickListener(CategoryDetailsClickListener(this@CategoryDetails, 5))

        headerLayout.setOnClickListener {
        }
            // Each row gets a shared listener class told apart only by its index.
            rowLayout1.setOnClickListener(CategoryDetailsClickListener(this@CategoryDetails, 0))
            rowLayout2.setOnClickListener(CategoryDetailsClickListener(this@CategoryDetails, 1))
            rowLayout3.setOnClickListener(CategoryDetailsClickListener(this@CategoryDetails, 2))
        }

        // Every edit reparses the field, stores the number as the transfer amount, restyles for
        // zero or nonzero, and revalidates without a message.
        binding.tvTransferAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the number from the field itself rather than from the Editable passed in.
                val cleanAmount = binding.tvTransferAmt.getCleanDoubleValue()
                viewModel.amount = cleanAmount
                if (cleanAmount == 0.0) {
                    binding.iconFive.setImageResource(R.drawable.zero)
                    binding.summaryTitle.setTextColor(attachedContext.getColor(R.color.gray_3))
                    binding.tvTransferAmt.setTextColor(attachedContext.getColor(R.color.gray_3))
                } else {
                    binding.iconFive.setImageResource(R.drawable.negative)
                    binding.summaryTitle.setTextColor(attachedContext.getColor(R.color.text_color))
                    binding.tvTransferAmt.setTextColor(attachedContext.getColor(R.color.text_color))
                }
                validateAmount(false)
            }
        })
    }
}
