package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BudgetSettings : BaseFragment<FragmentBudgetSettingsBinding, BudgetSettingsVM> (FragmentBudgetSettingsBinding::inflate) {
    /**
     * Scoped to the activity, so the loaded settings outlive this fragment's view.
     */
    override val viewModel by activityViewModels<BudgetSettingsVM>()
    /**
     * Built on first use. showNumberDialog is passed as the binding callback that wires the option
     * clicks.
     */
    private val numberDialog by lazy { CustomDialog(DialogNumberFormatBinding::inflate, ::showNumberDialog){
        show(R.style.AppMiddleDialog)
    } }
    private val dateDialog by lazy { CustomDialog(DialogDateFormatBinding::inflate, ::showDateDialog) {
        show(R.style.AppMiddleDialog)
    } }
    private var dateChanged = false
    private var numberChanged = false
    private var currencyChanged = false

    /**
     * Loads the stored formats and currency. The observers then fill the titles and dialogs.
     */
    override fun onBeforeViewCreated() {
        viewModel.getNumberFormat()
        viewModel.getCurrency()
        viewModel.getDateFormat()
        Inset.applyPaddingInsets(5,binding.root)
    }

    override fun onViewBound() {
        binding.backButton.setOnClickListener{
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.dateFormatLayout.setOnClickListener {
            // When a format is stored, passing it back clears dateChanged before the dialog opens.
            updateSaveButton(df = viewModel.dateFormat.value)
            dateDialog.setBinding()
        }
        binding.numberFormatLayout.setOnClickListener {
            updateSaveButton(df = viewModel.dateFormat.value)
            numberDialog.setBinding()
        }
        binding.currencyLayout.setOnClickListener {

        }
        binding.saveButton.setOnClickListener{
            // Formats and currency save in separate coroutines, so each change can save and
            // confirm on its own.
            if(dateChanged || numberChanged)viewModel.viewModelScope.launch {
                viewModel.updateNumberDateFormats(UserNumberDateFormats(viewModel.numberFormat.value,viewModel.dateFormat.value))
                setPopUpMessage(getString(R.string.changes_saved))
            }
            if(currencyChanged) viewModel.viewModelScope.launch {
                viewModel.saveCurrency(UserCurrency.getCurrencyName(viewModel.currency.value!!))
                setPopUpMessage(getString(R.string.changes_saved))
            }
        }
    }

    // Enables the save button only while some choice differs from the stored setting.
    private fun updateSaveButton( nf : UserNumberFormat? = null, df : UserDateFormat? = null, c : UserCurrency? = null){
        // Defaults stand in while a value has not loaded. For example, a null date format compares
        // as DayMonthYear.
        val currentDateFormat = viewModel.dateFormat.value ?: UserDateFormat.DayMonthYear()
        val currentNumberFormat = viewModel.numberFormat.value ?: UserNumberFormat.CommaSeparation()
        val currentCurrency = viewModel.currency.value ?: UserCurrency.USD()
        // Compared by display format or name, not by instance, so two fresh objects of the same
        // kind count as unchanged. Only flags whose argument is non-null are recomputed.
        if(df != null)dateChanged = UserDateFormat.getDisplayFormat(df) != UserDateFormat.getDisplayFormat(currentDateFormat)
        if(nf != null)numberChanged = UserNumberFormat.getName(nf) != UserNumberFormat.getName(currentNumberFormat)
        if(c!=null){
            currencyChanged = UserCurrency.getCurrencyName(c) != UserCurrency.getCurrencyName(currentCurrency)
            Log.d("SHORTANA", "${UserCurrency.getCurrencyName(c)}___${UserCurrency.getCurrencyName(currentCurrency)}")
        }
        // Save stays enabled while any one of the three flags is set.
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
        // Each observer passes the stored value itself, so it clears the matching changed flag.
        viewModel.currency.observe(viewLifecycleOwner){
            binding.currencyTitle.text = UserCurrency.getCurrencyName(it)
            updateSaveButton(null,null,it)
        }
        viewModel.numberFormat.observe(viewLifecycleOwner){
            updateNumberDialog(it)
            updateSaveButton(it,null,null)
        }
        viewModel.dateFormat.observe(viewLifecycleOwner){
            updateDateDialog(it)
            updateSaveButton(null,it,null)
        }
        // With no arguments the flags are only re-read. With all of them false, the button is
        // disabled.
        viewModel.settingsSaved.observe(viewLifecycleOwner){
            dateChanged = false
            numberChanged = false
            currencyChanged = false
            updateSaveButton()
        }


    }

    /**
     * Marks the current format. All boxes are reset to plain with the custom font, then the chosen
     * one gets the double box and the default typeface.
     */
    fun updateDateDialog(format : UserDateFormat){
        dateDialog.getBinding().apply{
            val glamourousFont = ResourcesCompat.getFont(requireContext(), R.font.glamourous_queens)
            d1mBox.background = null
            d2nBox.background = null
            d3nBox.background = null
            d1masString.typeface = glamourousFont
            d2masString.typeface = glamourousFont
            d3masString.typeface = glamourousFont
            // Anything but the first two formats, such as DayYearMonth, highlights the third box.
            when(format){
                is UserDateFormat.DayMonthYear -> {
                    binding.dateFormatTitle.text = format.format
                    d1mBox.setBackgroundResource(R.drawable.double_boxed_transparent)
                  d1masString.typeface = null
                    d1masString.text = "DD-MM-YYYY"
                    d2masString.text = "DD/MM/YYYY"
                    d3masString.text = "DD.MM.YYYY"
                }
                is UserDateFormat.DirectionDayMonthYear -> {
                    binding.dateFormatTitle.text = format.format
                    d2nBox.setBackgroundResource(R.drawable.double_boxed_transparent)
                  d2masString.typeface = null
                    d1masString.text = "DD-MM-YYYY"
                    d2masString.text = "DD/MM/YYYY"
                    d3masString.text = "DD.MM.YYYY"
                }
                else -> {
                    binding.dateFormatTitle.text = format.format
                    d3nBox.setBackgroundResource(R.drawable.double_boxed_transparent)
                  d3masString.typeface = null
                    d1masString.text = "DD-MM-YYYY"
                    d2masString.text = "DD/MM/YYYY"
                    d3masString.text = "DD.MM.YYYY"
                }
            }
        }
    }

    fun updateNumberDialog(format : UserNumberFormat){
       numberDialog.getBinding().apply{
           val glamourousFont = ResourcesCompat.getFont(requireContext(), R.font.glamourous_queens)
           nfOption1.background = null
           nfOption2.background = null
           nfOption1.typeface = glamourousFont
           nfOption2.typeface = glamourousFont
           // Any format other than CommaSeparation highlights the second option.
           when(format){
               is UserNumberFormat.CommaSeparation -> {
                   binding.numberSeparatorTitle.text = getString(R.string.comma_separators_title)
                   nfOption1.setBackgroundResource(R.drawable.double_boxed_transparent)
                   nfOption1.typeface = null
                   nfOption1.text = "1,000.00"
                   nfOption2.text = "1.000,00"
               }
              else -> {
                   binding.numberSeparatorTitle.text = getString(R.string.dot_separators_title)
                   nfOption2.setBackgroundResource(R.drawable.double_boxed_transparent)
                  nfOption2.typeface = null
                   nfOption1.text = "1,000.00"
                   nfOption2.text = "1.000,00"
              }
           }
       }
    }


    private fun showDateDialog(b : DialogDateFormatBinding){
        // List order is the index used below: boxes 0, 1 and 2 map to DayMonthYear,
        // DirectionDayMonthYear and DayYearMonth.
        listOf(b.d1mBox,b.d2nBox,b.d3nBox).forEachIndexed { index , box ->
            box.setOnClickListener {
                dateDialog.dismissDialog()
              when(index){
                  // A pick only sets the changed flag and the button. Nothing is stored until
                  // Save.
                  0 -> updateSaveButton(df = UserDateFormat.DayMonthYear())
                  1 -> updateSaveButton(df = UserDateFormat.DirectionDayMonthYear())
                  2 -> updateSaveButton(df = UserDateFormat.DayYearMonth())
              }
            }
        }
    }
    private fun showNumberDialog(b : DialogNumberFormatBinding){
        // By list index, nfOption1 maps to comma separation and nfOption2 to dot separation.
        listOf(b.nfOption1,b.nfOption2).forEachIndexed { index , box ->
            box.setOnClickListener {
                numberDialog.dismissDialog()
                when(index){
                    0 -> updateSaveButton(UserNumberFormat.CommaSeparation())
                    1 -> updateSaveButton(UserNumberFormat.DotSeparation())
                }

            }
        }
    }
}
