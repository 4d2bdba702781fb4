/*
 * Loads the account list into the activity-shared TransactionsViewModel and shows it through an
 * observer, choosing which list from the fragment arguments. onBeforeCreate must fill toAccount
 * and directionType before onBeforeViewCreated reads them to pick the request. accountsLiveData
 * results go to AccountSelectionCallback, and icon taps go to TransactionOptionClickListener.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.databinding.FragmentAccountSelectionBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AccountSelection :
    Hilt_AccountSelection<FragmentAccountSelectionBinding, TransactionsViewModel>(FragmentAccountSelectionBinding::inflate) {

    /**
     * activityViewModels scopes the instance to the host activity, so every fragment in that
     * activity that uses it shares the same account data.
     */
    override val viewModel: TransactionsViewModel by activityViewModels()
    var accountId: String? = null
    var directionType: String? = null
    var toAccount: Boolean = false
    var eventBus: EventBus? = null

    override fun observeViewModel() {
        viewModel.accountsLiveData.observe(viewLifecycleOwner, AccountSelectionCallback(this, 0))
    }

    override fun onBeforeCreate() {
        accountId = arguments?.getString("accountId")
        directionType = arguments?.getString("directionType")
        toAccount = arguments?.getBoolean("isToAccount").orFalse()
        // Touching the lazy delegate creates the shared view model here
        viewModel

    }

    override fun onBeforeViewCreated() {
        eventBus = EventBus.getDefault()
        Inset.applyPaddingInsets(5, binding.root)
        // When toAccount is true, directionType is ignored; otherwise a null directionType means
        // no account request is made at all.
        if(toAccount){
            viewModel.getAccountsAsPayee()
        }else{
            directionType?.let { viewModel.getAccounts(it) }
        }
    }

    override fun onViewBound() {
        binding.iconView.setOnClickListener(TransactionOptionClickListener(this, 3))
    }


}
