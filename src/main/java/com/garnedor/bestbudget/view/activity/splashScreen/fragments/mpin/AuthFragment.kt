/*
 * Drives the PIN screen of the splash flow. It picks which PIN layout is visible from the
 * repository flag, masks the three PIN fields and attaches watchers and listeners to them. The
 * watchers in this package read the fragment's binding and view model directly, and they write the
 * typed PIN into viewModel.pin and viewModel.confirmPin, so those two fields are the state the
 * flow shares. onBeforeViewCreated must run before any watcher fires, because it assigns the
 * activity that the entry watcher navigates through.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import com.garnedor.bestbudget.dialog.CustomDialog
import kotlinx.coroutines.launch
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.garnedor.bestbudget.databinding.DialogForgotPinBinding
import com.garnedor.bestbudget.databinding.FragmentAuthBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.PasswordTransformationCircle
import com.garnedor.bestbudget.utils.extensions.showView
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthFragment : Hilt_AuthFragment<FragmentAuthBinding, AuthPINViewModel>(FragmentAuthBinding::inflate) {
    /**
     * Assigned in onBeforeViewCreated. MpinEntryWatcher calls navigateToNextScreen on it after a
     * correct four-digit PIN, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: SplashScreenActivity
    override val viewModel: AuthPINViewModel by viewModels()
    /**
     * The forgot-PIN dialog, built once (AuthFragmentAction 0) and shown again on each click.
     */
    val lazyMPinOtpVerificationDialog by lazy(AuthFragmentAction(this, 0)) as Lazy<CustomDialog<DialogForgotPinBinding>>

    override fun onBeforeViewCreated() {
        activity = requireActivity() as SplashScreenActivity

        Inset.applyPaddingInsets(5, binding.root)

        // The user name is fetched inside a coroutine, so the label stays empty until the view
        // model returns it.
        launch { binding.tvUserName.text = viewModel.getUserName() }

        binding.etMpin.transformationMethod = PasswordTransformationCircle()
        binding.etNewPin.transformationMethod = PasswordTransformationCircle()
        binding.etConfirmPin.transformationMethod = PasswordTransformationCircle()

        // When MPIN auth is off, the divider is made invisible rather than gone, so it still takes
        // up its space in the layout.
        if (viewModel.mpinRepository.isMpinAuthEnabled()) {
            binding.layoutEnterMpin.isVisible = true
            binding.divider.showView()
        } else {
            binding.layoutEnterMpin.isVisible = false
            binding.divider.isInvisible = true
        }
    }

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
