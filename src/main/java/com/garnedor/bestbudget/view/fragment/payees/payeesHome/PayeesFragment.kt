/*
 * Shows the payee list, lets the user filter it and start adding a payee, and hands taps to
 * `PayeesResultHandler`. The navigation arguments are copied into the activity-scoped view model,
 * and they decide the screen's title, its empty-state text and the adapter's icon mode. Data comes
 * in three ways: the `payees` LiveData observer, the search watcher filtering that LiveData's
 * current value, and `showPayees`. All three end in `updateContent`, which chooses between the
 * list and the empty state and feeds `setAdapterData`. Loading starts from `onResume` and from
 * pull-to-refresh.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.databinding.DialogErrorBinding
import com.garnedor.bestbudget.databinding.FragmentPayeesBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.utils.extensions.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PayeesFragment :
    Hilt_PayeesFragment<FragmentPayeesBinding, PayeesVM>(FragmentPayeesBinding::inflate) {

    private var payeeAdapter: PayeeAdapter? = null

    /**
     * The view model is scoped to the activity, so its flags and payee list are shared with other
     * fragments of the same activity and outlive this fragment.
     */
    override val viewModel: PayeesVM by activityViewModels()

    /**
     * The dialog is built only on first access, because `requireContext` fails before the fragment
     * is attached.
     */
    val errorDialog by lazy { CustomDialog.create(requireContext(), DialogErrorBinding::inflate) }

    override fun observeViewModel() {
        // Observer updates always use non-search mode, so a new load shows the add prompt when
        // empty rather than the not-found message.
        viewModel.payees.observe(viewLifecycleOwner) { payees ->
            payees?.let { list ->
                updateContent(list.sortedBy { it.payeeType }, isSearchMode = false)
            }
        }
    }

    override fun onBeforeCreate() {
        viewModel.isReturnsPayee = arguments?.getBoolean("isReturnsPayee").orFalse()
        viewModel.directionType = arguments?.getString("fragmentName")
        viewModel.accountId = arguments?.getString("accountId")
        viewModel.transactionFragmentName = arguments?.getString("transactionFragmentName")

        // The Transfer block runs before the returns block. When both apply, the returns title
        // replaces "Transfer", but search and add stay hidden.
        if (viewModel.directionType == "Transfer") {
            binding.titleText.text = getString(R.string.transfer)
            binding.searchContainer.visibility = View.GONE
            binding.addPayee.visibility = View.GONE
        }

        if (viewModel.isReturnsPayee) {
            binding.noDataTxt.text = getString(R.string.returnPayeeText)
            binding.titleText.text = getString(R.string.returnPayees)
        } else {
            binding.noDataTxt.text = getString(R.string.addPayeeText)
        }
    }

    /** The payees, sorted, on the list (PayeesResultHandler 0). */
    fun showPayees(payees: List<PayeesData>, isSearchMode: Boolean) = updateContent(payees, isSearchMode)

    override fun onBeforeViewCreated() {
        with(binding) {
            setViewModel(this@PayeesFragment.viewModel)
            Inset.applyPaddingInsets(13, root)
        }
    }

    fun updateContent(
        payees: List<PayeesData>,
        isSearchMode: Boolean
    ) {
        // An empty list still reaches `setAdapterData`, so the adapter drops its old rows even
        // while hidden.
        if (payees.isNotEmpty()) {
            setAdapterData(payees)
            binding.rvPayee.show()
            binding.noDataTxt.hide()
            binding.ivNoData.hide()
        } else {
            binding.noDataTxt.show()
            binding.ivNoData.show()
            binding.rvPayee.hide()
            setAdapterData(payees)

            // The empty-state text has three cases. A non-blank search shows not-found, and
            // otherwise the returns flag picks the same text that `onBeforeCreate` set.
            if (isSearchMode) {
                binding.noDataTxt.text = getString(R.string.notFrundPayeeText)
                binding.ivNoData.setImageResource(R.drawable.no_output_24)
            } else {
                if (viewModel.isReturnsPayee) {
                    binding.noDataTxt.text = getString(R.string.returnPayeeText)
                } else {
                    binding.noDataTxt.text = getString(R.string.addPayeeText)
                }
                binding.ivNoData.setImageResource(R.drawable.new_release_24)
            }
        }
    }

    fun setAdapterData(
        payees: List<PayeesData>,
    ) {
        // The first call creates the adapter and attaches it. Later calls swap the list and redraw
        // every row, which is needed because the list can be replaced wholesale.
        payeeAdapter?.let { adapter ->
            adapter.payees = payees
            adapter.notifyDataSetChanged()
        } ?: run {
            // A tap posts the chosen payee on the default EventBus for the calling screen, then
            // pops this screen.
            // The choice goes back as the forms listen for it (PayeeEvent and the payee's category), through
            // PayeesResultHandler.
            payeeAdapter = PayeeAdapter(
                isReturnsMode = viewModel.isReturnsPayee,
                payees = payees,
                onPayeeClick = PayeesResultHandler(this, 1)
            )
            binding.rvPayee.adapter = payeeAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.searchLayout.background = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume queues a reload on the main thread 400 ms later, so coming back from the
        // add-payee sheet reloads the list.
        val loadPayeeTask = Runnable { viewModel.loadPayees() }
        Handler(Looper.getMainLooper()).postDelayed(
            loadPayeeTask,
            400L,
        )
    }

    override fun onViewBound() {

        // Clearing the field fires the watcher with blank text, which shows the full list in
        // non-search mode.
        binding.searchButton.setOnClickListener {
            with(binding) {
                titleText.hide()
                searchButton.hide()
                etSearch.show()
                etSearch.setText("")
                etSearch.requestFocus()
            }
        }
        // Both this button and `countText` open the same sheet with `isManualPayee` true, passing
        // `transactionFragmentName` through.
        binding.addPayee.setOnClickListener {
            findNavController().navigate(
                PayeesFragmentDirections.actionPayeesFragmentToEnterPayeeNameBottomSheet(
                    isManualPayee = true,
                    transactionFragmentName = viewModel.transactionFragmentName,
                ),
            )
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Filtering always starts from the view model's full list sorted by type, not from
                // what is on screen. If that list is null, the screen stays as it is.
                val payees = viewModel.payees.value?.sortedBy { it.payeeType }
                if (payees != null) {
                    // The match is a case-insensitive substring, so "ab" matches "Grab". A null
                    // name is never matched, even when the text is blank.
                    val filteredList = payees.filter { payee ->
                        payee.payeeName?.contains(text, ignoreCase = true) == true
                    }
                    // Blank text counts as no search, so an empty result shows the add prompt
                    // instead of not-found.
                    if (text.isBlank()) {
                        updateContent(filteredList, isSearchMode = false)
                    } else {
                        updateContent(filteredList, isSearchMode = true)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The clear button is visible only while the search field has focus.
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.clearButton.show()
            } else {
                binding.clearButton.hide()
            }
        }

        binding.clearButton.setOnClickListener {
            binding.etSearch.setText("")
        }
        binding.countText.setOnClickListener {
            findNavController().navigate(
                PayeesFragmentDirections.actionPayeesFragmentToEnterPayeeNameBottomSheet(
                    isManualPayee = true,
                    transactionFragmentName = viewModel.transactionFragmentName,
                ),
            )
        }

        binding.refreshLayout.setOnRefreshListener {
            // A refresh asks for all payees with no account filter, and the result arrives through
            // the `payees` observer.
            viewModel.getPayees(accountId = null, isRefresh = true)
        }
    }
}
