/*
 * Handles clicks on the MPIN screen and its forgot-PIN OTP dialog, picking the action by the
 * integer mode given at construction. Modes 0 to 4 work on an AuthFragment: they save a new PIN,
 * start the biometric prompt, open and wire the OTP dialog, switch to the enter-PIN layout, or
 * toggle PIN visibility; any other mode dismisses a dialog. Saving hands AuthFragmentAction mode 2
 * to viewModel.saveMPIN, and OTP verification gets AuthFragmentAction mode 1. The OTP dialog keeps
 * its current timer and text watcher as view tags keyed by R.id.btnResend and R.id.etOtp, so
 * reopening it can cancel or remove the earlier ones.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.os.CountDownTimer
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView

/**
 * The type of target depends on mode. Modes 0–4 cast it to AuthFragment and any other mode to
 * CustomDialog, so a mismatch throws ClassCastException.
 */
class AuthClickListener(private val target : Any, private val mode : Int) : View.OnClickListener {
    /**
     * The clicked view is ignored, so the same instance can be set on any view, and only mode
     * decides the behaviour.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val authFrag = target as AuthFragment
                // Both viewModel.pin and viewModel.confirmPin must be non-empty and equal before
                // saveMPIN runs. Otherwise the error text tvErrorNewPin is shown instead.
                if (authFrag.viewModel.pin.isEmpty() || authFrag.viewModel.confirmPin.isEmpty()) {
                    val textView = authFrag.binding.tvErrorNewPin
                    showView(textView)
                    textView.text = "Please Enter MPIN!"
                } else {
                    if (authFrag.viewModel.pin != authFrag.viewModel.confirmPin) {
                        val textView = authFrag.binding.tvErrorNewPin
                        showView(textView)
                        textView.text = "PIN Mismatch. Please Re-enter the PIN !"
                    } else {
                        // saveMPIN runs in viewModelScope, so it is cancelled along with the view
                        // model, and its AuthFragmentAction mode 2 callback shows the saved toast
                        // and navigates on.
                        authFrag.viewModel.viewModelScope.launch { authFrag.viewModel.saveMPIN(AuthFragmentAction(authFrag, 2)) }
                    }
                }
            }
            1 -> {
                val authFrag = target as AuthFragment
                authFrag.activity.biometricAuthentication.authenticateWithBiometricPrompt()
            }
            2 -> {
                val authFrag = target as AuthFragment
                // Every click shows the dialog again, builds a fresh timer and re-attaches all
                // listeners on its binding, after cancelling the earlier timer and removing the
                // earlier input watcher.
                authFrag.lazyMPinOtpVerificationDialog
                    .apply {
                        this.show()
                        val binding = this.binding
                        (binding.btnResend.getTag(R.id.btnResend) as? CountDownTimer)?.cancel()
                        val timer = OtpCountDownTimer(binding, authFrag)
                        binding.btnResend.setTag(R.id.btnResend, timer)
                        // The verify listener gets this dialog, the new timer and a mode 1 action,
                        // which switches the fragment to the new-PIN layout.
                        binding.btnVerify.setOnClickListener(
                            OtpVerifyClickListener(
                                binding,
                                authFrag,
                                this,
                                timer,
                                AuthFragmentAction(authFrag, 1)
                            )
                        )
                        (binding.etOtp.getTag(R.id.etOtp) as? TextWatcher)?.let { binding.etOtp.removeTextChangedListener(it) }
                        // Because the old watcher was removed first, each opening leaves exactly
                        // one watcher of this kind on etOtp instead of adding another one.
                        val watcher = OtpInputWatcher(binding, authFrag)
                        binding.etOtp.addTextChangedListener(watcher)
                        // Storing the watcher as a tag is what lets the next opening find it and
                        // remove it.
                        binding.etOtp.setTag(R.id.etOtp, watcher)
                        // Mode 5 falls to the else branch, which casts target to CustomDialog and
                        // dismisses this same dialog.
                        binding.ivCloseDialog.setOnClickListener(
                            AuthClickListener(this, 5)
                        )
                        // Resend shares the same timer instance as the verify listener.
                        binding.btnResend.setOnClickListener(ResendOtpClickListener(binding, authFrag, timer))
                    }
            }

            3 -> {
                val authFrag = target as AuthFragment
                showView(authFrag.binding.layoutEnterMpin)
                hideView(authFrag.binding.layoutNewPin)
            }
            4 -> {
                val authFrag = target as AuthFragment
                // The flag is flipped first and the UI follows the new value; for example, false
                // becomes true, so the PIN shows as plain text with the open_eye icon.
                authFrag.viewModel.isPinVisible = !authFrag.viewModel.isPinVisible
                if (authFrag.viewModel.isPinVisible) {
                    authFrag.binding.ivClose.setImageResource(R.drawable.open_eye)
                    authFrag.binding.etMpin.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    authFrag.binding.etMpin.setTextColor(
                        authFrag.attachedContext.getColor(R.color.white100)
                    )
                    // Moves the cursor back to the end after the transformation change, e.g. to
                    // position 4 for a four-digit PIN.
                    authFrag.binding.etMpin.setSelection(authFrag.binding.etMpin.length())

                } else {
                    // In hidden mode the icon follows focus, closed_eye when etMpin has focus and
                    // closed_eye_gray when it does not.
                    if (authFrag.binding.etMpin.isFocused) {
                        authFrag.binding.ivClose.setImageResource(R.drawable.closed_eye)
                    } else {
                        authFrag.binding.ivClose.setImageResource(R.drawable.closed_eye_gray)
                    }
                    authFrag.binding.etMpin.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    authFrag.binding.etMpin.setSelection(authFrag.binding.etMpin.length())
                }

            }
            else -> {
                (target as CustomDialog<*>).dismiss()
            }
        }
    }
}
