/*
 * Handles every click on the budget settings screen and its two format dialogs, dispatching on an
 * integer kind. Kind 0 builds an update request from the changed fields and saves it. Kinds 1–3
 * apply a number format and kinds 4–6 apply a date format. Kind 7 goes back, kinds 8 and 9 open
 * the dialogs, and any other value opens the currency picker. Kinds 8 and 9 attach new listeners
 * of kinds 1–6 to the dialog options, so those kinds only fire after their dialog is shown. Each
 * option marks its choice, refreshes the save button and then dismisses its dialog.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.request.UpdateUserDataReq
import com.garnedor.bestbudget.utils.extensions.getTrimmedTextView
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat

class BudgetSettingsClickListener(
    private val settings: BudgetSettings,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind) {
            0 -> settings.run {

                // Only the settings the user actually changed are sent
                val req = UpdateUserDataReq()

                // A setting whose flag is false leaves its request field at whatever
                // UpdateUserDataReq holds by default.
                if (currencyChanged) {
                    // The field text is turned into a UserCurrency and back through currencyName,
                    // so the request carries the name form currencyName produces rather than the
                    // raw text.
                    req.currency = UserCurrency.currencyName(UserCurrency.fromName(binding.currencyField.getTrimmedTextView()))
                }

                if (dateChanged) {
                    req.dateFormat = UserDateFormat.getDisplayFormat(UserDateFormat.fromDisplayFormat(binding.dateFormatField.getTrimmedTextView()))
                }

                if (numberChanged) {
                    // Unlike currency and date, the number format text goes through getNameForDemo
                    // and is not first parsed into a UserNumberFormat.
                    req.numberFormat = UserNumberFormat.getNameForDemo(binding.numberFormatField.getTrimmedTextView())
                }

                viewModel.saveBudgetSettings(
                    request = req,
                    success = BudgetSettingsAction(this, 2)
                )
            }
            1 -> settings.run {
                val format = UserNumberFormat.PeriodSeparation()
                markNumberFormat(format)
                // Passing only numberFormat lets updateSaveButton compare just this setting
                // against the saved one.
                updateSaveButton(numberFormat = format)
                numberDialog.value.dismiss()
            }
            2 -> settings.run {
                val format = UserNumberFormat.CommaSeparation()
                markNumberFormat(format)
                updateSaveButton(numberFormat = format)
                numberDialog.value.dismiss()
            }
            3 -> settings.run {
                val format = UserNumberFormat.CommaSeparationWithoutGrouping()
                markNumberFormat(format)
                updateSaveButton(numberFormat = format)
                numberDialog.value.dismiss()
            }
            4 -> settings.run {
                val format = UserDateFormat.DayMonthYear()
                markDateFormat(format)
                updateSaveButton(dateFormat = format)
                dateDialog.value.dismiss()
            }
            5 -> settings.run {
                val format = UserDateFormat.MonthDayYear()
                markDateFormat(format)
                updateSaveButton(dateFormat = format)
                dateDialog.value.dismiss()
            }
            6 -> settings.run {
                val format = UserDateFormat.YearMonthDay()
                markDateFormat(format)
                updateSaveButton(dateFormat = format)
                dateDialog.value.dismiss()
            }
            7 -> settings.run {
                // Leaves without saving; choices made on this screen are not sent.
                findNavController().navigateUp()
            }
            8 -> settings.numberDialog.value.run {
                show()
                // Set after show, so back or an outside tap closes the dialog without applying a
                // choice.
                setCancelable(true)
                getBinding().run {
                    // Listeners are attached again on each open; setOnClickListener replaces the
                    // previous one on the same view, so clicks do not stack.
                    periodOption.setOnClickListener(BudgetSettingsClickListener(settings, 1))
                    commaOption.setOnClickListener(BudgetSettingsClickListener(settings, 2))
                    commaNoGroupingOption.setOnClickListener(BudgetSettingsClickListener(settings, 3))
                }
            }
            9 -> settings.dateDialog.value.run {
                show()
                setCancelable(true)
                getBinding().run {
                    firstOption.setOnClickListener(BudgetSettingsClickListener(settings, 4))
                    secondOption.setOnClickListener(BudgetSettingsClickListener(settings, 5))
                    thirdOption.setOnClickListener(BudgetSettingsClickListener(settings, 6))
                }
            }
            else -> settings.run {
                findNavController().navigate(
                    resId = R.id.currencyFragment,
                    args = Bundle().apply {
                        // The key must match the one CurrencyFragment reads in onBeforeCreate, so
                        // the picker can receive the current choice.
                        putParcelable("currencyParcel", UserCurrency.fromName(binding.currencyField.getTrimmedTextView()))
                    }
                )
            }
        }
    }

}
