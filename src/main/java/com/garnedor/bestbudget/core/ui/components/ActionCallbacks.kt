/*
 * Bundles several click actions into one no-argument function object. The kind picks the action,
 * and the three untyped slots are cast to whatever that action needs, so a caller must pair each
 * kind with matching slot types or invoke fails with ClassCastException. Mutable states held in
 * the slots are read at click time, so each action sees their latest values. The secondary
 * constructor builds the OTP verify action. Kinds 0 to 6 are handled explicitly, and any other
 * value falls through to the settings email flow.
 */
package com.garnedor.bestbudget.core.ui.components

import android.content.Context
import android.os.CountDownTimer
import android.widget.Toast
import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableState
import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingCallback
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryUiEvent
import com.garnedor.bestbudget.view.fragment.profile.SettingsDialogFactory
import com.garnedor.bestbudget.view.fragment.profile.SettingsFragment
import timber.log.Timber

/**
 * The slots carry no type, so the compiler cannot check a kind against what it is given.
 */
class ActionCallbacks(

    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function0<Unit> {

    /**
     * Places the arguments where branch 1 reads them: context first, OTP state second, verify
     * lambda third.
     */
    constructor(onVerifyClick: () -> Unit, context: Context, otpValue: MutableState<String>) : this(
        kind = 1,
        first = context,
        second = otpValue,
        third = onVerifyClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val dateRangePickerState = first as DateRangePickerState
                val onDateRangeSelected = second as (Long, Long) -> Unit
                val onDismiss = third as () -> Unit
                val startMillis = dateRangePickerState.selectedStartDateMillis
                val endMillis = dateRangePickerState.selectedEndDateMillis
                // The range callback runs only when both ends are picked, while onDismiss runs
                // either way, so a start date with no end closes the picker without reporting
                // anything.
                if (startMillis != null && endMillis != null) {
                    onDateRangeSelected(startMillis, endMillis)
                }
                onDismiss()
            }

            1 -> {
                val onVerifyClick = third as () -> Unit
                val context = first as Context
                val otpValue = second as MutableState<String>
                // The check is exact equality: a 5- or 7-character value shows the toast, and only
                // 6 characters call onVerifyClick.
                if (otpValue.value.length == 6) {
                    onVerifyClick()
                } else {
                    Toast.makeText(
                        context, "Please enter 6 digit code to continue!", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                val offerToken = first as MutableState<String?>
                val onSubscribe = second as OnboardingCallback
                val selectedPlan = third as MutableState<ProductDetails>
                val token = offerToken.value
                // A null offer token makes the click do nothing, with no message; otherwise the
                // selected plan and the token go to onSubscribe.
                token?.let {
                    Timber.tag("Product Details")
                    Timber.d(token)
                    onSubscribe(selectedPlan.value, token)
                }
            }

            // Same as kind 2 but without the debug logging.
            3 -> {
                val offerToken = first as MutableState<String?>
                val onSubscribe = second as OnboardingCallback
                val selectedPlan = third as MutableState<ProductDetails>
                val token = offerToken.value
                token?.let {
                    onSubscribe(selectedPlan.value, token)
                }
            }

            4 -> {
                val category = first as CategoryData
                val onEvent = second as (ManageCategoryUiEvent) -> Unit
                val isExpanded = third as MutableState<Boolean>

                if (category.isLocal) {
                    // Handle local category deletion directly
                    onEvent(ManageCategoryUiEvent.DeleteCategory(category))
                } else {
                    // Non-local categories are expanded instead of deleted
                    isExpanded.value = true
                }
            }

            5 -> {
                val group = first as CategoryGroup
                val onEvent = second as (ManageCategoryUiEvent) -> Unit
                val isExpanded = third as MutableState<Boolean>

                if (group.isLocal) {
                    // Handle local group deletion directly
                    onEvent(
                        ManageCategoryUiEvent.DeleteGroup(
                            group.categoryGroupId,
                            group.categoryGroupName,
                            true
                        )
                    )
                } else {
                    // Non-local groups are expanded instead of deleted
                    isExpanded.value = true
                }
            }

            6 -> {
                val onEvent = first as (ManageCategoryUiEvent) -> Unit
                val groupId = second as String
                val groupName = third as String

                // Sends the server delete straight away; unlike kinds 4 and 5 there is no local
                // check or expand step.
                onEvent(
                    ManageCategoryUiEvent.DeleteGroupFromServer(groupId, groupName)
                )
            }
            else -> {
                // Reached by every kind outside 0 to 6. The steps run in order: open the dialog,
                // start the countdown, request the OTP, then show the reminder toast from the
                // fragment's strings.
                val setShowEmailDialog = first as SettingsDialogFactory
                val otpTimer = second as CountDownTimer
                val fragment = third as SettingsFragment
                setShowEmailDialog()
                otpTimer.start()
                fragment.generateEmailOtp()
                val string = fragment
                    .getString(R.string.dear_email_cancel_kindly_verify_your_email_to_load_transactions_c)
                fragment.showToast(string)
            }
        }
    }
}
