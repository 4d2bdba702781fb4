/*
 * While the email field has focus, Save and Cancel show and the edit icon and back arrow hide;
 * losing focus reverses all four.
 */
package com.garnedor.bestbudget.view.fragment.profile

import android.view.View
import androidx.core.view.isVisible

class EmailFocusChangeListener (
    private val fragment: SettingsFragment
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(p0: View?, focus: Boolean) {
            fragment.binding.apply {
                icEditEmail.isVisible = !focus
                btnSave.isVisible = focus
                btnCancel.isVisible = focus
                ivBack.isVisible = !focus
            }
        }
    }
