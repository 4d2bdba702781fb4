/*
 * Lets the user review and change the number format, date format and currency, and enables save
 * only while a choice differs from the stored value. onBeforeViewCreated asks the activity-scoped
 * view model to load all three settings. Observers then copy each stored value into its title and
 * dialog highlight and call updateSaveButton. The three changed flags are state shared by those
 * observers, the dialog option clicks and the save flow, and settingsSaved clears them all. The
 * format dialogs are built lazily, the first time a mark method or click listener reads them.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.DialogDateFormatBinding
import com.garnedor.bestbudget.databinding.DialogNumberFormatBinding
import com.garnedor.bestbudget.databinding.FragmentBudgetSettingsBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberDateFormats
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import com.garnedor.bestbudget.utils.userPref.getDemoValue
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BudgetSettings : Hilt_BudgetSettings<FragmentBudgetSettingsBinding, BudgetSettingsVM> (FragmentBudgetSettingsBinding::inflate) {
    /**
     * Scoped to the activity, so the same instance and its loaded settings outlive this fragment's
     * view, including the trip to CurrencyFragment and back.
     */
    override val viewModel by activityViewModels<BudgetSettingsVM>()
    /**
     * Built on first use (BudgetSettingsAction kinds 0 and 1). BudgetSettingsClickListener 8 and 9
     * show them and wire the option clicks.
     */
    val numberDialog = lazy(BudgetSettingsAction(this, 0)) as Lazy<CustomDialog<DialogNumberFormatBinding>>
    val dateDialog = lazy(BudgetSettingsAction(this, 1)) as Lazy<CustomDialog<DialogDateFormatBinding>>
    /**
     * One flag per setting; each updateSaveButton call recomputes only the flag for the argument
     * it gets, so the others keep their last value until settingsSaved clears them.
     */
    var dateChanged = false
    var numberChanged = false
    var currencyChanged = false

    override fun onBeforeViewCreated() {
        // Requests the three stored settings; the results reach the screen through the observers
        // in observeViewModel.
        viewModel.getNumberFormat()
        viewModel.getCurrency()
        viewModel.getDateFormat()
        Inset.applyPaddingInsets(5,binding.root)
    }

    override fun onViewBound() {
        binding.backButton.setOnClickListener{
            // Goes through the dispatcher so registered back callbacks run, instead of popping the
            // back stack directly.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.dateFormatLayout.setOnClickListener(BudgetSettingsClickListener(this, 9))
        binding.numberFormatLayout.setOnClickListener(BudgetSettingsClickListener(this, 8))
        binding.currencyLayout.setOnClickListener(BudgetSettingsClickListener(this, 10))
        // Only the changed settings are sent (BudgetSettingsClickListener 0); the success bar is
        // BudgetSettingsAction 2.
        binding.saveButton.setOnClickListener(BudgetSettingsClickListener(this, 0))
    }

    // Enables the save button only while some choice differs from the stored setting.
    fun updateSaveButton( numberFormat : UserNumberFormat? = null, dateFormat : UserDateFormat? = null, currency : UserCurrency? = null){
        // Fallbacks for when nothing is stored yet are DayMonthYear, CommaSeparation and USD. If
        // no currency is stored and USD is passed, the names match and currencyChanged stays
        // false.
        val currentDateFormat = viewModel.dateFormat.value ?: UserDateFormat.DayMonthYear()
        val currentNumberFormat = viewModel.numberFormat.value ?: UserNumberFormat.CommaSeparation()
        val currentCurrency = viewModel.currency.value ?: UserCurrency.USD()
        // Compared by display text or name, not identity, because each choice is a new instance: a
        // stored MonthDayYear against a new MonthDayYear() gives dateChanged false.
        if(dateFormat != null)dateChanged = UserDateFormat.getDisplayFormat(dateFormat) != UserDateFormat.getDisplayFormat(currentDateFormat)
        if(numberFormat != null)numberChanged = UserNumberFormat.getName(numberFormat) != UserNumberFormat.getName(currentNumberFormat)
        if(currency!=null){
            currencyChanged = UserCurrency.getCurrencyName(currency) != UserCurrency.getCurrencyName(currentCurrency)
            Log.d("SHORTANA", "${UserCurrency.getCurrencyName(currency)}___${UserCurrency.getCurrencyName(currentCurrency)}")
        }
        // One differing setting is enough: dateChanged true with the other two false still enables
        // and darkens the button.
        if(dateChanged || numberChanged || currencyChanged) {
            binding.saveButton.isEnabled = true
            binding.saveButton.background.setTint(attachedContext.getColor(R.color.to_black))
        }else{
            binding.saveButton.background.setTint(attachedContext.getColor(R.color.hint_color))
            binding.saveButton.isEnabled = false
        }
    }
    override fun observeViewModel() {
        super.observeViewModel()
        // Passing the stored value itself makes currency equal to currentCurrency, so each new
        // stored currency resets currencyChanged to false.
        viewModel.currency.observe(viewLifecycleOwner){
            binding.currencyTitle.text = UserCurrency.getCurrencyName(it)
            updateSaveButton(null,null,it)
        }
        // Same pattern as currency: the mark shows the stored format in the dialog, and
        // numberChanged is reset because the value matches itself.
        viewModel.numberFormat.observe(viewLifecycleOwner){
            markNumberFormat(it)
            updateSaveButton(it,null,null)
        }
        viewModel.dateFormat.observe(viewLifecycleOwner){
            markDateFormat(it)
            updateSaveButton(null,it,null)
        }
        // After a save every stored value counts as current, so all flags are cleared and the call
        // without arguments only disables and greys the button.
        viewModel.settingsSaved.observe(viewLifecycleOwner){
            dateChanged = false
            numberChanged = false
            currencyChanged = false
            updateSaveButton()
        }
        // The currency picked in CurrencyFragment (its "currencyParcel" result) fills the field (BudgetSettingsSelectionListener 0).
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>("currencyParcel")
            ?.observe(viewLifecycleOwner, BudgetSettingsSelectionListener(this, 0)::invoke)


    }

    /**
     * Marks the current format. All boxes are reset to plain, then the chosen one gets the double
     * box and the default typeface.
     */
    fun markDateFormat(format : UserDateFormat){
        // Reading value builds the dialog if it does not exist yet, so the mark is in place before
        // the user first opens it.
        dateDialog.value.getBinding().apply{
            // The custom font marks boxes as unselected; the chosen box later drops back to the
            // default typeface.
            val glamourousFont = ResourcesCompat.getFont(requireContext(), R.font.glamourous_queens)
            // Reset first because the same binding is reused across calls; without it a box marked
            // earlier would keep its double box.
            firstOption.background = null
            secondOption.background = null
            thirdOption.background = null
            firstOption.typeface = glamourousFont
            secondOption.typeface = glamourousFont
            thirdOption.typeface = glamourousFont
            // Anything but the first two formats, such as YearMonthDay, highlights the third box.
            when(format){
                is UserDateFormat.DayMonthYear -> {
                    binding.dateFormatTitle.text = UserDateFormat.getDisplayFormat(format)
                    firstOption.setBackgroundResource(R.drawable.double_boxed_transparent)
                  firstOption.typeface = null
                    firstOption.text = "DD/MM/YYYY"
                    secondOption.text = "MM/DD/YYYY"
                    thirdOption.text = "YYYY/MM/DD"
                }
                is UserDateFormat.MonthDayYear -> {
                    binding.dateFormatTitle.text = UserDateFormat.getDisplayFormat(format)
                    secondOption.setBackgroundResource(R.drawable.double_boxed_transparent)
                  secondOption.typeface = null
                    firstOption.text = "DD/MM/YYYY"
                    secondOption.text = "MM/DD/YYYY"
                    thirdOption.text = "YYYY/MM/DD"
                }
                else -> {
                    binding.dateFormatTitle.text = UserDateFormat.getDisplayFormat(format)
                    thirdOption.setBackgroundResource(R.drawable.double_boxed_transparent)
                  thirdOption.typeface = null
                    firstOption.text = "DD/MM/YYYY"
                    secondOption.text = "MM/DD/YYYY"
                    thirdOption.text = "YYYY/MM/DD"
                }
            }
        }
    }

    /**
     * Works like markDateFormat on the number dialog. The backgrounds of nfOption1, secondOption
     * and nfOption2 are cleared, and nfOption1 and nfOption2 get the custom font. CommaSeparation
     * then highlights nfOption1 with the default typeface, CommaSeparationWithoutGrouping
     * highlights secondOption, and anything else, such as PeriodSeparation, highlights nfOption2.
     */
    fun markNumberFormat(format : UserNumberFormat){
       numberDialog.value.getBinding().apply{
           val glamourousFont = ResourcesCompat.getFont(requireContext(), R.font.glamourous_queens)
           nfOption1.background = null
           secondOption.background = null
           nfOption2.background = null
           nfOption1.typeface = glamourousFont
           nfOption2.typeface = glamourousFont
           // The title shows the format's sample value, which BudgetSettingsClickListener 0
           // reads back (getNameForDemo).
           binding.numberSeparatorTitle.text = format.getDemoValue()
           when(format){
               is UserNumberFormat.CommaSeparation -> {
                   nfOption1.setBackgroundResource(R.drawable.double_boxed_transparent)
                   nfOption1.typeface = null
               }
               is UserNumberFormat.CommaSeparationWithoutGrouping -> {
                   secondOption.setBackgroundResource(R.drawable.double_boxed_transparent)
               }
              else -> {
                   nfOption2.setBackgroundResource(R.drawable.double_boxed_transparent)
                  nfOption2.typeface = null
              }
           }
       }
    }


    private fun showDateDialog(b : DialogDateFormatBinding){
        // List order is the index used below: boxes 0, 1 and 2 map to DayMonthYear,
        // MonthDayYear and YearMonthDay.
        listOf(b.firstOption,b.secondOption,b.thirdOption).forEachIndexed { index , box ->
            box.setOnClickListener {
                dateDialog.value.dismiss()
              when(index){
                  0 -> updateSaveButton(dateFormat = UserDateFormat.DayMonthYear())
                  1 -> updateSaveButton(dateFormat = UserDateFormat.MonthDayYear())
                  2 -> updateSaveButton(dateFormat = UserDateFormat.YearMonthDay())
              }
            }
        }
    }
    private fun showNumberDialog(b : DialogNumberFormatBinding){
        listOf(b.nfOption1,b.nfOption2).forEachIndexed { index , box ->
            box.setOnClickListener {
                numberDialog.value.dismiss()
                when(index){
                    0 -> updateSaveButton(UserNumberFormat.CommaSeparation())
                    1 -> updateSaveButton(UserNumberFormat.PeriodSeparation())
                }

            }
        }
    }
}
