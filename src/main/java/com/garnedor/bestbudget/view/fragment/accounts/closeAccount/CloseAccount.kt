/*
 * Drives the close-account screen. It reads the account from the fragment arguments and asks
 * CloseAccountVM for transfer targets when the balance may need moving. It also wires the buttons
 * to CloseAccountClickListener. Lookup results come back through two CloseAccountObserver
 * instances, which fill the lists and write the chosen target into transferAccountId. The delete
 * click later reads that field to build the close request.
 */
package com.garnedor.bestbudget.view.fragment.accounts.closeAccount

import androidx.fragment.app.viewModels
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.FragmentCloseAccountBinding
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CloseAccount: Hilt_CloseAccount<FragmentCloseAccountBinding, CloseAccountVM>(FragmentCloseAccountBinding::inflate) {

    override val viewModel: CloseAccountVM by viewModels()

    var accountId: String? = null
    var accountName: String? = null
    var accountBalance: Float? = null
    /**
     * Holds "Positive" only until onBeforeCreate runs; if arguments exist, it is replaced by the
     * argument value, which may be null.
     */
    var balanceType: String? = "Positive"


    // Transfer Account Options
    var transferAccountId: String? = null
    var parentRvVisible: Boolean = true

    override fun onBeforeCreate() {
        arguments?.let {
            accountId = it.getString("accountId")
            accountName = it.getString("accountName")
            // getFloat yields 0F when the key is missing, and the check below treats that as a
            // zero balance.
            accountBalance = it.getFloat("accountBalance")
            balanceType = it.getString("balanceType")
        }
    }

    override fun onBeforeViewCreated() {
        binding.setCloseAccount(this)
        binding.toolbarBinding.setTitle(getString(R.string.close_account))

        // Transfer targets are fetched for any type other than "Negative" (null included) when the
        // balance is non-zero; otherwise the transfer section is hidden.
        if (balanceType != "Negative" && accountBalance != 0F) {
            viewModel.getTransferOptions(
                accountId = accountId.toString(),
                CloseAccountObserver(0, this),
                CloseAccountObserver(1, this),
            )
        } else {
            binding.transferToContainer.hide()
            binding.transferMessage.hide()
            binding.transferAmtContainer.hide()
        }
        if (transferAccountId != null) {
            binding.deleteButton.setBackgroundResource(R.drawable.red_menu_box_stroke)
        }
        binding.messageText.text = accountBalance?.toDouble()?.formatAmount()
        binding.subtitleText.text = accountBalance?.toDouble()?.formatAmount()
        // parentRvVisible starts true, so this first toggle sets it to false and hides the option
        // list until the transfer row is tapped.
        toggleParentRv()
    }

    fun toggleParentRv() {
        parentRvVisible = !parentRvVisible
        if (parentRvVisible) {
            binding.parentRvContainer.show()
        } else {
            binding.parentRvContainer.hide()
        }
    }

    override fun onViewBound() {
        binding.deleteButton.setOnClickListener(CloseAccountClickListener(0, this))
        binding.transferToContainer.setOnClickListener(CloseAccountClickListener(1, this))
        binding.confirmButton.setOnClickListener(CloseAccountClickListener(2, this))
        binding.cancelButton.setOnClickListener(CloseAccountClickListener(3, this))
    }
}
