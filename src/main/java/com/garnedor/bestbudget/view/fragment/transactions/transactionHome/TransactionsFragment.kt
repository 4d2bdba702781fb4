/*
 * Hosts a three-page pager of income, expense and transfer forms under tabs, and keeps all state
 * in an activity-scoped view model. Arguments are read into that model first: the edited
 * transaction, the account and the direction. View setup then opens the tab that matches the
 * edited transaction's type, or the expense tab if there is none. Because the model outlives this
 * fragment, onDestroy clears the fields set here.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionHome

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.callbacks.CallbackRouter
import app.clicks.ClickDispatchListener
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.core.ui.components.UiLambda
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.CustomTabLayoutBinding
import com.garnedor.bestbudget.databinding.FragmentTransactionsHomeBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionsFragment :
    Hilt_TransactionsFragment<FragmentTransactionsHomeBinding, TransactionsViewModel>(FragmentTransactionsHomeBinding::inflate) {
    private var transaction: Transactions? = null
    private var tabLayoutBinding: CustomTabLayoutBinding? = null
    private var editMode: Boolean = false


    /**
     * Shared with the hosting activity, so values written here stay after this fragment is gone,
     * until they are cleared.
     */
    override val viewModel: TransactionsViewModel by activityViewModels()

    override fun loadInitialData() {
        super.loadInitialData()

        viewModel.incomeRequest = null
        viewModel.expenseRequest = null
        viewModel.transferRequest = null


        // Each request starts fresh with its tab's direction.
        viewModel.incomeRequest = AddTransactionReq().apply { directionType = "Inflow" }
        viewModel.expenseRequest = AddTransactionReq().apply { directionType = "Outflow" }
        viewModel.transferRequest = AddTransactionReq().apply { directionType = "Transfer" }


    }

    override fun onBeforeCreate() {
        arguments?.let {
            // From API 33 the typed getParcelable is used. Older versions cast the untyped result
            // with as?, which gives null for a value of another type.
            transaction =
                if (Build.VERSION.SDK_INT >= 33) it.getParcelable("transactionParcel", Transactions::class.java) else it.getParcelable<Parcelable>(
                    "transactionParcel"
                ) as? Transactions

            viewModel.editingTransaction = transaction
            viewModel.selectedTransaction = transaction
            viewModel.pendingTransaction = transaction
            // The copies clear the third to eighth properties of the transaction
            if (transaction?.type != "Transfer") {
                viewModel.lastTransaction = transaction?.let { t ->
                    t.copy(t.component1(), t.component2(), null, null, null, null, null, null)
                }
            } else {
                viewModel.lastTransaction = transaction
                viewModel.selectedTransaction = transaction?.let { t ->
                    t.copy(t.component1(), t.component2(), null, null, null, null, null, null)
                }
                viewModel.pendingTransaction = transaction?.let { t ->
                    t.copy(t.component1(), t.component2(), null, null, null, null, null, null)
                }
            }

            viewModel.selectedAccount =
                if (Build.VERSION.SDK_INT >= 33) it.getParcelable("accountParcel", UserAccounts::class.java) else it.getParcelable<Parcelable>(
                    "accountParcel"
                ) as? UserAccounts
            viewModel.isTransfer = it.getBoolean("shouldRedirectToDashboard")

            // Any direction other than inflow or transfer is treated as outflow
            val direction: Transaction.Direction? = when (it.getString("directionType")) {
                null -> null
                "Inflow" -> Transaction.Direction.INFLOW
                "Outflow" -> Transaction.Direction.OUTFLOW
                "Transfer" -> Transaction.Direction.TRANSFER
                else -> Transaction.Direction.OUTFLOW
            }
            // postValue hands the value to the main thread later and the LiveData keeps it, so the
            // observer added in observeViewModel still receives it. A missing directionType posts
            // null, and a missing isEditMode reads false.
            viewModel.transactionDetailLiveData.postValue(direction)
            editMode = it.getBoolean("isEditMode")
            viewModel.isEditMode = editMode
        }

    }

    override fun onBeforeViewCreated() {

        with(binding.topbar) {
            Inset.applyMarginInsets(13, this)
        }


        with(binding.pager) {
            // With three pages, this keeps every form page created while another one is shown.
            offscreenPageLimit = 3
            adapter = TransactionsPagerAdapter(fragment = this@TransactionsFragment)
            registerOnPageChangeCallback(
                TransactionsPageChangeCallback(fragment = this@TransactionsFragment)
            )
        }


        // Attached only after the adapter is set, since the mediator builds its tabs from the
        // pager's adapter.
        TabLayoutMediator(binding.tabLayout, binding.pager, CallbackRouter(this, 14))
            .attach()
        // Positions 0, 1 and 2 follow TransactionsPagerAdapter's order of income, expense and
        // transfer. The matching view model field gets the full transaction back in place of any
        // stripped copy from onBeforeCreate. An unknown type leaves the pager where it is.
        if (viewModel.editingTransaction != null) {
            when (viewModel.editingTransaction!!.type) {
                "Inflow" -> {
                    binding.pager.currentItem = 0
                    viewModel.selectedTransaction = transaction
                }

                "Outflow" -> {
                    binding.pager.currentItem = 1
                    viewModel.pendingTransaction = transaction
                }

                "Transfer" -> {
                    binding.pager.currentItem = 2
                    viewModel.lastTransaction = transaction
                }

                else -> {}
            }
        } else {
            // With no edited transaction the expense tab is selected. A tab without a parent
            // TabLayout throws.
            binding.tabLayout.getTabAt(1)?.run {
                val tabLayout = parent
                    ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                tabLayout.selectTab(this, true)
            }
        }

        if (editMode) binding.titleText.text = getString(R.string.edit_txn)
        binding.pager.isSaveEnabled = false
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again
        // with the next one.
        viewModel.transactionDetailLiveData.observe(viewLifecycleOwner, Observer { UiLambda(this, 24).invoke(it) })


    }

    override fun onViewBound() {
        with(binding) {
            with(backButton) {
                setOnClickListener(ClickDispatchListener(this@TransactionsFragment, 17))
            }

        }
    }


    /**
     * The clearing happens here because the model belongs to the activity and would otherwise
     * carry this transaction, account and requests into the next opening. Setting the LiveData to
     * null keeps a later observer from receiving the old direction.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.selectedTransaction = null
        viewModel.pendingTransaction = null
        viewModel.lastTransaction = null
        viewModel.transactionDetailLiveData.value = null


        viewModel.incomeRequest = null
        viewModel.expenseRequest = null
        viewModel.transferRequest = null


        viewModel.availableToSpendCategoryId = null
        viewModel.selectedAccount = null
        viewModel.isTransfer = false
        viewModel.editingTransaction = null


    }
}
