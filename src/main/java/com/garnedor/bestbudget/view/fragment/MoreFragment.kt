/*
 * Bottom-sheet fragment of extra actions. The transfer and statement rows hand off to
 * MoreOptionClickListener with a type constant, while the payees and settings rows navigate
 * inline. Every row navigates to its destination and then dismisses the sheet. When the show
 * listener runs, the base class setup comes first; then the sheet's padding insets and its
 * expanded, non-full-screen flags are set.
 */
package com.garnedor.bestbudget.view.fragment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.FragmentMoreBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreFragment :
    Hilt_MoreFragment<FragmentMoreBinding, AccountsViewModel>(FragmentMoreBinding::inflate) {
    /**
     * Scoped to this fragment's own ViewModelStore.
     */
    override val viewModel: AccountsViewModel by viewModels()

    override fun setupShowListener() {
        super.setupShowListener()
        val bottomSheet = binding.root
        Inset.applyPaddingInsets(5, bottomSheet)
        fullScreen = false
        expanded = true
    }

    override fun setupViews() {
        binding.layoutTransfer.setOnClickListener(
            MoreOptionClickListener(
                this,
                MoreOptionClickListener.TRANSFER
            )
        )

        binding.layoutStatement.setOnClickListener(
            MoreOptionClickListener(
                this,
                MoreOptionClickListener.STATEMENT
            )
        )

        // The payee list, to add, rename and edit payees.
        binding.layoutPayees.setOnClickListener {
            findNavController().navigate(R.id.payeeFragment)
            dismiss()
        }

        // Settings (profile, devices, account deletion) is reached from this sheet.
        binding.layoutSettings.setOnClickListener {
            findNavController().navigate(R.id.settingsFragment)
            dismiss()
        }
    }
}
