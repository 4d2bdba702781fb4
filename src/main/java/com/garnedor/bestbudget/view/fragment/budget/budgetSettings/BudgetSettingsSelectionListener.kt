/*
 * Applies a value chosen elsewhere to the settings screen, with an integer kind saying what the
 * untyped value is. Kind 0 and any unknown kind treat it as a currency, fill the currency field
 * and refresh the save button. Kind 1 marks a number format and kind 2 marks a date format. Each
 * branch casts first, so null or a value of another type throws ClassCastException.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat

class BudgetSettingsSelectionListener(
    private val settings: BudgetSettings,
    private val kind: Int
) : (Any?) -> Unit {


    override fun invoke(selected: Any?) {
        when(kind) {
            0 -> settings.run {
                // After this cast, selected is smart-cast to UserCurrency for the rest of the
                // block.
                selected as UserCurrency
                binding.currencyField.setText(UserCurrency.currencyName(selected))
                updateSaveButton(currency = selected)
            }
            1 -> settings.run {
                selected as UserNumberFormat
                // Each listed subtype only calls markNumberFormat; unlike kind 0, the save button
                // is not refreshed here, and any unlisted subtype is ignored.
                when(selected) {
                    is UserNumberFormat.CommaSeparation -> {
                        markNumberFormat(selected)
                    }
                    is UserNumberFormat.CommaSeparationWithoutGrouping -> {
                        markNumberFormat(selected)
                    }
                    is UserNumberFormat.PeriodSeparation -> {
                        markNumberFormat(selected)
                    }
                }
            }
            2 -> settings.run {
                selected as UserDateFormat
                // Same as kind 1: every listed date format goes to markDateFormat.
                when(selected) {
                    is UserDateFormat.DayMonthYear -> {
                        markDateFormat(selected)
                    }
                    is UserDateFormat.MonthDayYear -> {
                        markDateFormat(selected)
                    }
                    is UserDateFormat.YearMonthDay -> {
                        markDateFormat(selected)
                    }
                }
            }
            else -> settings.run {
                // Identical to kind 0, so an unexpected kind still treats the value as a currency.
                selected as UserCurrency
                binding.currencyField.setText(UserCurrency.currencyName(selected))
                updateSaveButton(currency = selected)
            }
        }
    }
}
