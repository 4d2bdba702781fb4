/*
 * Creates a new budget plan or edits an existing one, depending on whether a Budget arrives in the
 * fragment arguments. Form state lives in CreateUpdatePlanViewModel. onBeforeCreate copies an
 * incoming budget into it, and the text watcher keeps the name current. Results that other
 * destinations return through the back stack entry's saved state go to
 * CreateUpdatePlanResultHandler. The delete, number-format and date-format dialogs are built on
 * the first read of their getters, and the updateXFormatIcons methods mark the current choice in
 * them. Clicks go to CreateUpdatePlanClickListener with a per-button id, and a first-time user
 * gets a reduced layout where back presses do nothing.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan

import android.os.Build
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity
import com.garnedor.bestbudget.data.data_source.local.room.entities.toBudget
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.databinding.DialogDateFormatBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.DialogNumberFormatBudgetBinding
import com.garnedor.bestbudget.databinding.FragmentCreateUpdatePlanBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.setCompoundDrawable
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import com.garnedor.bestbudget.utils.userPref.getCurrencyCode
import com.garnedor.bestbudget.utils.userPref.getDisplayFormat
import com.garnedor.bestbudget.utils.userPref.getDemoValue
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy

/**
 * The base type is given this screen's binding and view model types, along with the inflate
 * function used to build the binding.
 */
@AndroidEntryPoint
class CreateUpdatePlan: Hilt_CreateUpdatePlan<FragmentCreateUpdatePlanBinding, CreateUpdatePlanViewModel>(FragmentCreateUpdatePlanBinding::inflate) {

    /**
     * Set from the isFirstTimeUser argument in onBeforeCreate. While it is true,
     * onBeforeViewCreated trims the layout and the back callback ignores back presses.
     */
    var firstTimeUser: Boolean = false

    /**
     * Backs the overridden viewModel property below, so the base class works with the same
     * instance that viewModels() scopes to this fragment.
     */
    private val viewModelDelegate: CreateUpdatePlanViewModel by viewModels<CreateUpdatePlanViewModel>()

    // The shared factory builds the dialog selected by its numeric id.
    private val deleteDialogLazy = lazy(CreateUpdatePlanDeferredAction(this, 0)) as Lazy<CustomDialog<DialogGenericAlertBinding>>

    /**
     * Like the delete dialog, each of these is created at most once, on the first read of its
     * getter, and reused afterwards.
     */
    private val numberDialogLazy = lazy(CreateUpdatePlanDeferredAction(this, 1)) as Lazy<CustomDialog<DialogNumberFormatBudgetBinding>>

    private val dateDialogLazy = lazy(CreateUpdatePlanDeferredAction(this, 2)) as Lazy<CustomDialog<DialogDateFormatBinding>>

