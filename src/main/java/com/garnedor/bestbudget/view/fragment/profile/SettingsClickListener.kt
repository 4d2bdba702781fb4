/*
 * Turns each settings click into one action, picked by the integer actionId given at construction.
 * Ids 0 to 13 act on a SettingsFragment through its view model, binding, dialogs and navigation
 * controller, while any other id closes a CustomDialog. The actions toggle fingerprint login, open
 * the rename dialog, open the policy, feedback and store pages, and start subscription or
 * navigation. Id 3 opens the email field for editing and id 4 checks the new email, then starts
 * OTP confirmation.
 */
package com.garnedor.bestbudget.view.fragment.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.biometric.BiometricManager
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.enableEditing
import com.garnedor.bestbudget.utils.extensions.focusAndShowKeyboard
import com.garnedor.bestbudget.utils.extensions.makeVisible
import com.garnedor.bestbudget.utils.extensions.textOf
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import timber.log.Timber

/**
 * The id decides which type target must be: ids 0 to 13 cast it to SettingsFragment and every
 * other id casts it to CustomDialog, so a mismatched pair throws ClassCastException on the first
 * click.
 */
class SettingsClickListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val fragment = target as SettingsFragment
                // When fingerprint login is on, a click only turns it off; turning it on goes
                // through the device biometric check below.
                if (fragment.viewModel.fingerprintStateFlow.value) {
                    fragment.viewModel.toggleFingerPrint(false)
                    // The hint is shown only when MPIN auth is also enabled, after fingerprint has
                    // already been switched off.
                    if (fragment.viewModel.mpinRepository.isMpinAuthEnabled()) {
                        MessageBar.create(
                            message = fragment.getString(R.string.mpin_to_use_biometric),
                            anchorView = fragment.binding.root
                        ).show()
                    }
                } else {
                    val checker = fragment.biometricChecker.value
                    val listener = checker.listener
                    // Only BIOMETRIC_STRONG is queried; status codes not listed here, such as a
                    // required security update, match no branch and the click does nothing.
                    when (BiometricManager.from(checker.context)
                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                        BiometricManager.BIOMETRIC_SUCCESS -> listener.onBiometricSuccess()
                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                            listener.showMessage("Failed to get fingerprint data!")
                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                            listener.showMessage("Fingerprint is not enrolled in device")
                        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                            listener.showMessage("Fingerprint authentication is not supported by the device!")
                    }
                }
            }

            1 -> {
                val fragment = target as SettingsFragment
                // Ids 1, 6 and 10 all do the same thing and only set the flag the fragment watches
                // to show the rename dialog.
                fragment.viewModel.showRenameDialog.value = true
            }

            2 -> {
                val fragment = target as SettingsFragment
                val url = fragment.getString(R.string.policy)
                val finalUrl = if (!url.startsWith("http://") && !url.startsWith("https://"))
                    "http://$url" else url
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)))
            }

            3 -> {
                val fragment = target as SettingsFragment
                // Edit mode reloads the stored email into the field and hides any earlier error,
                // so old input or messages from a previous attempt are cleared.
                enableEditing(fragment.binding.etEmail)
                fragment.binding.etEmail.setText(fragment.viewModel.userData.value?.email)
                fragment.binding.tvEmailError.visibility = View.GONE
            }

            4 -> {
                val fragment = target as SettingsFragment
                // The checks run in order: the unchanged address first, then empty text, then the
                // format regex, then the fragment's emailValidator, and each check stops at the
                // first failure.
                if (fragment.binding.etEmail.textOf() == fragment.viewModel.userData.value?.email?.trim()) {
                    MessageBar.create(
                        message = "Please enter a new email address",
                        anchorView = fragment.binding.root,
                        isError = true
                    ).show()
                } else if (fragment.binding.etEmail.textOf().isEmpty()) {
                    // This branch is only reached when the stored email is not empty, since an
                    // empty field that matches an empty stored email is caught by the first check.
                    fragment.binding.tvEmailError.apply {
                        makeVisible()
                        text = "Enter Email!"
                    }
                } else if (!fragment.binding.etEmail.textOf()
                        .matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))
                ) {
                    // The regex needs one or more allowed characters before "@", then a domain, a
                    // dot and at least two letters, so an address with no dot after "@" fails
                    // here.
                    fragment.binding.tvEmailError.apply {
                        makeVisible()
                        text = "Enter a valid email!"
                    }
                } else {
                    val result = fragment.emailValidator.validate(fragment.binding.etEmail.textOf())
                    if (!result.isValid()) {
                        // Validator errors go to ProfileUpdateCallback with mode 2 instead of the
                        // inline tvEmailError text.
                        result.ifError(ProfileUpdateCallback(fragment, 2))
                    } else {
                        val onConfirm = SettingsDialogFactory(fragment, 5)
                        // The dialog is shown first, then wired so that a verified code runs
                        // SettingsDialogFactory 5.
                        val dialog = fragment.otpDialog.value
                        dialog.show()
                        fragment.wireOtpDialog(dialog, onConfirm)
                    }
                }
            }

            5 -> {
                val fragment = target as SettingsFragment
                fragment.binding.etEmail.focusAndShowKeyboard()
            }

            6 -> {
                val fragment = target as SettingsFragment
                fragment.viewModel.showRenameDialog.value = true
            }

            7 -> {
                val fragment = target as SettingsFragment
                // When the fragment is not attached to an activity, activity is null and the click
                // does nothing.
                fragment.activity?.let {
                    val intent =
                        Intent(it, SubscriptionActivity::class.java).apply {
                            putExtra("isLastScreenProfileSettings", true)
                        }
                    it.startActivity(intent)
                }
            }

            8 -> {
                val fragment = target as SettingsFragment
                val navController = fragment.findNavController()
                navController.navigate(R.id.restoreDeviceComposeFragment)
            }

            9 -> {
                val fragment = target as SettingsFragment
                val navController = fragment.findNavController()
                navController.navigate(R.id.updateProfileComposeFragment)
            }

            10 -> {
                val fragment = target as SettingsFragment
                fragment.viewModel.showRenameDialog.value = true
            }

            11 -> {
                val fragment = target as SettingsFragment
                val navController = fragment.findNavController()
                navController.navigateUp()
            }

            12 -> {
                val fragment = target as SettingsFragment
                val tag = "MARKETPLACE"
                Timber.tag(tag).d(fragment.attachedContext.applicationContext.packageName)
                // The market: scheme opens the store app for this package, and if no activity can
                // handle it the same details page opens as an https link instead.
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=" + fragment.attachedContext.applicationContext.packageName
                            )
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + fragment.attachedContext.applicationContext.packageName
                            )
                        )
                    )
                }
            }

            13 -> {
                val fragment = target as SettingsFragment
                val url = fragment.getString(R.string.feedback_form)
                val finalUrl = if (!url.startsWith("http://") && !url.startsWith("https://"))
                    "http://$url" else url
                Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)).let {
                    fragment.startActivity(it)
                }
            }

            else -> {
                // Only this branch closes a dialog, and it needs target to be the CustomDialog
                // that owns the clicked view.
                val dialog = target as CustomDialog<*>
                dialog.dismiss()
            }
        }
    }
}
