/*
 * Shows a currency picker with a full list and a searchable result list. It is opened with the
 * currently chosen currency in its arguments. onBeforeCreate reads that currency before the view
 * exists, and onBeforeViewCreated builds the full list adapter so that currency can be marked.
 * onViewBound wires the search field, the buttons and the swap between the two lists. A pick from
 * either list goes to CurrencyResultListener, which stores it and navigates back.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.databinding.FragmentCurrencyBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CurrencyFragment: Hilt_CurrencyFragment<FragmentCurrencyBinding, BudgetSettingsVM>(
    FragmentCurrencyBinding::inflate
) {

    /**
     * Scoped to the activity, so the selectedCurrency written by CurrencyResultListener outlives
     * this fragment.
     */
    override val viewModel: BudgetSettingsVM by activityViewModels()

    /**
     * Stays null when the fragment is opened without arguments or without a currency under the
     * key.
     */
    var selectedCurrency: UserCurrency? = null
    val currencies = UserCurrency.getAllCurrencies()

    override fun onBeforeCreate() {
        // Currency currently chosen on the budget settings screen, if any
        selectedCurrency = arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the untyped call
            // plus a safe cast, which gives null for a missing or differently typed value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("currencyParcel", UserCurrency::class.java)
            } else it.getParcelable("currencyParcel") as? UserCurrency
        }
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(5, binding.root)
        binding.headerLayout.background = null
        // The full list uses kind 1 and search results use kind 0, but CurrencyResultListener
        // treats both kinds the same.
        binding.currencyList.adapter = AdapterCurrency(
            list = currencies,
            selectedCurrency = selectedCurrency,
            onItemClick = CurrencyResultListener(this,1)
            )
    }

    override fun onViewBound() {
        binding.etSearch.onFocusChangeListener = CurrencySearchFocusListener(this)
        binding.etSearch.addTextChangedListener( object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val searchInput = s.toString()
                // Each non-empty edit builds a new adapter over a fresh filter of the full list;
                // clearing the field only swaps visibility and keeps the full list adapter.
                if (searchInput.isNotEmpty()) {
                    // Swap the full list for the filtered search results
                    binding.searchResultList.show()
                    binding.currencyList.hide()
                    // Case-insensitive substring match on the display name, so typing "dol"
                    // matches any name containing "Dol".
                    val filteredList = currencies.filter {
                        UserCurrency.currencyName(it).contains(searchInput,true)
                    }
                    binding.searchResultList.adapter = AdapterCurrency(
                        list = filteredList,
                        selectedCurrency = selectedCurrency,
                        onItemClick = CurrencyResultListener(this@CurrencyFragment, 0)
                    )
                }
                else {
                    binding.searchResultList.hide()
                    binding.currencyList.show()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.searchCancelButton.setOnClickListener(CurrencySearchClickListener(this, 0))
        binding.searchClearButton.setOnClickListener(CurrencySearchClickListener(this,1))
        binding.backButton.setOnClickListener(CurrencySearchClickListener(this,2))
    }

}
