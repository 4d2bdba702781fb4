/*
 * Handles clicks from the settings screen's dialogs, choosing the action by kind and casting
 * payload to the type that action needs. Kind 0 enables fingerprint login from a bottom sheet or
 * sends the user to MPIN setup. Kind 1 cancels an email edit. Any other kind switches subscription
 * plans by launching SubscriptionActivity through the fragment's activityLauncher.
 */
package com.garnedor.bestbudget.view.fragment.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionArgs
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.toSubscription

class SettingsActionClickListener : View.OnClickListener {
    private val kind: Int
    private var fragment: SettingsFragment
    private var payload: Any? = null

    /**
     * Always builds kind 1, the email-edit cancel, with the dialog as payload.
     */
    constructor(dialog: CustomDialog<*>, fragment: SettingsFragment) {
        kind = 1
        this.fragment = fragment
        this.payload = dialog
    }

    /**
     * The payload must match the kind, or onClick throws ClassCastException: a BottomSheet for 0,
     * a CustomDialog for 1 and a SubscriptionsDTO otherwise.
     */
    constructor(fragment: SettingsFragment, payload: Any, kind: Int) {
        this.kind = kind
        this.fragment = fragment
        this.payload = payload
    }

    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val bottomSheet = payload as BottomSheet<*>
                fragment.apply {
                    // Without biometricEnabled, the MPIN screen opens with EnableFingerPrint set
                    // to true in its arguments.
                    if (viewModel.biometricEnabled) {
                        viewModel.toggleFingerPrint(true)
                        showToast(getString(R.string.fingerprint_activate_message))
                    } else {
                        showToast("Please Setup MPIN to enable fingerprint auth")
                        findNavController().navigate(
                            R.id.action_settingsFragment_to_MPINFragment,
                            Bundle().apply { putBoolean("EnableFingerPrint", true) })
                    }
                }
                bottomSheet.dismiss()
            }

            1 -> {
                val dialog = payload as CustomDialog<*>
                fragment.apply {
                    dialog.dismiss()
                    binding.etEmail.hideView()
                    // Restores the field to the stored email from userData, or to empty text when
                    // no user data is loaded.
                    binding.etEmail.setText(viewModel.userData.value?.email)
                    binding.emailVerificationView.visibility = View.GONE
                }


            }

            else -> {
                val data = payload as SubscriptionsDTO
                fragment.apply {
                    switchPlanDialog.value.dismiss()
                    val subscription = data.toSubscription()
                    // The target is the opposite plan: bestbudget_essential switches to
                    // bestbudget_lite, and any other product id switches to bestbudget_essential.
                    val plan = if (subscription.productId == "bestbudget_essential")
                        "bestbudget_lite"
                    else
                        "bestbudget_essential"

                    val data = SwitchSubscriptionArgs(
                        currentProductName = subscription.productId.capitalize(Locale.current)
                            .replace('_', ' '),
                        renewDate =  formatDate("MMMM d, yyyy HH:mm", subscription.endDate) ?: "",
                        frequency = subscription.frequency ?: "",
                        purchaseToken = subscription.purchaseToken ?: "",
                        productId = plan
                    )
                    // Nothing launches when the fragment is not attached to an activity.
                    this.activity?.let {
                        val intent = Intent(it, SubscriptionActivity::class.java).apply {
                            putExtra("isLastScreenProfileSettings", true)
                            putExtra("switch_parcel", data)
                        }
                        activityLauncher.launch(intent)
                    }
                }

            }
        }
    }
}
