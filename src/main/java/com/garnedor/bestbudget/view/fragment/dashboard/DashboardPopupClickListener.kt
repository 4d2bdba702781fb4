/*
 * Handles taps on the profile popup's entries, with type choosing the action, and every branch
 * dismisses the popup. Type 0 opens the learn page in WebActivity, 1 shows the fragment's support
 * sheet, 2 navigates to the burned screen, and any other value shows the generic dialog, which
 * logoutDialog fills as a logout confirmation.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.webview.WebActivity

class DashboardPopupClickListener(
    private val fragment: DashboardFragment,
    private val popupWindow: PopupWindow,
    private val type: Int
) : View.OnClickListener {
    /**
     * The swapped parameter order, with no type, selects type 1 for the support entry.
     */
    constructor(
        popupWindow: PopupWindow,
        fragment: DashboardFragment
    ) : this(fragment, popupWindow, 1)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // With no attached activity nothing starts, but the popup is still dismissed.
                fragment.activity?.let {
                    it.startActivity(
                        Intent(
                            it, WebActivity::class.java
                        ).apply { putExtra("URL", "https://app.example/learn") }
                    )
                }
                popupWindow.dismiss()
            }

            1 -> {
                // The popup closes before the sheet shows: the fragment's support sheet, its
                // message one link to the support e-mail.
                popupWindow.dismiss()
                fragment.supportBottomSheet.show()
            }

            2 -> {
                fragment.findNavController().navigate(R.id.action_dashboardFragment_to_burnedFragment)
                popupWindow.dismiss()
            }

            else -> {
                // Type 0 makes confirmation start the view model logout, which is handed a type-2
                // instance that opens the login screen.
                val logoutAction = DashboardActionFunction(fragment, 0)
                fragment.genericDialog.value.run {
                    // The dialog is shown before its views are filled, and the popup is closed
                    // only after both steps.
                    show()
                    // Wires the dialog content to the logout action
                    logoutDialog(binding, logoutAction, this)
                }
                popupWindow.dismiss()
            }
        }
    }

    companion object {
        /** The logout question: Yes runs [onConfirm] and closes the dialog, No closes it. */
        fun logoutDialog(binding: DialogGenericAlertBinding, onConfirm: DashboardActionFunction, dialog: CustomDialog<*>) {
            binding.icon.run { setImageResource(R.drawable.outline_logout_24); show() }
            binding.extraText.text = "Logout"
            binding.secondButton.text = "Yes"
            binding.firstButton.run {
                text = "No"
                show()
            }
            // setOnClickListener replaces any listener left on these buttons by an earlier use of
            // the binding.
            binding.secondButton.setOnClickListener {
                // The dialog closes after onConfirm, so a throwing callback leaves it open.
                onConfirm.invoke()
                dialog.dismiss()
            }
            binding.firstButton.setOnClickListener { dialog.dismiss() }
            binding.messageText.text = "Are you sure you want to logout of the app?"
        }
    }
}
