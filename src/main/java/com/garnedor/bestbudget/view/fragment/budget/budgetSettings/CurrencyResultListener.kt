/*
 * Takes a currency picked in CurrencyFragment and stores it in the view model's selectedCurrency.
 * It also puts the currency into the previous back-stack entry's saved state under
 * "currencyParcel", then navigates up. Both kinds run the same steps.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.utils.userPref.UserCurrency

class CurrencyResultListener(
    private val fragment: CurrencyFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(selected: Any?) {
        // A null or non-UserCurrency value throws here, before any state changes.
        selected as UserCurrency
        when(kind) {
            0 -> fragment.run {
                viewModel.selectedCurrency.value = selected
                // Hand the chosen currency back to the previous screen
                findNavController().run {
                    // If there is no previous entry, the safe calls skip the hand-off, but
                    // navigateUp still runs.
                    previousBackStackEntry?.savedStateHandle?.set("currencyParcel", selected)
                    navigateUp()
                }
            }
            else -> fragment.run {
                viewModel.selectedCurrency.value = selected
                findNavController().run {
                    previousBackStackEntry?.savedStateHandle?.set("currencyParcel", selected)
                    navigateUp()
                }
            }
        }
    }

}
