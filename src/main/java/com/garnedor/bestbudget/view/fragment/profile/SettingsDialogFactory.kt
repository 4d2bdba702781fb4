/*
 * Kinds 0, 1, 2 and 4 build a new object on every invoke, so a caller that needs one shared
 * instance must keep the first result. Kinds 3, 5 and 6 act on the fragment and return Unit. Kind
 * 6 shows the loading indicator and hands a ProfileUpdateCallback of kind 3 to checkSubscription,
 * and that callback dismisses the indicator again.
 */
package com.garnedor.bestbudget.view.fragment.profile

import android.view.Gravity
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogEmailVerificationBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.BottomsheetFingerprintDialogBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.extensions.enableView
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.security.biometrics.BiometricCheckerImpl
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.activity.MainActivity

/**
 * Deferred actions of the Settings screen, selected by [kind].
 *
 * Builds the screen's dialogs, bottom sheet and biometric checker, and also closes the rename
 * dialog, applies a successful email update and starts the subscription check.
 *
 * @return Any? — the created [CustomDialog], [BottomSheet] or biometric checker, otherwise [Unit].
 */
class SettingsDialogFactory(
    private val owner: Any,
    private val kind: Int
) : () -> Any? {
    /**
     * Casts owner on every access, so kinds 0 to 6 need owner to be the SettingsFragment and throw
     * ClassCastException otherwise.
     */
    private val fragment: SettingsFragment
        get() = owner as SettingsFragment

    override fun invoke(): Any? {
        when (kind) {
            0 -> return CustomDialog.create(fragment.attachedContext, DialogEmailVerificationBinding::inflate)

            1 -> return CustomDialog.create(fragment.attachedContext, DialogGenericAlertBinding::inflate)
                .apply dialog@{
                    binding.apply {
                        titleText.enableView()
                        titleText.text = "Alert"
                        icon.setImageResource(R.drawable.ic_alert)
                        icon.setColorFilter(fragment.attachedContext.getColor(R.color.red))
                        titleText.setTextColor(fragment.attachedContext.getColor(R.color.red))
                        messageText.text = SpannableUtil.boldWords(
                            fragment.getString(R.string.setting_active_subscription),
                            fragment.getString(R.string.switch_subscription_plan)
                        )
                        messageText.gravity = Gravity.START
                        firstButton.text = fragment.getString(R.string.str_ok)
                        firstButton.setTextColor(fragment.attachedContext.getColor(R.color.primary_blue))
                        secondButton.text = fragment.getString(R.string.cancel)
                        secondButton.setOnClickListener(
                            SettingsClickListener(
                                this@dialog,
                                14
                            )
                        )
                    }
                }

            2 -> return BottomSheet.create(
                fragment.attachedContext,
                false,
                BottomsheetFingerprintDialogBinding::inflate
            )

            // Kind 3 only closes the rename dialog by clearing showRenameDialog, then falls
            // through to return Unit.
            3 -> fragment.viewModel.showRenameDialog.value = false

            4 -> return BiometricCheckerImpl<MainActivity>(
                fragment.requireActivity() as MainActivity,
                fragment
            )

            5 -> {
                with(fragment.binding) {
                    // Kind 5 leaves email editing: the field, Save and Cancel are hidden and
                    // enableView is applied to the back arrow, then a confirmation bar shows.
                    etEmail.hideView()
                    btnSave.hideView()
                    btnCancel.hideView()
                    ivBack.enableView()
                    MessageBar.create(
                        "Email Updated Successfully",
                        messageRoot = root
                    ).show()
                }
            }

            6 -> {
                fragment.loading.show()
                val onCheckSubscription = ProfileUpdateCallback(fragment, 3)
                fragment.viewModel.checkSubscription(onCheckSubscription)
            }

            else -> (owner as SettingsDialogFactory).invoke()
        }
        // Every branch that does not return, including 3, 5, 6 and any unknown kind, ends here
        // with Unit. For an unknown kind, owner must be another SettingsDialogFactory, whose
        // action runs but whose result is not passed on.
        return Unit
    }
}