    override fun observeViewModel() {
        super.observeViewModel()
        // Each key is read from this fragment's own back stack entry, where another destination
        // can leave a result for it. The observers follow viewLifecycleOwner and detach when the
        // view is destroyed, and a value still held in the handle is delivered again once
        // observation restarts.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>("currencyParcel")?.observe(
            viewLifecycleOwner, CreateUpdatePlanResultHandler(this, 2)::invoke
        )
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("budgetParcel")?.observe(
            viewLifecycleOwner, CreateUpdatePlanResultHandler(this, 0)::invoke
        )
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("BudgetMembers")?.observe(
            viewLifecycleOwner, CreateUpdatePlanResultHandler(this, 1)::invoke
        )
    }


    override fun registerBackCallback() {
        // Enabled from the start, so it receives every back press while the view exists. For a
        // first-time user it does nothing, which keeps them on this screen.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!firstTimeUser) {
                    findNavController().navigateUp()
                }
            }
        }.let {
            // Registered against viewLifecycleOwner, so the dispatcher drops it when the view is
            // destroyed and a recreated view does not end up with two callbacks.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
    }


    override fun onBeforeCreate() {
        // A missing argument bundle or missing key yields null, which leads to the add-plan layout
        // below.
        val budget: Budget? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("budgetParcel", BudgetEntity::class.java)
            } else {
                // Before API 33 the untyped, deprecated overload is used. The safe cast turns a
                // Parcelable of another type into null instead of throwing.
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("budgetParcel") as? BudgetEntity
            }?.toBudget()
        }
        if (budget != null) {
            populateBudget(budget)
        } else {
            // New plan: the title switches to the add text and the close button replaces the back
            // button.
            binding.planTitle.text = getString(R.string.add_budget_plan)
            binding.backButton.hide()
            binding.closeButton.show()
        }
        // Defaults to false when the arguments or the key are absent. onBeforeViewCreated reads
        // this value to choose the first-time layout.
        firstTimeUser = arguments?.getBoolean("isFirstTimeUser") ?: false
    }

    override fun onBeforeViewCreated() {
        // After populateBudget these view model values equal the edited budget's. Otherwise they
        // are whatever the view model starts with.
        binding.currencyText.text = viewModel.currency.getCurrencyCode()
        binding.dateFormatText.text = viewModel.dateFormat.getDisplayFormat()
        binding.numberFormatText.text = viewModel.numberFormat.getDemoValue()
        // For a first-time user, backButton and closeButton are hidden, overriding the visibility
        // set for a new plan in onBeforeCreate.
        if (firstTimeUser) {
            binding.firstTimeInfo.show()
            binding.membersRow.hide()
            binding.saveButton.text = "Save and Proceed"
            binding.planTitle.text = "Review Budget Plan Settings"
            binding.backButton.hide()
            binding.closeButton.hide()
        }
    }

    /**
     * Exposes the delegate to the base class, and every viewModel read in this fragment resolves
     * to it.
     */
    override val viewModel: CreateUpdatePlanViewModel
        get() = viewModelDelegate

    /**
     * The first read builds the delete dialog, and later reads return the same instance.
     */
    val deleteDialog get() = deleteDialogLazy.value

    val numberDialog get() = numberDialogLazy.value

    val dateDialog get() = dateDialogLazy.value

    /**
     * Copies the budget's id, name, formats, currency, default flag and member count into the view
     * model before rendering. Later saves and updates therefore start from the stored values
     * rather than the view model's own.
     */
    fun populateBudget(budget: Budget) {
        viewModel.selectedBudget = budget
        viewModel.budgetId = budget.budgetId
        viewModel.budgetName = budget.budgetName
        viewModel.dateFormat = budget.dateFormat
        viewModel.numberFormat = budget.numberFormat
        viewModel.currency = budget.currency
        viewModel.isDefaultBudget = budget.isDefaultBudget
        viewModel.memberCount = budget.memberCount
        binding.numberFormatText.text = budget.numberFormat.getDemoValue()
        binding.dateFormatText.text = budget.dateFormat.getDisplayFormat()
        binding.currencyText.text = budget.currency.getCurrencyCode()
        binding.budgetNameInput.setText(budget.budgetName)
        // A count of 0 shows "None", and any other count, for example 3, shows its digits "3".
        binding.memberCount.text = if (budget.memberCount == 0) "None" else budget.memberCount.toString()

        binding.createContainer.hide()
        binding.updateContainer.show()
    }

    /**
     * Exactly one of the three options gets the check icon for the current date format, and the
     * other two are cleared. Reading dateDialog here creates the dialog if it does not exist yet.
     */
    fun updateDateFormatIcons() {
        when (viewModel.dateFormat) {
            is UserDateFormat.DayMonthYear -> {
                dateDialog.binding.firstOption.setCompoundDrawable(
                        resId = R.drawable.ic_check, direction = LayoutDirection.LEFT
                    )
                // Passing four nulls removes every drawable from the option, which clears a check
                // left by an earlier selection.
                dateDialog.binding.secondOption.setCompoundDrawables(
                        null, null, null, null
                    )
                dateDialog.binding.thirdOption.setCompoundDrawables(
                    null, null, null, null
                )
            }
            is UserDateFormat.MonthDayYear -> {
                dateDialog.binding.secondOption.setCompoundDrawable(
                    resId = R.drawable.ic_check, direction = LayoutDirection.LEFT
                )
                dateDialog.binding.firstOption.setCompoundDrawables(
                    null, null, null, null
                )
                dateDialog.binding.thirdOption.setCompoundDrawables(
                    null, null, null, null
                )
            }
            is UserDateFormat.YearMonthDay -> {
                dateDialog.binding.thirdOption.setCompoundDrawable(
                    resId = R.drawable.ic_check, direction = LayoutDirection.LEFT
                )
                dateDialog.binding.firstOption.setCompoundDrawables(
                    null, null, null, null
                )
                dateDialog.binding.secondOption.setCompoundDrawables(
                    null, null, null, null
                )
            }
        }
    }

    /**
     * As with dates, only the option matching the current number format keeps the check icon. The first
     * option is PeriodSeparation, the second CommaSeparation, the third without grouping.
     */
    fun updateNumberFormatIcons() {
        when (viewModel.numberFormat) {
            is UserNumberFormat.CommaSeparation -> {
                numberDialog.binding.secondOption.setCompoundDrawable(
                    resId = R.drawable.ic_check, direction = LayoutDirection.LEFT
                )
                numberDialog.binding.thirdOption.setCompoundDrawables(
                    null, null, null, null
                )
                numberDialog.binding.firstOption.setCompoundDrawables(
                    null, null, null, null
                )
            }
            is UserNumberFormat.PeriodSeparation -> {
                numberDialog.binding.firstOption.setCompoundDrawable(
                    resId = R.drawable.ic_check, direction = LayoutDirection.LEFT
                )
                numberDialog.binding.thirdOption.setCompoundDrawables(
                    null, null, null, null
                )
                numberDialog.binding.secondOption.setCompoundDrawables(
                    null, null, null, null
                )
            }
            is UserNumberFormat.CommaSeparationWithoutGrouping -> {
                numberDialog.binding.thirdOption.setCompoundDrawable(
                    resId = R.drawable.ic_check, direction = LayoutDirection.LEFT
                )
                numberDialog.binding.secondOption.setCompoundDrawables(
                    null, null, null, null
                )
                numberDialog.binding.firstOption.setCompoundDrawables(
                    null, null, null, null
                )
            }
        }
    }

    override fun onViewBound() {
        // The shared listener runs the action selected by its numeric id.
        binding.backButton.setOnClickListener(CreateUpdatePlanClickListener(this, 14))
        binding.closeButton.setOnClickListener(CreateUpdatePlanClickListener(this, 15))
        binding.currencyRow.setOnClickListener(CreateUpdatePlanClickListener(this, 16))
        binding.numberFormatRow.setOnClickListener(CreateUpdatePlanClickListener(this, 17))
        binding.dateFormatRow.setOnClickListener(CreateUpdatePlanClickListener(this, 18))
        binding.saveButton.setOnClickListener(CreateUpdatePlanClickListener(this, 3))
        binding.updateButton.setOnClickListener(CreateUpdatePlanClickListener(this, 0))
        binding.deleteButton.setOnClickListener(CreateUpdatePlanClickListener(this, 4))
        // Stores the trimmed text on each edit, so "  Home " becomes "Home" while the field itself
        // keeps the spaces. A setText call such as the one in populateBudget also reaches this
        // watcher if it is already attached.
        binding.budgetNameInput.doAfterTextChanged {
            it.toString().let { updatedName ->
                viewModel.budgetName = updatedName.trim()
            }
        }
        // onBeforeViewCreated hides the members row for first-time users.
        binding.membersRow.setOnClickListener(CreateUpdatePlanClickListener(this, 5))
    }
}
