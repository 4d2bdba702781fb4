/*
 * Shows the MPIN keypad screen and picks its mode from what is stored. With no stored MPIN it
 * shows a new-MPIN title and the changeMpinTv view. Otherwise it shows a change-MPIN title with
 * the delete and action buttons. Before creation it passes the EnableFingerPrint argument into the
 * view model, and it hands all four clicks to MpinFragmentClickListener.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin

import androidx.fragment.app.viewModels
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.FragmentMpinBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MpinFragment :
    Hilt_MpinFragment<FragmentMpinBinding, MpinViewModel>(FragmentMpinBinding::inflate) {

    override val viewModel: MpinViewModel by viewModels()

    override fun onBeforeCreate() {
        // A missing key reads as false, but missing arguments leave the flag null.
        viewModel.enableFingerPrint = arguments?.getBoolean("EnableFingerPrint")
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(5, binding.root)
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the controls match whatever MPIN is stored at that
        // moment.
        if (viewModel.mPinRepository.getMpin() == null) {
            binding.delete.hide()
            binding.mPinActionBtn.hide()
            binding.changeMpinTv.show()
            binding.keypadTitleTv.text = getString(R.string.new_mpin)
        } else {
            binding.delete.show()
            binding.mPinActionBtn.show()
            binding.changeMpinTv.hide()
            binding.keypadTitleTv.text = getString(R.string.change_mpin)
        }
    }

    override fun onViewBound() {
        // The index tells the listener which view was clicked.
        binding.changeMpinTv.setOnClickListener(MpinFragmentClickListener(this, 0))
        binding.mPinDeleteOneBtn.setOnClickListener(MpinFragmentClickListener(this, 1))
        binding.delete.setOnClickListener(MpinFragmentClickListener(this, 2))
        binding.mPinActionBtn.setOnClickListener(MpinFragmentClickListener(this, 3))
    }
}
