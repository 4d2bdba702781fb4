package com.garnedor.bestbudget.view.fragment.dashboard

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.MultiActionFunction
import com.garnedor.bestbudget.view.fragment.webview.WebActivity

/**
 * type picks the menu row: 0 opens the learn page, 1 the support sheet, 2 the burned screen, and
 * any other value logs out. The two-argument constructor means type 1.
 */
class DashboardPopupClickListener(
    private val fragment: DashboardFragment,
    private val popupWindow: PopupWindow,
    private val type: Int
) : View.OnClickListener {
    constructor(
        popupWindow: PopupWindow,
        fragment: DashboardFragment
    ) : this(fragment, popupWindow, 1)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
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
                // The popup closes before the sheet shows. supportBottomSheet must already hold a
                // sheet, or the !! throws.
                popupWindow.dismiss()
                fragment.supportBottomSheet.value!!.run {
                    show()
                    withBinding(MultiActionFunction(18, fragment, this))
                }
            }

            2 -> {
                fragment.findNavController().navigate(R.id.action_dashboardFragment_to_burnedFragment)
                popupWindow.dismiss()
            }

            else -> {
                // Type 0 makes DashboardActionFunction launch the logout.
                val logoutAction = DashboardActionFunction(fragment, 0)
                fragment.customDialog.value.run {
                    showDialog()
                    // Wires the dialog content to the logout action
                    MultiActionFunction(0, logoutAction, this).invoke(binding)
                }
                popupWindow.dismiss()
            }
        }
    }
}
