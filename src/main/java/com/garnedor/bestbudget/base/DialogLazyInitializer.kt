/*
 * Builds objects on demand for a BaseActivity. Kind 0 makes a CustomDialog from the confirmation
 * layout, kinds 1 to 4 each make a CustomDialog from the generic alert layout, and any other kind
 * inflates the activity's own view binding through bindingInflater.
 */
package com.garnedor.bestbudget.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.databinding.DialogConfirmationBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog

class DialogLazyInitializer(private val activity: BaseActivity<*, *>, private val kind: Int) : () -> Any {
    /**
     * Each call creates a new dialog or binding, so a caller that needs a single instance must
     * keep the first result rather than invoke this again.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                CustomDialog.create(activity.context, DialogConfirmationBinding::inflate)
            }
            1 -> {
                CustomDialog.create(activity.context, DialogGenericAlertBinding::inflate)
            }
            2 -> {
                CustomDialog.create(activity.context, DialogGenericAlertBinding::inflate)
            }
            3 -> {
                CustomDialog.create(activity.context, DialogGenericAlertBinding::inflate)
            }
            4 -> {
                CustomDialog.create(activity.context, DialogGenericAlertBinding::inflate)
            }
            else -> {
                (activity.bindingInflater as Function1<LayoutInflater, ViewBinding>).invoke(activity.layoutInflater)
            }
        }
    }
}
