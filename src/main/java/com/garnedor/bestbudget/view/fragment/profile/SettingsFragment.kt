/*
 * Wires the settings screen's views to SettingsClickListener, SettingsDialogFactory and
 * ProfileUpdateCallback objects, each built with this fragment and a kind number. The factory
 * builds the dialogs lazily, on first use. setUpViews asks the view model for user data and sends
 * each emission to a ProfileUpdateCallback. wireOtpDialog gives one OtpResendTimer to both the
 * verify and resend buttons, then starts it and requests the code.
 */
package com.garnedor.bestbudget.view.fragment.profile

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.garnedor.bestbudget.databinding.BottomsheetFingerprintDialogBinding
import com.garnedor.bestbudget.databinding.DialogEmailVerificationBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.FragmentSettingsBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.textOf
import com.garnedor.bestbudget.utils.security.biometrics.BiometricAuth
import com.garnedor.bestbudget.utils.security.biometrics.BiometricCheckerImpl
import com.garnedor.bestbudget.utils.validator.EmailValidator
import com.garnedor.bestbudget.view.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Settings: the user's name and email (rename, change email by a mailed code) and the rows that lead to the
 * subscription, devices, account deletion, MPIN, fingerprint and the outside links. Its actions are the
 * SettingsClickListener ids, SettingsDialogFactory kinds and ProfileUpdateCallback kinds.
 */
