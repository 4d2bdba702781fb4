package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.DialogForgotPinBinding
import com.garnedor.bestbudget.databinding.FragmentAuthBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.PasswordTransformationCircle
import com.garnedor.bestbudget.utils.extensions.showView
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthFragment : BaseFragment<FragmentAuthBinding, AuthPINViewModel>(FragmentAuthBinding::inflate) {
    lateinit var activity: SplashScreenActivity
    override val viewModel: AuthPINViewModel by viewModels()
    /**
     * Only the inflate function reference is cached, so each call builds a new dialog binding.
     */
    private val lazyMPinOtpVerificationDialog: (LayoutInflater) -> DialogForgotPinBinding by lazy { DialogForgotPinBinding::inflate }

    override fun onBeforeViewCreated() {
        // The cast throws if this fragment is hosted by any other activity. The watchers reach
        // navigateToNextScreen through this reference.
        activity = requireActivity() as SplashScreenActivity

        Inset.applyPaddingInsets(5, binding.root)

        binding.tvUserName.text = viewModel.getUserName()

        binding.etMpin.transformationMethod = PasswordTransformationCircle()
        binding.etNewPin.transformationMethod = PasswordTransformationCircle()
        binding.etConfirmPin.transformationMethod = PasswordTransformationCircle()

        // With no MPIN set, the entry row is removed and the divider is made invisible, so it
        // still keeps its layout space.
        if (viewModel.mpinRepository.isMpinSet()) {
            binding.layoutEnterMpin.isVisible = true
            binding.divider.showView()
        } else {
            binding.layoutEnterMpin.isVisible = false
            binding.divider.isInvisible = true
        }
    }

    /**
     * Each view gets its own AuthClickListener integer, with 0 to 4 each used once. Two views
     * given the same value would share a branch.
     */
    override fun actions() {
        binding.etMpin.addTextChangedListener(MpinEntryWatcher(this))
        binding.etMpin.setOnFocusChangeListener(PinFocusListener(this))
        binding.ivBack.setOnClickListener(AuthClickListener(this, 1))
        binding.tvForgotPin.setOnClickListener(AuthClickListener(this, 2))

        binding.etNewPin.addTextChangedListener(MpinAdvanceWatcher(this))
        binding.etNewPin.setOnFocusChangeListener(
            CursorToEndFocusListener(
                0
            )
        )

        binding.etConfirmPin.addTextChangedListener(MpinConfirmWatcher(this))
        binding.etConfirmPin.setOnFocusChangeListener(
            CursorToEndFocusListener(
                1
            )
        )

        binding.btnSubmit.setOnClickListener(AuthClickListener(this, 0))
        binding.btnCancel.setOnClickListener(AuthClickListener(this, 3))
        binding.ivClose.setOnClickListener(AuthClickListener(this, 4))
    }
}
