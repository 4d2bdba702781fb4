/*
 * Dispatches one result from the view model by kind, and the argument is cast to the type that
 * kind expects, so a mismatched value throws ClassCastException. Kind 0 starts a rename whose
 * reply comes back as kind 4. Kind 3 takes the subscription check started by SettingsDialogFactory
 * kind 6. Kinds 1, 2, 4 and the rest write text into the screen or show a message bar.
 */
package com.garnedor.bestbudget.view.fragment.profile

import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO

class ProfileUpdateCallback(
    private val fragment: SettingsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // The rename dialog is closed before the request. Its result string goes to kind 4
                // and is shown as a message bar.
                val newName = p0 as String
                fragment.viewModel.showRenameDialog.value = false
                val onNameUpdated = ProfileUpdateCallback(fragment, 4)
                fragment.viewModel.updateName(newName,onNameUpdated)
            }

            1 -> {
                val name = p0 as String
                with(fragment) {
                    with(binding) {
                        binding.etName.setText(name)
                    }
                }
            }

            2 -> {
                val message = p0 as String
                with(fragment) {
                    MessageBar.create(message, messageRoot = binding.root, showPoster = true).show()
                }
            }

            3 -> {
                val subscriptionData = p0 as SubscriptionsDTO
                // Dismisses the loading indicator that SettingsDialogFactory kind 6 showed before
                // starting the check.
                fragment.loading.dismiss()
                // Only the essential plan opens the subscription screen. Any other product shows
                // switchPlanDialog, whose first button starts a plan switch.
                if (subscriptionData.productId == "bestbudget_essential") {
                    fragment.findNavController().navigate(R.id.action_settingsFragment_to_subscriptionFragment)
                } else {
                    with(fragment){
                        switchPlanDialog.value.show()
                        switchPlanDialog.value.binding.apply {
                            // This listener takes SettingsActionClickListener's else branch, which
                            // closes this dialog and launches SubscriptionActivity with switch
                            // arguments for the other plan.
                            firstButton.setOnClickListener(SettingsActionClickListener(this@with,subscriptionData,2))
                        }
                    }
                }
            }

            4 -> {
                val data = p0 as String
                fragment.binding.apply {
                    MessageBar.create(data, messageRoot = root).show()
                }
            }

            else -> {
                // Any kind other than 0 to 4 expects UserData or null; with null both fields get
                // null text and end up empty.
                val data = p0 as UserData?
                with(fragment) {
                    with(binding) {
                        binding.etName.setText(data?.displayName)
                        binding.etEmail.setText(data?.email)
                    }
                }
            }
        }
    }

}
