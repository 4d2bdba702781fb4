/*
 * Shows one category's transactions for a date range, grouped by date, with a live text search
 * over them. onBeforeCreate copies the navigation arguments into the view model.
 * onBeforeViewCreated then fills the shared filter request from those values and fetches through
 * the repository, and each successful result is posted to transactionsLiveData. observeViewModel
 * rebinds the list from that LiveData, while the search watcher narrows the same data and hands
 * the result to the current adapter. Button taps go through CategoryTransactionsClickListener,
 * which picks its action from a kind code.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.TransactionResponse
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.model.response.TransactionsResult
import com.garnedor.bestbudget.databinding.FragmentCategoryTransactionsBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.defaultDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.normalizeAmount
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.showView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.gone
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.visible

@AndroidEntryPoint
class CategoryTransactions : Hilt_CategoryTransactions<FragmentCategoryTransactionsBinding, CategoryTransactionsVM>(
    FragmentCategoryTransactionsBinding::inflate){

    /**
     * Scoped to this fragment, so the loaded list and the filter request live as long as the
     * fragment's view model.
     */
    override val viewModel : CategoryTransactionsVM by viewModels()
    /**
     * Null until the first emission arrives, so the search watcher cannot update the list before
     * then.
     */
    var adapter : AdapterTransactionResultCategory? = null

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.transactionsLiveData.observe(viewLifecycleOwner) {
            val transactionsList = it

            // A new adapter is built on every emission, so any search narrowing is replaced by the
            // full list whenever the data changes.
            // Ticking a transaction or opening one belongs to the transactions screens.
            adapter = AdapterTransactionResultCategory(transactionsList, { _, _ -> }, {})

            val recyclerView = binding.recyclerView
            recyclerView.adapter = adapter
            // Shows or hides the empty-state view based on the adapter that was just bound.
            if (adapter!!.itemCount == 0) {
                showView(binding.noData)
            } else hideView(binding.noData)
        }
    }

    override fun onBeforeCreate() {
        // The lateinit fields are only set when arguments exist, and onBeforeViewCreated reads
        // them, so this screen expects arguments.
        arguments?.let{
            viewModel.categoryId = it.getString("categoryId") ?: ""
            viewModel.categoryName = it.getString("categoryName") ?: ""
            // Missing or unparseable date strings fall back to defaultDate(); an absent string is
            // turned into an empty one before parsing.
            viewModel.startDate = parseDate(it.getString("dateStringStart") ?: "", "dd/MM/yyyy") ?: defaultDate()
            viewModel.endDate = parseDate(it.getString("dateStringEnd") ?: "", "dd/MM/yyyy") ?: defaultDate()
        }
    }

    override fun actions() {
        binding.filterButton.setOnClickListener(CategoryTransactionsClickListener(this, 0))

        binding.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Rebuilt on each edit from the full LiveData list rather than from the
                    // adapter's current contents, so deleting characters widens the results again.
                    val lastResults: MutableList<TransactionsResult> = arrayListOf()

                    val userInput = editable.toString()

                    viewModel.transactionsLiveData.value?.forEach {
                        val tempList: ArrayList<Transactions> = arrayListOf()

                        // Text fields match regardless of case, and null fields never match; the
                        // amount is matched on its normalized string form. With empty input every
                        // transaction matches, because any string contains the empty string, so
                        // clearing the box restores every non-empty group.
                        it.transactions.forEach { trans ->
                            if (trans.payee?.contains(userInput, true) == true ||
                                trans.category?.contains(userInput, true) == true ||
                                trans.accountName?.contains(userInput, true) == true ||
                                trans.memo?.contains(userInput, true) == true ||
                                normalizeAmount(trans.amount).toString().contains(userInput)
                            ) {
                                tempList.add(trans)
                            }
                        }
                        // Each date group keeps its date but only its matching transactions, and
                        // groups with no match are dropped. For example, typing "cof" in a group
                        // of three where one payee is "Coffee" leaves that group with one entry.
                        if (tempList.isNotEmpty()) lastResults.add(TransactionsResult(it.date, tempList))
                    }

                    Log.d("RV RESULT", lastResults.size.toString())

                    // Show the empty state when nothing matches
                    if (lastResults.isEmpty()) showView(binding.noData) else hideView(binding.noData)

                    // Before the first emission there is no adapter, so the filtered list is
                    // discarded.
                    adapter?.let { adapter ->
                        adapter.transactionResults = lastResults
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        )

        binding.etSearch.setOnFocusChangeListener { _, hasFocus -> onSearchFocusChange(hasFocus) }

        binding.sortButton.setOnClickListener(CategoryTransactionsClickListener(this, 1))

        binding.totalText.setOnClickListener(CategoryTransactionsClickListener(this, 2))
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(5, binding.root)
        binding.etSearch.clearFocus()
        binding.rootLayout.background = null
        // The empty-state text uses the category name and the start date formatted as MMMyy, so
        // onBeforeCreate must have set both by this point.
        binding.emptyText.text = getString(R.string.no_transactions_in_category, viewModel.categoryName, formatDate("MMMyy", viewModel.startDate))

        // Runs in the view model's scope, so the collection is tied to the view model rather than
        // to the view.
        viewModel.viewModelScope.launch {
            with(viewModel.filterRequest) {
                // Limits the request to this single category and to the date range taken from the
                // arguments.
                categoryId = hashSetOf(viewModel.categoryId)
                setStartDate(viewModel.startDate)
                setEndDate(viewModel.endDate)
                // An empty payee id is normalized to null.
                if (payeeId.isNullOrEmpty()) payeeId = null
            }

            // flowOn moves the upstream repository work to the IO dispatcher; collection stays on
            // the launching scope's dispatcher.
            viewModel.repository.getTransactions(viewModel.filterRequest)
                .flowOn(Dispatchers.IO)
                .collect{ apiState ->
                    when(apiState) {
                        is ApiState.Success -> {
                            // The success data is cast to TransactionResponse, and posting it
                            // triggers the observer in observeViewModel.
                            viewModel.transactionsLiveData.postValue((apiState.data as TransactionResponse).transactionsResult)
                        }
                        is ApiState.Error -> viewModel.postMessage(apiState.message)
                    }
                }
        }
    }

    /**
     * Switches the search box styling between its focused and unfocused states; losing focus also
     * hides the clear control.
     */
    fun onSearchFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            binding.tvCancel.visible()
            binding.etSearch.setDrawable(
                R.drawable.applied_filter_search_icon,
                direction = LayoutDirection.LEFT
            )
            binding.rootLayout.setBackgroundResource(R.drawable.search_box_focus_border)
        } else {
            binding.tvCancel.gone()
            binding.ivClear.gone()
            binding.etSearch.setDrawable(
                R.drawable.search_icon,
                direction = LayoutDirection.LEFT
            )
            binding.rootLayout.background = null
        }
    }
}