@AndroidEntryPoint
class SettingsFragment :
    Hilt_SettingsFragment<FragmentSettingsBinding, ProfileViewModel>(FragmentSettingsBinding::inflate),
    BiometricAuth.BiometricChecker {

    /**
     * Created on first access and scoped to this fragment; Hilt supplies its dependencies because
     * the class is an entry point.
     */
    override val viewModel: ProfileViewModel by viewModels()

    val emailValidator = EmailValidator()

    /**
     * lazy runs the factory only on the first read of value and keeps the result for later reads.
     * The unchecked cast is checked only where that value is used as the named type.
     */
    @Suppress("UNCHECKED_CAST")
    val biometricChecker = lazy(SettingsDialogFactory(this, 4)) as Lazy<BiometricCheckerImpl<MainActivity>>

    /** The subscription alert (switch plan). */
    @Suppress("UNCHECKED_CAST")
    val switchPlanDialog = lazy(SettingsDialogFactory(this, 1)) as Lazy<CustomDialog<DialogGenericAlertBinding>>

    /** The dialog that takes the code mailed to the new email. */
    @Suppress("UNCHECKED_CAST")
    val otpDialog = lazy(SettingsDialogFactory(this, 0)) as Lazy<CustomDialog<DialogEmailVerificationBinding>>

    /**
     * As a property initializer this registers during construction, which meets
     * registerForActivityResult's rule that it run before the fragment is created. Results go to
     * ActivityResultNavigator.
     */
    val activityLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultNavigator(this))

    override fun onBeforeViewCreated() {
        binding.composeView.setContent { SetComposeCode() }
    }

    override fun setUpViews() {
        with(binding) {
            ivBack.setOnClickListener(SettingsClickListener(this@SettingsFragment, 11))
            icEditName.setOnClickListener(SettingsClickListener(this@SettingsFragment, 1))
            etName.setOnClickListener(SettingsClickListener(this@SettingsFragment, 6))
            icEditEmail.setOnClickListener(SettingsClickListener(this@SettingsFragment, 3))
            etEmail.setOnClickListener(SettingsClickListener(this@SettingsFragment, 5))
            etEmail.onFocusChangeListener = EmailFocusChangeListener(this@SettingsFragment)
            btnSave.setOnClickListener(SettingsClickListener(this@SettingsFragment, 4))
            // Cancel undoes an email edit. It puts back the email last loaded into userData (null
            // leaves the field empty), drops focus and hides the error.
            btnCancel.setOnClickListener {
                etEmail.setText(viewModel.userData.value?.email)
                etEmail.clearFocus()
                // With focusableInTouchMode off, a tap on the field reaches its click listener
                // again instead of taking focus.
                etEmail.isFocusableInTouchMode = false
                tvEmailError.visibility = View.GONE
            }
            tvFingerprint.setOnClickListener(SettingsClickListener(this@SettingsFragment, 0))
            tvSubscription.setOnClickListener(SettingsClickListener(this@SettingsFragment, 7))
            // Unlike the rows around it, this one has no SettingsClickListener: each tap calls the
            // factory for kind 6 directly.
            tvSwitchPlan.setOnClickListener { SettingsDialogFactory(this@SettingsFragment, 6).invoke() }
            tvManageDevices.setOnClickListener(SettingsClickListener(this@SettingsFragment, 8))
            tvDeleteAccount.setOnClickListener(SettingsClickListener(this@SettingsFragment, 9))
            // Team up (the clique: organizer, members, invitations).
            binding.root.findViewById<View>(com.garnedor.bestbudget.R.id.tvTeamUp)?.setOnClickListener { androidx.navigation.fragment.NavHostFragment.findNavController(this@SettingsFragment).navigate(com.garnedor.bestbudget.R.id.cliqueFragment) }
            tvPrivacyPolicy.setOnClickListener(SettingsClickListener(this@SettingsFragment, 2))
            tvFeedback.setOnClickListener(SettingsClickListener(this@SettingsFragment, 13))
            tvRateApp.setOnClickListener(SettingsClickListener(this@SettingsFragment, 12))
            tvMpin.setOnClickListener {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@SettingsFragment)
                    .navigate(com.garnedor.bestbudget.R.id.mPinFragment)
            }
        }
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // a new one is added each time setUpViews runs. The next line starts the load whose result
        // this observer receives.
        viewModel.userData.observe(viewLifecycleOwner) { ProfileUpdateCallback(this, 5).invoke(it) }
        viewModel.getUserData()
    }

    /**
     * Wires the code dialog, then starts the wait, requests the code for the new email and says so.
     */
    fun wireOtpDialog(dialog: CustomDialog<DialogEmailVerificationBinding>, onVerified: SettingsDialogFactory) {
        // This shadows the fragment's binding for the rest of the method, so binding below means
        // the dialog's views.
        val binding = dialog.getBinding()
        binding.messageText.text = getString(com.garnedor.bestbudget.R.string.otp_alert)
        // One timer per call, and the verify and resend listeners get this same instance.
        val timer = OtpResendTimer(binding, this)
        binding.verifyButton.setOnClickListener(OtpVerifyClickListener(binding, dialog, onVerified, timer, this))
        binding.otpInput.addTextChangedListener(OtpAfterTextChangedWatcher(binding))
        binding.actionButton.setOnClickListener(SettingsActionClickListener(dialog, this))
        binding.resendButton.setOnClickListener(OtpResendClickListener(binding, this, onVerified, timer))
        // Started just before the request, so OtpResendTimer's 90-second resend lockout starts as
        // the first code is asked for.
        timer.start()
        generateEmailOtp()
        showToast(getString(com.garnedor.bestbudget.R.string.dear_email_cancel_kindly_verify_your_email_to_load_transactions_c))
    }

    /** Requests the code for the email typed in the field. */
    fun generateEmailOtp() {
        // Reads the field at call time, so the code goes to whatever email it holds then. The
        // result callback is empty, so nothing here reacts to the reply.
        viewModel.getOtpForEmail(binding.etEmail.textOf()) {}
    }

    /** The rename dialog, shown while the view model's flag is up. */
    @Composable
    fun SetComposeCode() {
        // collectAsState recomposes this function on each change of the flag, and when the flag
        // drops to false the dialog leaves composition.
        val showRename by viewModel.showRenameDialog.collectAsState()
        if (showRename) {
            // The dialog starts from the name field's current text.
            DialogNameChange(binding.etName.text.toString(), ProfileUpdateCallback(this, 0), SettingsDialogFactory(this, 3))
        }
    }

    override fun onBiometricSuccess() {
        @Suppress("UNCHECKED_CAST")
        val sheet = SettingsDialogFactory(this, 2).invoke() as BottomSheet<BottomsheetFingerprintDialogBinding>
        sheet.show()
        sheet.withBinding { it.actionButton.setOnClickListener(SettingsActionClickListener(this, sheet, 0)) }
    }

    /**
     * Messages from the biometric checker are shown as toasts.
     */
    override fun showMessage(message: String) = showToast(message)
}
